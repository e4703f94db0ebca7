/*
 * Wraps an ORMLite Dao for ClassLevel3Bean, taken from the shared DatabaseHelper, with create,
 * batch create, update, delete by id, delete all, query all and a query on the gcId2 column. Each
 * method catches the database exception, prints its stack trace and returns normally, so callers
 * cannot tell a failed operation from a successful one.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.home.bean.ClassLevel3Bean;
import com.braderex.app.orm.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClassLevel3Dao {
    private Context context;
    private Dao<ClassLevel3Bean, Integer> classLevel3Ope;
    private DatabaseHelper helper;

    public ClassLevel3Dao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            classLevel3Ope = helper.getDao(ClassLevel3Bean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addItem(ClassLevel3Bean item) {
        try {
            classLevel3Ope.create(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addList(final List<ClassLevel3Bean> lists) {
        try {
            // callBatchTasks runs the whole insert loop as one batch, so a long list is applied
            // together rather than row by row; any exception from inside the batch lands in the
            // catch below.
            classLevel3Ope.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (ClassLevel3Bean article : lists) {
                        classLevel3Ope.create(article);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(ClassLevel3Bean item) {
        try {
            classLevel3Ope.update(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(int id) {
        try {
            classLevel3Ope.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            // Loads every row first and then deletes that list, so the cost is a full read plus
            // the delete.
            classLevel3Ope.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<ClassLevel3Bean> queryAll() {
        List<ClassLevel3Bean> list = null;
        try {
            list = classLevel3Ope.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Stays null when the query throws, so callers must handle null as well as an empty list.
        return list;
    }

    public List<ClassLevel3Bean> queryAllByParentId(int id) {
        List<ClassLevel3Bean> list = null;
        try {
            // Matches rows whose gcId2 column equals id; returns null rather than an empty list
            // when the query fails.
            list = classLevel3Ope.queryForEq("gcId2", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
