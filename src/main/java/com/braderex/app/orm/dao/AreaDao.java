/*
 * Stores area rows in the local database through an ORMLite Dao from the shared DatabaseHelper,
 * and serves lookups by parent id, full listings and a city list ordered by initial. Before
 * inserting, addList stamps each row's nameSort with the first letter of its name, and
 * queryCityBySort orders on that column. Database errors are printed and swallowed, and the
 * queries then return null.
 */
package com.braderex.app.orm.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.braderex.app.orm.DatabaseHelper;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.kdlibrary.utils.L;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 地区dao
 */
public class AreaDao {
	
	private Context context;
	private DatabaseHelper dataHelper;
	private Dao<AreaBean, Integer> areaDao;

	public AreaDao(Context context) {
		this.context = context;
		try {
			// If the helper or Dao lookup throws, the error is only printed and areaDao stays null
			// for later calls.
			dataHelper = DatabaseHelper.getHelper(context);
			areaDao = dataHelper.getDao(AreaBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addItem(AreaBean areaBean) {
		try {
			areaDao.create(areaBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取汉字拼音的首字母(大写)
	 *
	 * @param chines
	 * @return
	 */
	private String getAlpha(String chines) {

		char pinyinName = 0;

		char[] nameChar = chines.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// The name must be non-empty or nameChar[0] throws. Code points above 128 go through
		// pinyin4j, taking the first letter of the first listed reading of the first character.
		// Anything else is returned as-is without upper-casing, so "beijing" gives "b".
		if (nameChar[0] > 128) {
			try {
				pinyinName = PinyinHelper.toHanyuPinyinStringArray(
						nameChar[0], defaultFormat)[0].charAt(0);
				//以下是一些多音字与地区重合的地点
				if (chines.equals("重庆市")) {
					// These four cities start with a character that has more than one reading, so
					// the letter from the first reading pinyin4j lists is overridden with 'C'.
					pinyinName = 'C';
				}
				if (chines.equals("长沙市")) {
					pinyinName = 'C';
				}
				if (chines.equals("长春市")) {
					pinyinName = 'C';
				}
				if (chines.equals("长治市")) {
					pinyinName = 'C';
				}
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		} else {
			pinyinName = nameChar[0];
		}
		return "" + pinyinName;
	}

	public void addList(final ArrayList<AreaBean> list) {
		try {
			areaDao.callBatchTasks(new Callable<Void>() {
				
				@Override
				public Void call() throws Exception {
					for (AreaBean areaBean : list) {
						// nameSort must be set before the insert because each row is written only
						// once here and queryCityBySort orders on this column.
						areaBean.setNameSort(getAlpha(areaBean.getAreaName()));
						// addItem catches its own SQLException, so a failing row is skipped and
						// the batch goes on with the rest.
						addItem(areaBean);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		L.e("list.size() ------>" + list.size());
	}

	public void deleteItem(AreaBean areaBean) {
		try {
			areaDao.delete(areaBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteAll() {
		dataHelper.deleteAreaTable();
	}

	/**
	 * 根据父Id获取下级地区列表
	 * @param parentId
	 * @return
	 */
	public List<AreaBean> queryByParentId(String parentId) {
		try {
			// Null means a database error, as distinct from an empty list when no children match.
			return areaDao.queryForEq("areaParentId", parentId);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 查询所有数据
	 */
	public List<AreaBean> queryAll() {
		try {
			return areaDao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * 查询所有城市并按照首字母排序
	 */
	public List<AreaBean> queryCityBySort() {
		try {
			QueryBuilder<AreaBean, Integer> order = areaDao.queryBuilder().orderBy("nameSort", true);
			// The where clause belongs to the same builder, so order.query() below applies both
			// the areaCode filter for "city" and the ascending nameSort order.
			Where<AreaBean, Integer> where = order.where();
			where.eq("areaCode", "city").query();
			return order.query();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
