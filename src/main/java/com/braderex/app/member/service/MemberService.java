/*
 * Fetches three sets of member data from the server in a fixed chain and stores each decrypted
 * reply in the local database, then stops the service. Each start command begins with the
 * certification-state request. Either of its callbacks moves on to the consumer-member request,
 * and either of that request's callbacks moves on to the resource-member request, whose callbacks
 * end with stopSelf. Each reply is logged as received and again after APIUtil.decrypt, then saved
 * as a LocalBean keyed by a LocalStoreEnum value through one LocalDao that is created on first
 * use.
 */
package com.braderex.app.member.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.APIUtil;
import com.braderex.kdlibrary.utils.L;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MemberService extends Service {

    /**
     * Log tag shared by every log call in this service.
     */
    private static String TAG = "OkHttpUtil";
    /**
     * Starts out null and is created on first use by getLocalDao, so every callback writes through
     * the same instance.
     */
    private LocalDao localDao;

    /**
     * Returning null gives binders no interface, so the work is driven only from onStartCommand.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The requests run asynchronously, so this returns before any reply arrives and the chain
        // continues in the callbacks.
        reqMemberState();//获取会员认证相关信息

        // Returns the default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }



    /**
     * 网路获取消费会员
     */
    private void getConsumeMember() {
        // Second step of the chain, reached after the state request succeeds or fails.
        OkHttpUtil.postByToken(this, "/openapi/V1/memberapi/homepage/consumer")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On failure nothing is stored, but the chain still continues so it
                        // reaches stopSelf.
                        getResourceMember();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        L.e(TAG, "返回密文:  " + response);
                        // The stored value is the decrypted text, not the raw reply logged above.
                        String decStr = APIUtil.decrypt(response);
                        L.e(TAG, "返回明文:  " + decStr);

                        LocalBean bean = null;

                        if (bean == null) {
                            // Stores the reply under the MEMBER_CONSUME key.
                            bean =new LocalBean(LocalBean.LocalStoreEnum.MEMBER_CONSUME.getValue(),decStr);
                            getLocalDao().addAndUpdateItem(bean);
                        }else {
                            bean.setValue(decStr);
                            getLocalDao().updateItem(bean);
                        }
                        // The resource request is sent only after the consumer data has been
                        // handed to the DAO.
                        getResourceMember();

                    }
                });
    }

    /**
     * 网络获取资源会员
     */
    private void getResourceMember() {
        OkHttpUtil.postByToken(this, "/openapi/V1/memberapi/homepage/resources")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure here ends the service without retrying.
                        stopSelf();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        L.e(TAG, "返回密文:  " + response);
                        String decStr = APIUtil.decrypt(response);
                        L.e(TAG, "返回明文:  " + decStr);
                        LocalBean bean = null;
                        if( bean == null ) {
                            // Stores the reply under the MEMBER_RESOURCE key, separate from the
                            // consumer and state rows.
                            bean = new LocalBean(LocalBean.LocalStoreEnum.MEMBER_RESOURCE.getValue(),decStr);
                            getLocalDao().addAndUpdateItem(bean);
                        } else {
                            bean.setValue(decStr);
                            getLocalDao().updateItem(bean);
                        }


                        // Last step of the chain; the service stops after the resource data is
                        // stored.
                        stopSelf();
                    }
                });


    }

    /**
     * 请求会员认证状态
     */
    private void reqMemberState() {
        // An empty parameter map is posted.
        Map<String, Object> map = new HashMap<>();

        OkHttpUtil.postByToken(this, "/openapi/V1/memberapi/ertificationState", map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed state request does not abort the chain; the member data is
                        // still fetched.
                        getConsumeMember();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e(TAG, "返回密文:  " + response);
                        String decStr = APIUtil.decrypt(response);
                        L.e(TAG, "返回明文:  " + decStr);
                        /**
                         * 存入数据库
                         */
                        LocalBean bean = new LocalBean(LocalBean.LocalStoreEnum.MEMBER_STATE.getValue(), decStr);
                        // Stores the state reply under the MEMBER_STATE key before the consumer
                        // request is sent.
                        getLocalDao().addAndUpdateItem(bean);
                        getConsumeMember();
                    }
                });
    }


    /**
     * Lazily creates the DAO with this service as its context and reuses it for later writes.
     */
    private LocalDao getLocalDao(){
        if( localDao == null ) {
            localDao =new LocalDao(this);
        }
        return localDao;
    }



}
