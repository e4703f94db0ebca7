package com.braderex.app.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.braderex.app.map.bean.MapTypeTwo;
import com.braderex.app.orm.model.AreaBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's ORMLite database (areas, class levels, local caches). The table of a bean is made the
 * first time its Dao is asked for.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "braderex.db";
    private static final int DB_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /** The one helper of the app. */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        return super.getDao(clazz);
    }

    /** Empties the map type table (before a new map navigation list is stored). */
    public void deleteMapTypeTable() {
        try {
            TableUtils.createTableIfNotExists(getConnectionSource(), MapTypeTwo.class);
            TableUtils.clearTable(getConnectionSource(), MapTypeTwo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Empties the area table (before a new area list is stored). */
    public void deleteAreaTable() {
        clear(AreaBean.class);
    }

    /** Empties the area table of the authentication address picker (before a new area tree is stored). */
    public void deleteAddressAreaTable() {
        clear(com.braderex.app.membercentre.service.AddressBean.class);
    }

    private void clear(Class<?> table) {
        try {
            TableUtils.createTableIfNotExists(getConnectionSource(), table);
            TableUtils.clearTable(getConnectionSource(), table);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
