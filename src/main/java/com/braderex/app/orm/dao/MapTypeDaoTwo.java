/*
 * Inserts and lists MapTypeTwo rows through an ORMLite Dao from the shared DatabaseHelper, and
 * clears them by handing table deletion to the helper. addList runs all inserts inside one
 * callBatchTasks call, and since each addItem catches its own SQLException, a bad row is skipped
 * without stopping the rest.
 */
package com.braderex.app.orm.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.map.bean.MapTypeTwo;
import com.braderex.app.orm.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MapTypeDaoTwo {
	
	private Context mContext;
	private DatabaseHelper dataHelper;
	private Dao<MapTypeTwo, Integer> typeDao;

	public MapTypeDaoTwo(Context context) {
		mContext = context;
		try {
			dataHelper = DatabaseHelper.getHelper(context);
			typeDao = dataHelper.getDao(MapTypeTwo.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	

	public void addList(final ArrayList<MapTypeTwo> typeList) {
		try {
			typeDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (MapTypeTwo bean : typeList) {
						addItem(bean);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addItem(MapTypeTwo typeBean) {
		try {
			typeDao.create(typeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<MapTypeTwo> queryAll() {
		try {
			return typeDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			// Null signals a database error, while an empty table gives an empty list.
			return null;
		}
	}

	public void deleteAll() {
		dataHelper.deleteMapTypeTable();
	}
}
