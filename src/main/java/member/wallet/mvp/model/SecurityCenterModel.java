/*
 * Hooks the security-center screen into the BaseModel lifecycle and adds no requests of its own;
 * the repository manager is only passed up to the base class.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

import member.wallet.mvp.contract.SecurityCenterContract;

@ActivityScope
public class SecurityCenterModel extends BaseModel implements SecurityCenterContract.Model {

    @Inject
    public SecurityCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards to BaseModel so its cleanup still happens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
