/*
 * Lets Dagger inject PayPasswordModel wherever PayPasswordContract.Model is requested; unlike the
 * view-holding modules, it supplies no view.
 */
package com.braderex.app.pay.di.module;

import com.braderex.app.pay.mvp.contract.PayPasswordContract;
import com.braderex.app.pay.mvp.model.PayPasswordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayPasswordModule {
    @Binds
    abstract PayPasswordContract.Model bindModel(PayPasswordModel model);
}
