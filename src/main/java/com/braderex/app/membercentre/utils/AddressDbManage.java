/*
 * Keeps a list of saved addresses, each with a title, place names and coordinates, in the
 * AddressTable of the database opened through AddressHelper. The constructor opens a writable
 * database and holds it for all later calls until closeDB, so no method may be used after closing.
 */
package com.braderex.app.membercentre.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braderex.app.membercentre.bean.AddressBean;

import java.util.ArrayList;

/**
 * des:地址数据库操作
 */
public class AddressDbManage {

    private SQLiteDatabase db;
    private AddressHelper helper;

    public AddressDbManage(Context mContext) {
        helper = new AddressHelper(mContext);
        db = helper.getWritableDatabase();
    }

    /**
     * add address。
     */
    public void addDate(ArrayList<AddressBean> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            AddressBean addressBean=arrayList.get(i);
            // VALUES without a column list fills columns by position, so the table must list
            // title, address, province, city, area name, latitude and longitude in this order;
            // each row is a separate statement with no surrounding transaction.
            db.execSQL("insert into AddressTable VALUES(?,?,?,?,?,?,?)", new Object[]
                    { addressBean.getTitle(), addressBean.getAddress(), addressBean.getProvinceName(),addressBean.getCityName(),addressBean.getAreaName(),
                      addressBean.getLatitude(),addressBean.getLongitude()
                    });
        }
    }

    /**
     * query addressBean list 。
     */
    public ArrayList<AddressBean> queryAddress() {
        ArrayList<AddressBean> arrayList = new ArrayList<AddressBean>();
        // Columns are read by name, so the table's column names must match these strings; an empty
        // table gives an empty list.
        Cursor c = queryTheCursor();
        while (c.moveToNext()) {
            AddressBean addressBean = new AddressBean();
            addressBean.setTitle(c.getString(c.getColumnIndex("title")));
            addressBean.setAddress(c.getString(c.getColumnIndex("address")));
            addressBean.setProvinceName(c.getString(c.getColumnIndex("province")));
            addressBean.setCityName(c.getString(c.getColumnIndex("city")));
            addressBean.setAreaName(c.getString(c.getColumnIndex("areaName")));
            addressBean.setLatitude(c.getString(c.getColumnIndex("latitude")));
            addressBean.setLongitude(c.getString(c.getColumnIndex("longitude")));
            arrayList.add(addressBean);
        }
        c.close();
        return arrayList;
    }

    /**
     * query all addresses, return cursor
     *
     * @return Cursor
     */
    public Cursor queryTheCursor() {
        // The caller owns the returned cursor and must close it; queryAddress does so after
        // reading.
        return db.rawQuery("SELECT * FROM AddressTable", null);
    }


    /**
     * delete old Address
     */
    public void deleteAddress() {
        db.execSQL("DELETE FROM AddressTable");
    }

    /**
     * close database
     */
    public void closeDB(){
        db.close();
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
