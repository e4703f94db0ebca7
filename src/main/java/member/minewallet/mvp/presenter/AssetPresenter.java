/*
 * Presenter for the asset screen that only passes its model and view to BasePresenter. It issues
 * no requests, and onDestroy defers entirely to the base class.
 */
package member.minewallet.mvp.presenter;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;

import javax.inject.Inject;

import member.minewallet.mvp.contract.AssetContract;

@ActivityScope
public class AssetPresenter extends BasePresenter<AssetContract.Model, AssetContract.View> {

    @Inject
    public AssetPresenter(AssetContract.Model model, AssetContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
