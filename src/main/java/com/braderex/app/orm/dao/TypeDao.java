/*
 * Stores TypeBean rows through an ORMLite Dao and reads them back by their typeSort column: as a
 * whole list, as one entry by index, or filtered on typeId as well. The delete methods first run
 * one of these queries and then delete the rows it returned. Integer arguments are turned into
 * strings before being compared with the columns.
 */
package com.braderex.app.orm.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.orm.DatabaseHelper;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TypeDao {
	
	private Context context;
	private DatabaseHelper dataHelper;
	private Dao<TypeBean, Integer> typeDao;

	public TypeDao(Context context) {
		this.context = context;
		try {
			dataHelper = DatabaseHelper.getHelper(context);
			typeDao = dataHelper.getDao(TypeBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteItem(TypeBean typeBean) {
		try {
			typeDao.delete(typeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addItems(final ArrayList<TypeBean> list) {
		try {
			typeDao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (TypeBean bean : list) {
						addItem(bean);
					}
					return null;				
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addItem(TypeBean typeBean) {
		try {
			typeDao.create(typeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteItemsByType(int typeSort) {
		try {
			// The rows are found by queryAllByTypeSort first, and the Dao then deletes exactly
			// that collection of loaded rows.
			typeDao.delete(queryAllByTypeSort(typeSort));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public void deleteAll(){
		try {
			// Clears the table by loading every row through queryAll and deleting that list,
			// rather than dropping the table through the helper.
			typeDao.delete(queryAll());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public List<TypeBean> queryAll() {
		try {
			return typeDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 根据排序序号查询那栏的类型列表
	 * @param typeSort
	 * @return
	 */
	public List<TypeBean> queryAllByTypeSort(int typeSort) {
		try {
			return typeDao.queryForEq("typeSort", "" + typeSort);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 根据排序序号和对应栏上的位置查询type
	 * @param typeSort 排序变量
	 * @param position 对应的列表item
	 * @return
	 */
	public TypeBean queryAllByTypeSortandPosition(int typeSort, int position) {
		try {
			List<TypeBean> typeList = typeDao.queryForEq("typeSort", "" + typeSort);
			// Position indexes the rows in the order the query returned them and must not be
			// negative; with 3 rows, position 2 returns the last one and position 3 returns null.
			if(!EmptyUtils.isEmpty(typeList) && typeList.size() - 1 >= position){
				return typeList.get(position);
			}else{
				return null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * 根据typeId查询那栏上的数据
	 *
	 * @param typeId
	 * @param typeSort
	 * @return
	 */
	public List<TypeBean> queryByTypeId(int typeId, int typeSort) {
		try {
			QueryBuilder<TypeBean, Integer> queryBuilder = typeDao.queryBuilder();
			// Both typeSort and typeId are compared as strings, and a SQLException yields null
			// rather than an empty list.
			return queryBuilder.where().eq("typeSort", "" + typeSort).eq("typeId", "" + typeId).query();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
