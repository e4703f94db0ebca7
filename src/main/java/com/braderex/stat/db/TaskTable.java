/*
 * Maps Task objects to rows of the TaskInfo table and back, passing every operation to the
 * DBHelper singleton with this table's name. Writes copy six Task fields into ContentValues and
 * leave the id column to SQLite's autoincrement. Reads rebuild a Task from each cursor row,
 * looking columns up by name. The where rules follow DBHelper: get and getCount expect the WHERE
 * keyword, update by column adds it, and delete and the ContentValues update take a bare clause.
 */
package com.braderex.stat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.braderex.stat.task.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskTable implements ITable<Task> {
    /**
     * DBHelper registers this table under this constant, and getTable finds it by the same name.
     */
    public static final String TABLE_NAME_TASK = "TaskInfo";
    public static final String FIELD_TASK_ID = "taskid";
    public static final String FIELD_TASK_TYPE = "tasktype";
    public static final String FIELD_TASK_TIME = "tasktime";
    public static final String FIELD_TASK_PRIMATY = "id";
    public static final String FIELD_TASK_DATA = "data";
    public static final String FIELD_TASK_CANSEND = "canSend";
    public static final String FIELD_TASK_ERRORTIMES = "errorTimes";

    public TaskTable() {

    }

    @Override
    public boolean insert(Task object) {
        ContentValues values = new ContentValues();
        values.put(FIELD_TASK_CANSEND, object.getCanSend());
        values.put(FIELD_TASK_ERRORTIMES, object.getErrorTimes());
        values.put(FIELD_TASK_DATA, object.getPostBody());
        values.put(FIELD_TASK_ID, object.getTaskId());
        values.put(FIELD_TASK_TIME, object.getTaskTime());
        values.put(FIELD_TASK_TYPE, object.getTaskType());
        return DBHelper.getInstance().insert(getTableName(), values);
    }

    @Override
    public boolean insert(List<Task> objects) {
        List<ContentValues> values = new ArrayList<>();
        for (Task c : objects) {
            ContentValues value = new ContentValues();
            value.put(FIELD_TASK_CANSEND, c.getCanSend());
            value.put(FIELD_TASK_ERRORTIMES, c.getErrorTimes());
            value.put(FIELD_TASK_DATA, c.getPostBody());
            value.put(FIELD_TASK_ID, c.getTaskId());
            value.put(FIELD_TASK_TIME, c.getTaskTime());
            value.put(FIELD_TASK_TYPE, c.getTaskType());
            values.add(value);
        }
        return DBHelper.getInstance().insert(getTableName(), values);
    }

    @Override
    public long getCount(String where) {
        return DBHelper.getInstance().getCount(getTableName(), where);
    }

    @Override
    public boolean update(ContentValues values, String where, String[] whereArgs) {
        return DBHelper.getInstance().update(getTableName(), values, where, whereArgs);
    }

    @Override
    public boolean update(String columnNeedUpdate, Object value, String where) {
        where = TextUtils.isEmpty(where) ? "" : " WHERE " + where;
        // where was prefixed with WHERE just above because DBHelper.update appends it as given; an
        // empty where updates every row.
        return DBHelper.getInstance().update(getTableName(), columnNeedUpdate, value, where);
    }

    @Override
    public List<Task> get(String where, String orderBy, String ASC_OR_DESC, int limit, int offset) {
        Cursor cursor = null;
        try {
            cursor = DBHelper.getInstance().get(getTableName(), where, orderBy, ASC_OR_DESC, limit, offset);
            // cursor.getCount runs the query, and its row count sizes the list before the loop
            // reads the rows.
            List<Task> tasks = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Task data = new Task();
                // Each column is looked up by name, so column order in createSql does not matter
                // here.
                data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_TASK_PRIMATY)));
                data.setCanSend(cursor.getInt(cursor.getColumnIndex(FIELD_TASK_CANSEND)) == 0);
                data.setErrorTimes(cursor.getInt(cursor.getColumnIndex(FIELD_TASK_ERRORTIMES)));
                data.setPostBody(cursor.getString(cursor.getColumnIndex(FIELD_TASK_DATA)));
                data.setTaskId(cursor.getString(cursor.getColumnIndex(FIELD_TASK_ID)));
                data.setTaskTime(cursor.getLong(cursor.getColumnIndex(FIELD_TASK_TIME)));
                data.setTaskType(cursor.getInt(cursor.getColumnIndex(FIELD_TASK_TYPE)));
                tasks.add(data);
            }
            return tasks;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // null means an exception was caught, while a query with no matches returns an empty list,
        // so callers must handle both.
        return null;
    }

    @Override
    public boolean delete(String where) {
        // where is a bare clause without WHERE, and no arguments are passed, so values must be
        // written inline; true only when a row was removed.
        return DBHelper.getInstance().delete(getTableName(), where);
    }

    @Override
    public String createSql() {
        StringBuilder sb = new StringBuilder();
        // Builds "CREATE TABLE IF NOT EXISTS TaskInfo(id INTEGER PRIMARY KEY AUTOINCREMENT,canSend
        // INTEGER,errorTimes INTEGER,data TEXT,taskid TEXT,tasktime LONG,tasktype INTEGER )"; IF
        // NOT EXISTS keeps a rerun of onCreate from failing on an existing table.
        sb.append(DBHelper.CREATE_TABLE_PREFIX + getTableName());
        sb.append("(");
        // Under SQLite's type-name rules the LONG column gets NUMERIC affinity, which still stores
        // whole-number times as integers.
        sb.append(FIELD_TASK_PRIMATY).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append(FIELD_TASK_CANSEND).append(" INTEGER,")
                .append(FIELD_TASK_ERRORTIMES).append(" INTEGER,")
                .append(FIELD_TASK_DATA).append(" TEXT,")
                .append(FIELD_TASK_ID).append(" TEXT,")
                .append(FIELD_TASK_TIME).append(" LONG,")
                .append(FIELD_TASK_TYPE).append(" INTEGER ");
        sb.append(")");
        return sb.toString();
    }

    @Override
    public String getTableName() {
        return TABLE_NAME_TASK;
    }

}
