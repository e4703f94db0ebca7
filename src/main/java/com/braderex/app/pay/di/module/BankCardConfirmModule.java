/*
 * Makes Dagger supply BankCardConfirmModel wherever BankCardConfirmContract.Model is requested;
 * the abstract method has no body and is read only by Dagger.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.BankCardConfirmContract;
import com.braderex.app.pay.mvp.model.BankCardConfirmModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BankCardConfirmModule {

    //构建BankCardConfirmModel
    @Binds
    abstract BankCardConfirmContract.Model bindModel(BankCardConfirmModel model);
}
