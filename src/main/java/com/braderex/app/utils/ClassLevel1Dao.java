/*
 * Wraps an ORMLite Dao for ClassLevel1Bean, taken from the shared DatabaseHelper, with create,
 * batch create, update, delete by id, delete all and query all. Each method catches the database
 * exception, prints its stack trace and returns normally, so callers cannot tell a failed write
 * from a successful one.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.home.bean.ClassLevel1Bean;
import com.braderex.app.orm.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClassLevel1Dao {
    private Context context;
    private Dao<ClassLevel1Bean, Integer> classLevel1Ope;
    private DatabaseHelper helper;

    public ClassLevel1Dao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            classLevel1Ope = helper.getDao(ClassLevel1Bean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addItem(ClassLevel1Bean item) {
        try {
            classLevel1Ope.create(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void addList(final List<ClassLevel1Bean> lists) {
        try {
            // callBatchTasks runs the whole insert loop as one batch, so a long list is applied
            // together rather than row by row; any exception from inside the batch, not only
            // SQLException, lands in the catch below.
            classLevel1Ope.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (ClassLevel1Bean article : lists) {
                        classLevel1Ope.create(article);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(ClassLevel1Bean item) {
        try {
            classLevel1Ope.update(item);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(int id) {
        try {
            classLevel1Ope.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            // Loads every row first and then deletes that list, so the cost is a full read plus
            // the delete.
            classLevel1Ope.delete(queryAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<ClassLevel1Bean> queryAll() {
        List<ClassLevel1Bean> list = null;
        try {
            list = classLevel1Ope.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Stays null when the query throws, so callers must handle null as well as an empty list.
        return list;
    }

}
