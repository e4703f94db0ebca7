/*
 * Binds VerificationCodeModel as the VerificationCodeContract.Model implementation, so injected
 * code sees only the contract type.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.VerificationCodeContract;
import com.braderex.app.pay.mvp.model.VerificationCodeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerificationCodeModule {
    @Binds
    abstract VerificationCodeContract.Model bindModel(VerificationCodeModel model);
}
