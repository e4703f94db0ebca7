/*
 * Drives batch uploads of the rows stored in the TaskInfo table. init picks the configured
 * uploader or DefaultPerformRequest, registers the network broadcast and may start an upload at
 * once. uploadData runs mRunable on the thread pool only while the network is available. mRunable
 * counts rows with canSend=0 and reads them oldest first, in pages of the configured maximum. It
 * turns each page into a JSON array, flags those rows with canSend=1 and passes the package to the
 * uploader, which later deletes or resets them. init must run before uploadData, since the
 * uploader and the table are set there.
 */
package com.braderex.stat.upload;

import android.content.Context;

import com.braderex.stat.StatConfigProvider;
import com.braderex.stat.db.DBHelper;
import com.braderex.stat.db.ITable;
import com.braderex.stat.task.Task;
import com.braderex.stat.utils.NetWorkHelper;
import com.braderex.stat.utils.StatLog;
import com.braderex.stat.utils.ThreadPoolHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadManager {
    private static final String QUERY_CANSEND_SQLWHERE=" WHERE canSend=0";

    private IUpload mUploader;
    private ITable mTaskTable;
    /**
     * The holder class delays building the single instance until the first call, and JVM class
     * initialisation builds it only once.
     */
    public static UploadManager getInstance(){
        return InstanceHolder.sInstance;
    }
    private static final class InstanceHolder{
        private static final UploadManager sInstance=new UploadManager();
    }


    public void init(Context context){
        if(StatConfigProvider.instance().getUploader()==null){
            mUploader =new DefaultPerformRequest();
        }else{
            mUploader =StatConfigProvider.instance().getUploader();
        }
        NetWorkHelper.getInstance().registerBroadcast(context);
        mTaskTable= DBHelper.getInstance().getTable("TaskInfo");

        if(StatConfigProvider.instance().getUploadPolicy()==UploadPolicy.APPSTART)//如果是APPSTART则在启动时提交
            uploadData();

    }

    /**
     * 网络可用时在后台线程中提交本地数据
     */
    public void uploadData(){
        if(!NetWorkHelper.getInstance().isNetworkAvailable()){
            StatLog.error("network error cancel upload data");
            return;
        }

        ThreadPoolHelper.execute(mRunable);
    }

    private UploadPackage obtainPackage(String dataBody){
        // Every package is a POST to the configured URL and carries the JSON array as its raw body
        // until the uploader adds parameters.
        UploadPackage httpRequest =new UploadPackage(UploadPackage.Method.POST, StatConfigProvider.instance().getPostUrl());
        httpRequest.setPostBody(dataBody);
        return httpRequest;
    }

    /**
     * Each task's post body must itself be a JSON object; an empty list or any parse error gives
     * an empty string for the whole page.
     */
    private String getJsonArr(List<Task> taskList){
        try{
            if(taskList!=null&&taskList.size()>0){
                JSONArray jsonArray=new JSONArray();
                for(Task task:taskList){
                    JSONObject json=new JSONObject(task.getPostBody());
                    jsonArray.put(json);
                }

                return jsonArray.toString();
            }
        }catch (Exception e){
            StatLog.error("get json error,exception:"+e.toString());
        }

        return "";
    }

    /**
     * 获取某一页数据的sqlwhere部分
     */
    private String getSendDataSqlWhere(List<Task> taskList){
        // E.g. ids 3 and 7 give " id in (3,7)", a single id 3 gives " id = 3", and an empty list
        // gives an empty string.
        if(taskList==null||taskList.size()==0)
            return "";

        StringBuilder where =new StringBuilder();
        if(taskList.size()==1){
            where.append(" id = ");
        }else{
            where.append(" id in (");
        }

        for(int i=0;i<taskList.size();i++){
            Task task=taskList.get(i);
            if(i==taskList.size()-1){
                where.append(task.getId());
            }else{
                where.append(task.getId()+",");
            }
        }

        if(taskList.size()>1){
            where.append(")");
        }

        return where.toString();
    }


    private final Runnable mRunable=new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself before any early return, so the interval cycle continues
            // even when nothing is sent.
            if(StatConfigProvider.instance().getUploadPolicy()==UploadPolicy.TIMEINTERVAL)
                //定时提交间数据
                ThreadPoolHelper.executeDelayed(mRunable,StatConfigProvider.instance().getUploadTimeInterval());
            //所有带提交的数据，获取发送数据时候 canSend=0 当 canSend为1表示正在提交
            long totalCount=mTaskTable.getCount(QUERY_CANSEND_SQLWHERE);
            if(totalCount==0)//没有数据不需要发送
                return;

            if(StatConfigProvider.instance().getUploadPolicy()==UploadPolicy.FIXEDNUMBER
                    &&totalCount<StatConfigProvider.instance().getFixedNumber()){
                //当设置了定量发送数据的情况下当前数据量不够设定则不进行发送
                return;
            }

            //当前每批次提交中服务器规定的数据量
            int countOfPostData= StatConfigProvider.instance().getMaxPostDataCount();
            // Ceiling division: 25 rows with at most 10 per post give 3 pages.
            long privatePageCount=totalCount%countOfPostData==0?totalCount/countOfPostData:totalCount/countOfPostData+1;

            for(int i=0;i<privatePageCount;i++){
                //columnName, flag, limit, offset 按照创建时间顺序提交保证聚合数据时，按照时间顺序进行
                //已标示为正在发送的数据不再满足查询条件，所以偏移量始终为0
                List<Task> taskList=mTaskTable.get(QUERY_CANSEND_SQLWHERE,"tasktime","asc",countOfPostData,0);

                // Stops early if rows were reset or removed after the count was taken.
                if(taskList==null||taskList.size()==0)
                    break;

                String dataBody=getJsonArr(taskList);
                UploadPackage uploadRequest = obtainPackage(dataBody);
                String whereSql=getSendDataSqlWhere(taskList);

                //将数据标示为正在发送
                uploadRequest.setSqlWhere(whereSql);
                // This must happen before the next query, or the same page would be read again at
                // offset 0; the default uploader's error path sets canSend back to 0.
                mTaskTable.update("canSend",1,whereSql);

                mUploader.performRequest(uploadRequest);
            }

        }
    };


}
