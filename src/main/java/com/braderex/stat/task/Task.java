/*
 * Carries one statistics record from a collector through the queue into the database and upload. A
 * producer fills the id, type, time and properties. TaskQueue.add then assigns a sequence and the
 * owning queue. TaskDispatcher reads the state to decide whether to insert, mark rows sendable or
 * delete them. cancel, finish and delete act only once a queue is attached, and toString builds
 * the JSON stored as the post body.
 */
package com.braderex.stat.task;

import com.braderex.stat.StatConfigProvider;
import com.braderex.stat.utils.NetWorkHelper;
import com.braderex.stat.utils.StatCommonHelper;
import com.braderex.stat.utils.StatLog;

import java.util.Properties;

import org.json.JSONObject;

/**
 * 所有task的基类,所有业务数据必需在此封装
 */
public class Task implements Comparable<Task> {
	/********************公共业务数据字段**********************************/
    protected int id; /*表示队列在sql表id*/
    private String mTaskId;/*任务ID*/
    private int mTaskType;/*任务类型*/
    private long mTaskTime;/*任务产生时间*/
    private JSONObject mExtraData;/*扩展字段JSON串*/
    private String mPostBody; /*“上传字段*/
    /**
     * Stored inverted: setCanSend(true) writes 0 and setCanSend(false) writes 1, matching the
     * canSend column, where 0 means sendable.
     */
    private int mCanSend = 0; /*0 可以上传 1 不能上传*/
    private long mCacheKey; /*缓存键*/
    private TaskState mTaskState = TaskState.NORMAL;/*任务状态*/
    private int mErrorTimes = 0; /*“上传失败次数*/
    /********************公共业务数据字段**********************************/
    private TaskQueue mTaskQueue; /*任务所属队列*/
    private String mTaskName; /*任务标示*/
    private Integer mSequence; /*任务序列号*/

    public enum Priority { /*优先级*/
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
    
    public enum TaskState {
        NORMAL,
        DELETE,
        CANSEND,
        CACHE,
        CANCEL
    }

    /**
     * Without an owning queue this does nothing. With one, the state becomes CANCEL and the
     * dispatcher skips the task when it takes it.
     */
    public void cancel() {
        if (mTaskQueue != null) {
            mTaskQueue.cancel(this);
        }
    }

    public boolean isCanceled() {
        return mTaskState == TaskState.CANCEL;
    }

    public void addMarker(String tag) {
        StatLog.log("task process:"+tag);
    }

    public Task setTaskQueue(TaskQueue queue) {
        mTaskQueue = queue;
        return this;
    }

    /**
     * @param sequence The sequence number of this request, used to enforce FIFO ordering.
     */
    public final void setSequence(Integer sequence) {
        mSequence = sequence;
    }

    /**
     * @return The sequence number of this request.
     */
    public final Integer getSequence() {
        // Only TaskQueue.add assigns a sequence, so reading it on a task that was never queued
        // fails fast.
        if (mSequence == null) {
            throw new IllegalStateException("getSequence called before setSequence");
        }
        return mSequence;
    }

    public final Task setShouldCache(boolean shouldCache) {
        // Passing false leaves the state unchanged; it does not reset it to NORMAL.
        if (shouldCache) {
            mTaskState = TaskState.CACHE;
        }
        return this;
    }

    /**
     * @param taskName
     * @return This Task object.
     */
    public final Task setTaskName(String taskName) {
        mTaskName = taskName;
        return this;
    }

    public final String getTaskName() {
        return mTaskName;
    }

    public void setCanSend(boolean canSend) {
        mCanSend = canSend ? 0:1; //取反
    }

    public int getCanSend() {
        return mCanSend;
    }

    public Task setTaskId(String taskId) {
        mTaskId = taskId;
        return this;
    }

    public int getErrorTimes() {
        return mErrorTimes;
    }

    public void setErrorTimes(int times) {
        mErrorTimes = times;
    }

    public int getId() {
        return id;
    }

    public void setId(int tid) {
        this.id = tid;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskState(TaskState resState) {
        mTaskState = resState;
    }

    public TaskState getTaskState() {
        return mTaskState;
    }

    public long getCacheKey() {
        return mCacheKey;
    }

    public void setCacheKey(long cacheKey) {
        this.mCacheKey = cacheKey;
    }

    public Task setExtracData(Properties properties) {
        // A null argument keeps any earlier extra data. A non-null one replaces it with a
        // JSONObject built from the property entries.
        if (properties != null) {
            mExtraData = new JSONObject(properties);
        }
        return this;
    }

    public JSONObject getExtracData() {
        // When nothing was set, each call returns a fresh empty object that is not stored, so
        // changes made to it are lost.
        return mExtraData == null ? new JSONObject():mExtraData;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public Task setTaskType(int taskType) {
        this.mTaskType = taskType;
        return this;
    }

    public long getTaskTime() {
        return mTaskTime;
    }

    public Task setTaskTime(long taskTime) {
        this.mTaskTime = taskTime;
        return this;
    }

    /**
     * finish and delete hand the task back to the queue. The queue drops it from the cached set
     * and re-enqueues it as CANSEND or DELETE.
     */
    public void finish() {
        if (mTaskQueue != null) {
            mTaskQueue.finish(this);
        }
    }

    public void delete() {
        if (mTaskQueue != null) {
            mTaskQueue.delete(this);
        }
    }

    public String getPostBody() {
        return mPostBody;
    }

    public void setPostBody(String postBody) {
        this.mPostBody = postBody;
    }

    @Override
    public String toString() {
        // Merges app-wide fields from StatConfigProvider and the device helpers with this task's
        // type (as behavior), id, extension data and creation time.
        JSONObject json = new JSONObject();
        StatCommonHelper.jsonPut(json,"appId",StatConfigProvider.instance().getAppId());
        StatCommonHelper.jsonPut(json,"ver",StatConfigProvider.instance().getVersionName());
        StatCommonHelper.jsonPut(json,"channel",StatConfigProvider.instance().getChannel());
        StatCommonHelper.jsonPut(json,"deviceId", StatCommonHelper.getUuid());
        StatCommonHelper.jsonPut(json,"os","Android");
        StatCommonHelper.jsonPut(json,"device",StatCommonHelper.getDevice());
        StatCommonHelper.jsonPut(json,"networkType",NetWorkHelper.getInstance().getNetWorkType());
        StatCommonHelper.jsonPut(json,"city",StatConfigProvider.instance().getCityId());
        StatCommonHelper.jsonPut(json,"userId",StatConfigProvider.instance().getUserId());
        StatCommonHelper.jsonPut(json,"behavior", getTaskType());
        StatCommonHelper.jsonPut(json,"eventId", getTaskId());
        StatCommonHelper.jsonPut(json,"extension", getExtracData());
        StatCommonHelper.jsonPut(json,"createTime", getTaskTime());

        return json.toString();
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    public int compareTo(Task other) {
        Priority left = this.getPriority();
        Priority right = other.getPriority();

        // Higher priority sorts first: this HIGH (2) against other NORMAL (1) gives 1 - 2 = -1.
        // Equal priorities fall back to sequence. Since getPriority is always NORMAL here,
        // sequence 3 precedes 7 (3 - 7 = -4), giving FIFO order. Both sequences must be set, or
        // unboxing throws.
        return left == right ?
                this.mSequence - other.mSequence :
                right.ordinal() - left.ordinal();
    }
    
}
