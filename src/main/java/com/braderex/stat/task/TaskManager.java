/*
 * Process-wide holder of the collector tasks and the shared TaskQueue. startTasks does its work
 * once: it schedules cleanup of old rows, rebuilds the name-to-task map and starts each task whose
 * isCanWork is true. Collectors reach the queue through getTaskQueue, which creates and starts it
 * on first use. onDestroy drops the map and stops the queue.
 */
package com.braderex.stat.task;

import android.text.TextUtils;

import com.braderex.stat.job.crash.CrashTask;
import com.braderex.stat.job.memory.MemoryTask;
import com.braderex.stat.job.packet.PacketTask;
import com.braderex.stat.job.startup.StartupTask;
import com.braderex.stat.job.trace.EventTask;
import com.braderex.stat.job.trace.FpsTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有任务及任务管理类
 * 
 */
public class TaskManager {

	private volatile boolean mInited = false;
	private static volatile TaskManager mInstance;
	private Map<String, ITask> taskMap = new HashMap<String, ITask>();// 任务执行类Map集合
	private TaskQueue mTaskQueue; /*任务队列*/

	private TaskManager() {
	}

	/**
	 * Double-checked locking. The volatile field keeps other threads from seeing a partly built
	 * instance.
	 */
	public static TaskManager getInstance() {
		if (mInstance == null) { // DCL 双重检查机制
			synchronized (TaskManager.class) { // 加锁
				if (mInstance == null) {
					mInstance = new TaskManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Once this runs, taskMap is null, so getTask returns null, taskCanWork returns false and
	 * stopTasks does nothing.
	 */
	public void onDestroy() {
		if (taskMap != null) {
			taskMap.clear();
			taskMap = null;
		}
		if (mTaskQueue != null) {
			mTaskQueue.stop();
		}
	}

	/**
	 * The cast is unchecked, so a caller asking for the wrong type gets a ClassCastException at
	 * its own assignment, not here.
	 */
	public <T> T getTask(String taskName) {
		if (TextUtils.isEmpty(taskName))
			return null;
		return taskMap != null ? (T) taskMap.get(taskName) : null;
	}

	public TaskQueue getTaskQueue() {
		// Locks the same class monitor as getInstance, so only one queue and dispatcher thread are
		// created.
		if (mTaskQueue == null) {
			synchronized (TaskManager.class) { // 加锁
				if (mTaskQueue == null) {
					mTaskQueue = new TaskQueue();
					mTaskQueue.start();
				}
			}
		}
		return mTaskQueue;
	}

	public boolean taskCanWork(String taskName) {
		if (TextUtils.isEmpty(taskName) || taskMap == null)
			return false;
		if (taskMap.get(taskName) == null)
			return false;
		return taskMap.get(taskName).isCanWork();
	}

	public void startTasks() {
		// mInited is set only at the end, so a call that returns early on a null map leaves it
		// false.
		if (!mInited) {
			TaskCleaner cleaner = new TaskCleaner();
			cleaner.cleanData();

			if (taskMap == null)
				return;
			synchronized (taskMap) {
				taskMap.clear();
			}
			registerTask();
			for (Map.Entry<String, ITask> entry : taskMap.entrySet()) {
				ITask task = entry.getValue();
				if (!task.isCanWork()) {
					continue;
				}
				task.start();
			}
			mInited = true;
		}
	}

	public void stopTasks() {
		if (taskMap == null)
			return;
		for (Map.Entry<String, ITask> entry : taskMap.entrySet()) {
			ITask task = entry.getValue();
			if (!task.isCanWork()) {
				continue;
			}
			task.stop();
		}
	}

	/**
	 * Registers six tasks by name. A later put under the same name replaces the earlier task.
	 */
	public void registerTask() {
		taskMap.put(TaskName.TASK_EVENT, new EventTask());
		taskMap.put(TaskName.TASK_APPSTART, new StartupTask());
		taskMap.put(TaskName.TASK_CRASH, new CrashTask());

		taskMap.put(TaskName.TASK_MEMORY, new MemoryTask());
		taskMap.put(TaskName.TASK_PACKET, new PacketTask());
		taskMap.put(TaskName.TASK_FPS, new FpsTask());

	}

	public interface TaskName {
		String TASK_EVENT = "TASK_EVENT";

		String TASK_APPSTART = "TASK_STARTUP";
		String TASK_MEMORY = "TASK_MEMORY";
		String TASK_CRASH = "TASK_CRASH";
		String TASK_PACKET = "TASK_PACKET";
		String TASK_CPU = "TASK_CPU";
		String TASK_TRAFFIC = "TASK_TRAFFIC";
		String TASK_BATTERY = "TASK_BATTERY";
		String TASK_FPS = "TASK_FPS";
	}
}
