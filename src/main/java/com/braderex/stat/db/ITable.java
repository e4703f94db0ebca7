/*
 * Generic contract for one database table of T objects: rows are written, counted, read, updated
 * and deleted through it, and createSql supplies the statement that DBHelper.onCreate runs.
 */
package com.braderex.stat.db;

import android.content.ContentValues;

import java.util.List;

public interface ITable<T> {

    public String getTableName();

    public boolean insert(T obj);

    public boolean insert(List<T> objs);

    public long getCount(String where);

    public boolean update(ContentValues values, String where, String[] whereArgs);

    public boolean update(String columnNeedUpdate, Object value, String where);

    public List<T> get(String where, String orderBy, String ASC_OR_DESC, int limit, int offset);

    public boolean delete(String where);

    public String createSql();
}
