/*
 * Opens the SQLite database address.db and creates its single AddressTable, whose seven columns
 * are all TEXT, latitude and longitude included.
 */
package com.braderex.app.membercentre.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * des:地址历史数据库，AddressTable 的列依次为 title, address, province, city, areaName, latitude, longitude
 */
public class AddressHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "address.db";
    /**
     * Raising this value makes SQLiteOpenHelper run onUpgrade on the next open of an older
     * database.
     */
    private static final int VERSION = 1;

    public AddressHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS AddressTable (title TEXT, address TEXT, province TEXT, city TEXT, "
                + "areaName TEXT, latitude TEXT, longitude TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades keep no rows: the table is dropped and onCreate rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS AddressTable");
        onCreate(db);
    }
}
