/*
 * Schedules a background delete, 5000 ms later, of TaskInfo rows whose errorTimes is above 5,
 * meaning 6 or more.
 */
package com.braderex.stat.task;

import com.braderex.stat.db.DBHelper;
import com.braderex.stat.utils.ThreadPoolHelper;

/**
 * 过期数据清理类
 */
public class TaskCleaner {

	public void cleanData() {
		cleanDb();
	}

	private Runnable mRunable = new Runnable() {
		@Override
		public void run() {
			DBHelper helper = DBHelper.getInstance();
			helper.getTable("TaskInfo").delete(String.format(" %s>%s ", "errorTimes", 5));
		}
	};

	private void cleanDb() {
		ThreadPoolHelper.executeDelayed(mRunable, 5000L);
	}
	
	
	
}
