package com.braderex.stat.task;

import com.braderex.stat.task.Task.TaskState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务队列类
 */
public class TaskQueue {
	/**
	 * The set of tasks whose state is CACHE. These are
	 * currently outstanding tasks.
	 */
	private final Set<Task> mCacheTasks = new HashSet<Task>();

	/** The queue of tasks that are actively being processed. */
	private final PriorityBlockingQueue<Task> mTaskQueue = new PriorityBlockingQueue<Task>();

	/** The task queue dispatcher. */
	private TaskDispatcher mTaskDispatcher;

	/** The sequence generator used for sequencing tasks. */
	private AtomicInteger mSequenceGenerator = new AtomicInteger();

	/**
	 * Starts the dispatchers in this queue.
	 */
	public void start() {
		// quit() only flags and interrupts the old dispatcher; the new one reads the same queue,
		// so pending tasks carry over.
		stop(); // Make sure any currently running dispatchers are stopped.

		// Start the task dispatchers.
		mTaskDispatcher = new TaskDispatcher(mTaskQueue);
		mTaskDispatcher.start();
	}

	/**
	 * Stops the dispatchers in this queue.
	 */
	public void stop() {
		if (mTaskDispatcher != null) {
			mTaskDispatcher.quit();
		}

	}

	/**
	 * Returns a copy made under the lock; the filter also runs while the lock is held.
	 */
	public List<Task> getCacheTask(final TaskFilter filter) {
		final List<Task> result = new ArrayList<Task>();

		synchronized (mCacheTasks) {
			for (Task tmp : mCacheTasks) {
				if (filter.apply(tmp)) {
					result.add(tmp);
				}
			}
		}

		return result;
	}

	public interface TaskFilter {
		boolean apply(Task task);
	}

	/**
	 * Starts at 1 and grows by one on each add.
	 */
	public int getSequenceNumber() {
		return mSequenceGenerator.incrementAndGet();
	}

	// 获取指定流水的动态
	public Task getCacheTask(final Integer seq) {
		// Returns the first match, or null when seq is null or nothing matches.
		if (seq == null)
			return null;

		// 接口查的时候也需要和新来的保持一致
		List<Task> task = getCacheTask(new TaskFilter() {
			@Override
			public boolean apply(Task task) {
				return task.getSequence().intValue() == seq.intValue();
			}
		});
		return (task == null || task.size() == 0) ? null : task.get(0);
	}

	/**
	 * 查找所有产生时间超过指定毫秒数的缓存
	 */
	public List<Task> getTimeoutCache(final int seconds) {
		// The argument is compared to milliseconds since task time, so pass 30000 for 30 s; a task
		// exactly at the limit is excluded.
		List<Task> tasks = getCacheTask(new TaskFilter() {
			@Override
			public boolean apply(Task task) {
				long lastCacheModifiedTime = System.currentTimeMillis() - task.getTaskTime();
				if (lastCacheModifiedTime > seconds) {
					return true;
				}
				return false;
			}
		});

		return tasks;
	}

	/**
	 * Adds a Task to the dispatch queue.
	 *
	 * @param task
	 *            The task to service
	 * @return The passed-in task
	 */
	public Task add(Task task) {
		// Tag the task as belonging to this queue and add it to the set of current tasks.
		task.setTaskQueue(this);
		// A new sequence is assigned on every add, so adding a task again puts it at the back of
		// its priority level.
		task.addMarker("add-to-queue");

		// Sequence the tasks so they can be prioritized correctly.
		task.setSequence(getSequenceNumber());

		// 添加至缓存队列和数据库
		if (task.getTaskState() == TaskState.CACHE) {
			// CACHE tasks are kept here for a later finish or delete, and are also queued, so the
			// dispatcher stores them at once.
			synchronized (mCacheTasks) {
				if (!mCacheTasks.contains(task)) {
					mCacheTasks.add(task);
				}
			}
		}
		// Process requests in the order they are received.
		mTaskQueue.add(task);
		return task;
	}

	/**
	 * 状态为可发送
	 * @param task
	 */
	public void finish(Task task) {
		// Keeps the original sequence, so the task returns to its earlier FIFO position.
		task.setTaskState(TaskState.CANSEND);
		transferTask(task);
	}

	/**
	 * 状态为取消
	 * @param task
	 */
	public void cancel(Task task) {
		// Only flags the task. If it is still queued, the dispatcher skips it; it stays in the
		// cache set.
		task.setTaskState(TaskState.CANCEL);
	}

	/**
	 * 状态为删除
	 * @param task
	 */
	public void delete(Task task) {
		task.setTaskState(TaskState.DELETE);
		transferTask(task);
	}
	// 从缓存移交给dispatcher处理
	private void transferTask(Task task) {
		synchronized (mCacheTasks) {
			// Task does not override equals or hashCode here, so membership is by identity.
			if (mCacheTasks.contains(task)) {
				mCacheTasks.remove(task);
			}
		}
		mTaskQueue.add(task);
	}

}
