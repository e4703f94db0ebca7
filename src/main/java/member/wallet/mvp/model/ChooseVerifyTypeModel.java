/*
 * Model for the verification-type choice screen; it makes no requests and only hands the
 * repository manager to BaseModel.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

import member.wallet.mvp.contract.ChooseVerifyTypeContract;

/**
 * 选择验证类型页面
 */
@ActivityScope
public class ChooseVerifyTypeModel extends BaseModel implements ChooseVerifyTypeContract.Model {

    @Inject
    public ChooseVerifyTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel; keep the super call if teardown is added.
        super.onDestroy();
    }
}
