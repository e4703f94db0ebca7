/*
 * Model for the asset screen that only hands the repository manager to BaseModel. It declares no
 * requests of its own, and onDestroy defers entirely to the base class.
 */
package member.minewallet.mvp.model;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

import member.minewallet.mvp.contract.AssetContract;

@ActivityScope
public class AssetModel extends BaseModel implements AssetContract.Model {

    @Inject
    public AssetModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
