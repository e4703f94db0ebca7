/*
 * Signs and sends one upload package, then acts on the server's JSON reply by changing the
 * TaskInfo rows that package covers. performRequest builds a sorted parameter map holding a
 * corrected timestamp, the body and an MD5 sign over those two, attaches mListener and hands the
 * package to HttpRequestHelper. The listener deletes the rows on code 200. On code 289 it stores a
 * new clock offset and resends once. On other codes, unreadable replies or transport errors it
 * marks the rows sendable again with a higher error count. The clock offset is shared through
 * preferences between getSerivceTime and updateServiceTime.
 */
package com.braderex.stat.upload;

import android.text.TextUtils;

import com.braderex.stat.db.DBHelper;
import com.braderex.stat.db.ITable;
import com.braderex.stat.utils.HttpRequestHelper;
import com.braderex.stat.utils.MD5EncyptHelper;
import com.braderex.stat.utils.PreferenceUtils;
import com.braderex.stat.utils.StatCommonHelper;
import com.braderex.stat.utils.StatLog;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 默认数据处理，如果用户仅仅想实现发送即可以自定义继承IUpload
 */
public class DefaultPerformRequest implements IUpload{
    /**
     * One listener serves every package this instance sends; the package's sql where clause ties
     * each reply back to its database rows.
     */
    private final OnHttpRequestListener mListener = new OnHttpRequestListener() {
        @Override
        public void onSucess(int statusCode,String result, UploadPackage uploadPackage) {
            try{
                // An empty reply or a missing package is handled as a failed send.
                if(TextUtils.isEmpty(result)||uploadPackage==null){
                    onError(statusCode,"",uploadPackage);
                    return;
                }

                // A reply without an integer "code" or a long "t" throws here and reaches onError
                // through the catch below.
                JSONObject json=StatCommonHelper.jsonGet(result);
                int code=json.getInt("code");
                long serviceTime=json.getLong("t");

                if(code==REQUEST_RESULT_CODE_SUCCESS){
                    //向服务器请求成功，则删除对应数据
                    if(!TextUtils.isEmpty(uploadPackage.getSqlWhere()))
                        DBHelper.getInstance().getTable("TaskInfo").delete(uploadPackage.getSqlWhere());
                    StatLog.log("send data to server success,data:"+new String(uploadPackage.getBody()));
                }else if(code==REQUEST_RESULT_CODE_SIGNERROR){
                    onError(REQUEST_RESULT_CODE_SUCCESS,json.getString("error"),uploadPackage);
                }else if(code==REQUEST_RESULT_CODE_TIMEOUT){
                    // The offset is stored before resending so that performRequest stamps the
                    // retry with the corrected time.
                    updateServiceTime(serviceTime,uploadPackage);
                    // The count starts at 0, so a first 289 reply raises it to 1 and resends, and
                    // a second raises it to 2 and fails; each package is resent at most once.
                    uploadPackage.setResendTimes(uploadPackage.getReSendTimes()+1);
                    //超时提交，在尝试一次
                    if(uploadPackage.getReSendTimes()<2){
                        // Rebuilding the parameter map gives the retry a fresh t and sign,
                        // replacing the earlier parameters.
                        performRequest(uploadPackage);
                    }else{
                        onError(statusCode,result,uploadPackage);
                    }
                }else{
                    onError(statusCode,result,uploadPackage);
                }

            }catch (Exception e){
                onError(statusCode,e.toString(),uploadPackage);
            }
        }

        @Override
        public void onError(int statusCode,String exception, UploadPackage uploadPackage) {
            StatLog.error("send data to server error,exception:"+exception);
            // A package without a where clause has no rows to reset, so only the log line is
            // written.
            if(uploadPackage!=null&&!TextUtils.isEmpty(uploadPackage.getSqlWhere())){
                ITable table=DBHelper.getInstance().getTable("TaskInfo");

                //因为网络等问题请求失败则当做没发送，更新数据库'canSend'字段并计数加1
                String sql="update "+ table.getTableName()+" set canSend=0, errorTimes=errorTimes+1 ";
                DBHelper.getInstance().execSQL(sql, uploadPackage.getSqlWhere());
            }
        }
    };

    public DefaultPerformRequest(){

    }

    @Override
    public void performRequest(UploadPackage uploadPackage) {
        try{
            if(uploadPackage==null
                    ||TextUtils.isEmpty(uploadPackage.getUrl())
                    ||TextUtils.isEmpty(uploadPackage.getPostData())){
                StatLog.error("send data to server error:url can not be null");
                return;
            }

            // TreeMap keeps keys sorted, so the signed string is body first then t, e.g.
            // body=[...]&t=1000500; sign is put after signing and is not part of it.
            Map newPostParam = new TreeMap();
            newPostParam.put("t",""+getSerivceTime());//添加服务器时间
            newPostParam.put("body", uploadPackage.getPostData());
            newPostParam.put("sign",MD5EncyptHelper.encodBody(getEncodeStr(newPostParam)));
            uploadPackage.addPostParam(newPostParam);
            // Recorded so that updateServiceTime can work out the server offset from this moment.
            uploadPackage.setRequestTime(System.currentTimeMillis());
            uploadPackage.setRequestListener(mListener);
            HttpRequestHelper.upload(uploadPackage);
        }catch (Exception e){
            StatLog.error("send data to server error:"+e.toString());
        }
    }

    private static final int REQUEST_RESULT_CODE_SUCCESS=200;//成功，删除本地数据
    private static final int REQUEST_RESULT_CODE_TIMEOUT=289;//超时需要同步时间重新提交
    private static final int REQUEST_RESULT_CODE_SIGNERROR=290;//签名错误本地数据应该取消标示
    /**
     * 获取服务器时间和本地时间的时间差这样可以调整本地误差
     */
    private long getSerivceTime(){
        synchronized (this){
            // Offset from local to server time in milliseconds, 0 until a 289 reply has been
            // handled.
            int interval= PreferenceUtils.getInt("sp_key_last_service_time",0);
            return System.currentTimeMillis()+interval;
        }

    }

    private void updateServiceTime(long serviceTime,UploadPackage uploadPackage){
        long requestTime=uploadPackage.getRequestTime();
        synchronized (this){
            // E.g. server t 1000500 and request time 1000000 give an offset of 500; the cast means
            // the offset must fit in an int.
            int interval= (int) (serviceTime-requestTime);
            PreferenceUtils.setInt("sp_key_last_service_time",interval);
        }
    }

    public String getEncodeStr(Map<String,String> newPostParam){
        StringBuilder encodeBuilder =new StringBuilder();

        for(Map.Entry<String,String> entry:newPostParam.entrySet()){
            if(entry.getValue()==null){
                encodeBuilder.append(entry.getKey()+"="+"");
                encodeBuilder.append("&");
            }else{
                encodeBuilder.append(entry.getKey()+"="+entry.getValue());
                encodeBuilder.append("&");
            }

        }

        // Drops the separator after the last pair.
        return encodeBuilder.substring(0,encodeBuilder.lastIndexOf("&"));
    }
}
