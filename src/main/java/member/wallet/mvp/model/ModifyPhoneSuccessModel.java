/*
 * Wires the phone-change success step into the BaseModel lifecycle and makes no requests of its
 * own; the repository manager goes only to the base class.
 */
package member.wallet.mvp.model;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

import member.wallet.mvp.contract.ModifyPhoneSuccessContract;

@ActivityScope
public class ModifyPhoneSuccessModel extends BaseModel implements ModifyPhoneSuccessContract.Model {

    @Inject
    public ModifyPhoneSuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Kept so the base class cleanup runs; it adds no cleanup of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
