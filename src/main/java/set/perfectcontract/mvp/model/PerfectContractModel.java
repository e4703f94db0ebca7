/*
 * Serves as the model for the perfect-contract screen, scoped to the activity; it declares no data
 * calls and forwards construction and onDestroy to BaseModel.
 */
package set.perfectcontract.mvp.model;

import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import javax.inject.Inject;

import set.perfectcontract.mvp.contract.PerfectContractContract;

@ActivityScope//使用自定义的scope注解,背后的实现全靠@Scope,使用这个注解对象将在用户设置范围内单例
public class PerfectContractModel extends BaseModel implements PerfectContractContract.Model {
    @Inject
    public PerfectContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
