/*
 * Model for the audit result screen; it makes no requests and only passes the repository manager
 * on to BaseModel.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

import member.wallet.mvp.contract.AuditResultContract;

/**
 * 审核结果页面
 */
@ActivityScope
public class AuditResultModel extends BaseModel implements AuditResultContract.Model {

    @Inject
    public AuditResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel; keep the super call if teardown is added here.
        super.onDestroy();
    }
}
