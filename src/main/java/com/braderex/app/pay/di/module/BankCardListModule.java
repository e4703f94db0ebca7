/*
 * Maps BankCardListContract.Model to BankCardListModel for injection; Dagger must be able to
 * construct BankCardListModel for this binding to resolve.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.BankCardListContract;
import com.braderex.app.pay.mvp.model.BankCardListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BankCardListModule {
    @Binds
    abstract BankCardListContract.Model bindModel(BankCardListModel model);


}
