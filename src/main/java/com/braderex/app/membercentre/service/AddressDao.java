/*
 * Stores the flattened area list in a local ORMLite table and reads it back, either whole or by
 * parent id. The constructor must succeed in getting the helper and the DAO, since every later
 * method uses one of them. Each method prints SQL errors and carries on instead of throwing.
 */
package com.braderex.app.membercentre.service;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.orm.DatabaseHelper;
import com.braderex.kdlibrary.utils.L;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * desc:   地区数据库操作
 */
public class AddressDao {
    private Context context;
    private DatabaseHelper dataHelper;
    private Dao<AddressBean,Integer> areaDao;

    public AddressDao(Context context) {
        this.context = context;
        try {
            dataHelper = DatabaseHelper.getHelper(context);
            areaDao = dataHelper.getDao(AddressBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 批量插入数据
     */
    public void addList(final ArrayList<AddressBean> areaList){
        try {
            // callBatchTasks runs all inserts as one batch; because addItem catches its own
            // SQLException, a failed row is skipped and the rest still go in.
            areaDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (AddressBean areaBean : areaList) {
                        addItem(areaBean);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Logs the size of the input list, not the number of rows actually inserted.
        L.e("list.size() ------>"+areaList.size());
    }

    public void deleteAll(){
        dataHelper.deleteAddressAreaTable();
    }

    public List<AddressBean>queryByParentId(String parentId){
        List<AddressBean> areaList = null;

        try {
            // Matches the areaParentId column exactly; ChooseAddressService stores provinces with
            // an empty parent id, so "" selects the top level. Returns null if the query throws.
            areaList = areaDao.queryForEq("areaParentId",parentId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return areaList;
    }

    /**
     * 查询所有地区数据
     * @return
     */
    public List<AddressBean>queryAll(){
        List<AddressBean> areaList = null;

        try {
            areaList = areaDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return areaList;
    }

    public void addItem(AddressBean areaBean){
        try {
            areaDao.create(areaBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
