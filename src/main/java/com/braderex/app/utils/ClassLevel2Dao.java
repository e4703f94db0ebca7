/*
 * Wraps an ORMLite Dao for ClassLevel2Bean, taken from the shared DatabaseHelper, with create,
 * batch create, update, delete by id, delete all, query all and a query on the gcId column. Each
 * method catches the database exception, prints its stack trace and returns normally, so callers
 * cannot tell a failed operation from a successful one.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.home.bean.ClassLevel2Bean;
import com.braderex.app.orm.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClassLevel2Dao {
    private Context context;
    private Dao<ClassLevel2Bean, Integer> classLevel2Ope;
    private DatabaseHelper helper;

    public ClassLevel2Dao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            classLevel2Ope = helper.getDao(ClassLevel2Bean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addItem(ClassLevel2Bean item) {
        try {
            classLevel2Ope.create(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addList(final List<ClassLevel2Bean> lists) {
        try {
            // callBatchTasks runs the whole insert loop as one batch, so a long list is applied
            // together rather than row by row; any exception from inside the batch lands in the
            // catch below.
            classLevel2Ope.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (ClassLevel2Bean article : lists) {
                        classLevel2Ope.create(article);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(ClassLevel2Bean item) {
        try {
            classLevel2Ope.update(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(int id) {
        try {
            classLevel2Ope.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            // Loads every row first and then deletes that list, so the cost is a full read plus
            // the delete.
            classLevel2Ope.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<ClassLevel2Bean> queryAll() {
        List<ClassLevel2Bean> list = null;
        try {
            list = classLevel2Ope.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Stays null when the query throws, so callers must handle null as well as an empty list.
        return list;
    }

    public List<ClassLevel2Bean> queryAllByParentId(int id) {
        List<ClassLevel2Bean> list = null;
        try {
            // Matches rows whose gcId column equals id; returns null rather than an empty list
            // when the query fails.
            list = classLevel2Ope.queryForEq("gcId", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
