/*
 * Binds BankCardFormModel as the object Dagger injects for BankCardFormContract.Model, so callers
 * depend only on the contract type.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.BankCardFormContract;
import com.braderex.app.pay.mvp.model.BankCardFormModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BankCardFormModule {

    @Binds
    abstract BankCardFormContract.Model bindModel(BankCardFormModel model);

}
