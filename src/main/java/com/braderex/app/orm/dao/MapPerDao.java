/*
 * Wraps one ORMLite Dao for AroundCategoryBean, taken from the shared DatabaseHelper, with add,
 * read-all and delete-all calls. Each call catches and prints its errors instead of throwing them.
 */
package com.braderex.app.orm.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.map.bean.AroundCategoryBean;
import com.braderex.app.orm.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The map's periphery categories in the local database (stored by the map page, shown by the
 * periphery screen).
 */
public class MapPerDao {

	private Dao<AroundCategoryBean, Integer> perDao;

	public MapPerDao(Context context) {
		try {
			perDao = DatabaseHelper.getHelper(context).getDao(AroundCategoryBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null list is ignored, and callBatchTasks inserts the whole list as one batch. Rows are
	 * only added, so calling this twice without deleteAll stores every category twice.
	 */
	public void addList(final List<AroundCategoryBean> list) {
		if (list == null) {
			return;
		}
		try {
			perDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (AroundCategoryBean bean : list) {
						perDao.create(bean);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<AroundCategoryBean> queryAll() {
		try {
			return perDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			// A failed query gives null, while an empty table gives an empty list.
			return null;
		}
	}

	public void deleteAll() {
		try {
			perDao.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
