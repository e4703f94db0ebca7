/*
 * Consumer thread that drains the task queue, turns each task into a change on the TaskInfo table,
 * then may start an upload. Canceled tasks are dropped, DELETE tasks remove their earlier rows,
 * and CANSEND tasks flag earlier rows as sendable. Other tasks have their JSON body inserted. quit
 * sets a flag and interrupts the blocking take so the loop can exit.
 */
package com.braderex.stat.task;

import android.os.Process;

import com.braderex.stat.StatConfigProvider;
import com.braderex.stat.db.DBHelper;
import com.braderex.stat.db.ITable;
import com.braderex.stat.task.Task.TaskState;
import com.braderex.stat.upload.UploadManager;
import com.braderex.stat.upload.UploadPolicy;
import com.braderex.stat.utils.StatLog;

import java.util.concurrent.BlockingQueue;

/**
 * task消费者单次执行流程
 * 写入数据库，符合条件则立刻启动上传
 */
public class TaskDispatcher extends Thread {

    private volatile boolean mQuit = false; /*退出标志位*/

    private final BlockingQueue<Task> mTaskQueue; /*阻塞队列*/

    private ITable mTable;

    public TaskDispatcher(BlockingQueue<Task> queue) {
        mTaskQueue = queue;
        DBHelper helper = DBHelper.getInstance();
        mTable = helper.getTable("TaskInfo");
    }


    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND); /*优先级设置为后台*/

        while (true) {
            Task task;
            try {
                // take blocks until a task arrives. An interrupt ends the thread only if quit has
                // already set mQuit; otherwise the loop keeps waiting.
                task = mTaskQueue.take();
            } catch (InterruptedException e) {
                if (mQuit) {
                    return;
                }
                continue;
            }
            try {
                task.addMarker("queue-dispatcher-task");

                // If the request was cancelled already, do not process it.
                if (task.isCanceled()) {
                    continue;
                }

                TaskState state = task.getTaskState();

                // Rows are matched by id, type and creation time, so only the rows for that same
                // record change. Unlike the DELETE branch, this branch does not skip the insert
                // below.
                if (state == TaskState.CANSEND) {
                    //把之前缓存的数据标示为可以上传(canSend=0)
                    mTable.update("canSend",0,getSqlWhere(task));
                }
                if (state == TaskState.DELETE) {
                    //直接删除之前存储的数据
                    mTable.delete(getSqlWhere(task));
                    continue;
                }

                task.setPostBody(task.toString());
                //直接写入数据库
                if (mTable.insert(task)){
                    task.addMarker(String.format("save-db-complete,%s,%s,%s", task.getTaskId(),task.getTaskName(),task.getCanSend()));

                    UploadPolicy policy = StatConfigProvider.instance().getUploadPolicy();
                    // Only the REALTIME and FIXEDNUMBER policies start an upload here, right after
                    // a successful insert.
                    if (policy == UploadPolicy.REALTIME || policy == UploadPolicy.FIXEDNUMBER){
                        UploadManager.getInstance().uploadData();
                    }
                }else{
                    task.addMarker("save-db-error");
                }


            } catch (Exception e) {
                // The failure is logged and the loop moves on, so one bad task does not stop the
                // thread.
                StatLog.error("dispatcher task error,exception:"+e.toString());
            }

        }
    }

    private static final String QUERY_CURRENT_SQLWHERE = " taskid='%s' AND tasktype=%s AND tasktime=%s";

    private String getSqlWhere(Task task){
        return String.format(QUERY_CURRENT_SQLWHERE,task.getTaskId(),task.getTaskType(), task.getTaskTime());
    }

    /**
     * 退出分发
     */
    public void quit() {
        mQuit = true;
        interrupt();
    }
}
