/*
 * Downloads the full area tree once per start, flattens it into AddressBean rows, replaces the
 * local area table with them, then stops itself. mLoading keeps a second start from launching a
 * parallel download while one runs. It is cleared only when the service stops, either after giving
 * up on errors or after the database write finishes. The write runs on a background thread, and
 * stopHandler carries the stop back to the thread that created the handler.
 */
package com.braderex.app.membercentre.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.CityBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;

public class ChooseAddressService extends Service {
    private ArrayList<AddressBean> mAreaBeanList;

    /**
     * failNum is only ever incremented; with failCount at 1, the first error already brings
     * failNum to the limit, so no retry is made and the service stops.
     */
    private int failNum = 0;//判断网络请求失败几次
    private final int failCount = 1;//若失败达到failCount次不再请求

    private boolean mLoading = false;//是否正在下载或写入地区数据

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start command fires a new download only when no earlier one is still running.
        if (!mLoading) {
            mLoading = true;
            getAreaData();
        }
        // The service keeps running after this returns until stopSelf is called from one of its
        // two end paths.
        return super.onStartCommand(intent, flags, startId);
    }

    public void getAreaData(){
        OkHttpUtil.postByToken(ChooseAddressService.this, "openapi/V1/memberapi/listAreaByAreaCode")
                .build()
                .execute(new BeanCallback<CityBean>(ChooseAddressService.this) {
                    @Override
                    public void onError(int code, String msg) {
                        failNum++;
                        // Retries while failures stay below failCount; with a limit of 3, for
                        // example, errors one and two retry and the third stops the service.
                        if(failNum < failCount){
                            getAreaData();
                        } else {
                            mLoading = false;
                            stopSelf();
                        }
                    }

                    @Override
                    public void onSuccess(CityBean response) {
                        // Builds one flat list in tree order: each province, then each of its
                        // cities, each city followed by its districts, so parent rows always come
                        // before their children.
                        mAreaBeanList = new ArrayList<>();
                        ArrayList<CityBean.DataBean> list = (ArrayList<CityBean.DataBean>) response.getData();
                        for (int i = 0; i < list.size(); i++) {
                            CityBean.DataBean areaBean = list.get(i);
                            //省
                            AddressBean p = new AddressBean();
                            p.setAreaCode(areaBean.getAreaCode());
                            p.setAreaName(areaBean.getAreaname());
                            p.setNameSort(areaBean.getAreaSort());
                            p.setAreaId(areaBean.getId());
                            // Provinces get an empty parent id, which is what
                            // AddressDao.queryByParentId("") selects as the top level.
                            p.setAreaParentId("");
                            mAreaBeanList.add(p);
                            //市
                            if(areaBean.getAreaChild() != null){
                                for (int j = 0; j < areaBean.getAreaChild().size(); j++) {
                                    CityBean.DataBean.AreaChildBeanX cityBean = areaBean.getAreaChild().get(j);
                                    AddressBean areaBeanCity = new AddressBean();
                                    areaBeanCity.setAreaCode(cityBean.getAreaCode());
                                    areaBeanCity.setAreaName(cityBean.getAreaname());
                                    areaBeanCity.setNameSort(cityBean.getAreaSort());
                                    areaBeanCity.setAreaId(cityBean.getId());
                                    areaBeanCity.setAreaParentId(cityBean.getAreaParentId());
                                    mAreaBeanList.add(areaBeanCity);
                                    //区
                                    if(cityBean.getAreaChild() != null){
                                        for (int k = 0; k < cityBean.getAreaChild().size(); k++) {
                                            CityBean.DataBean.AreaChildBeanX.AreaChildBean areaBeanColEntity=cityBean.getAreaChild().get(k);
                                            AddressBean areaColBean=new AddressBean();
                                            areaColBean.setAreaCode(areaBeanColEntity.getAreaCode());
                                            areaColBean.setAreaName(areaBeanColEntity.getAreaname());
                                            // Districts are not given a server sort value; every
                                            // one gets "9999".
                                            areaColBean.setNameSort("9999");
                                            areaColBean.setAreaId(areaBeanColEntity.getId());
                                            areaColBean.setAreaParentId(areaBeanColEntity.getAreaParentId());
                                            mAreaBeanList.add(areaColBean);
                                        }
                                    }
                                }
                            }
                        }
                        processData(mAreaBeanList);
                    }
                });
    }

    private void processData(final ArrayList<AddressBean> data) {
        // 开启新线程操作数据库
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 子线程中创建并初始化数据库对象
                AddressDao areaDao  = new AddressDao(ChooseAddressService.this);
                // 清空表
                long sTime = System.currentTimeMillis();
                // The table is cleared before the insert so that a repeated download replaces the
                // data instead of duplicating rows.
                areaDao.deleteAll();
                // 添加数据
                areaDao.addList(data);
                long eTime = System.currentTimeMillis();
                L.e("endTime -->" + (eTime - sTime));
                // 通知停止服务
                stopHandler.sendEmptyMessage(0);

            }
        }).start();
    }

    /**
     * Created as a field, this Handler binds to the Looper of the thread that constructed the
     * service, so the mLoading reset and stopSelf run there rather than on the worker thread.
     */
    Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            L.e("地区数据处理完毕");
            mLoading = false;
            stopSelf();
        }
    };
}
