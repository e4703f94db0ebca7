/*
 * Keeps key/value configuration rows in the local database through an ORMLite Dao, with plain
 * inserts, deletes and updates plus an upsert keyed on the local_key column. addAndUpdateItem
 * relies on getValueByKey to choose between inserting and updating.
 */
package com.braderex.app.orm.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 本地配置数据dao
 */
public class LocalDao {
	
	private Context context;
	private DatabaseHelper dataHelper;
	private Dao<LocalBean, Integer> localDao;

	public LocalDao(Context context) {
		this.context = context;
		try {
			dataHelper = DatabaseHelper.getHelper(context);
			localDao = dataHelper.getDao(LocalBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	
	public void deleteItem(LocalBean localBean) {
		try {
			localDao.delete(localBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addItems(final ArrayList<LocalBean> list) {
		try {
			localDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (LocalBean bean : list) {
						addItem(bean);
					}

					return null;				
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addItem(LocalBean localBean) {
		try {
			localDao.create(localBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 如果有这个key对应的值就更新值,否则就是新增一条数据
	 * @param localBean
	 */
	public void addAndUpdateItem(LocalBean localBean) {
		try {
			// Null here means either no row with this key or a failed query, and both lead to an
			// insert.
			LocalBean tmp = getValueByKey(localBean.getKey());
			if (tmp == null) {
				localDao.create(localBean);
			}else{
				// Only the value is copied onto the stored row, so that row keeps its own id and
				// the passed bean itself is not saved. With duplicate keys, only the first match
				// changes.
				tmp.setValue(localBean.getValue());
				localDao.update(tmp);
			}


		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新值
	 * @param localBean
	 */
	public void updateItem(LocalBean localBean){
		try {
			localDao.update(localBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据key查询对应的值
	 * @param key 键
	 * @return null 没有数据, 否则为对应的数据
	 */
	public LocalBean getValueByKey(int key){
		try{
			// Only the first row returned is used; an empty result or a SQLException gives null.
			List<LocalBean> datas = localDao.queryForEq("local_key",key);
			if (datas.size() > 0) {
				return datas.get(0);
			}
		}catch (SQLException e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取所有的数据
	 * @return
	 */
	public List<LocalBean> getAll(){
		try {
			return localDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
