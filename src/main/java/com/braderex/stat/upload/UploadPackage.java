/*
 * Carries one HTTP upload: method, URL, raw body, signed form parameters, the sql where of the
 * rows it covers, a resend count and the listener for the outcome. The uploader fills it in, and
 * deliverResponse or deliverError hand the result back to that listener.
 */
package com.braderex.stat.upload;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UploadPackage implements Comparable<UploadPackage>{
    public static final String DEFAULT_PARAMS_ENCODING = "UTF-8";
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    /**
     * Ten seconds, returned by getTimeoutTime for every package.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT_MILLS = 10 * 1000;

    public UploadPackage(int method, String mUrl) {
        this.mMethod = method;
        this.mUrl =mUrl;
    }


    private final int mMethod;
    private String mUrl;
    private long mRequestTime;

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setRequestTime(long requestTime) {
        this.mRequestTime = requestTime;
    }
    public long getRequestTime(){
        return mRequestTime;
    }

    /**
     * Once form parameters are added they take precedence over the raw body; with neither, null is
     * returned.
     */
    public byte[] getBody() {
        if(mPostParam!=null&&mPostParam.size()>0)
            return encodeParameters(DEFAULT_PARAMS_ENCODING);
        else if(!TextUtils.isEmpty(mPostBody)){
            // Uses the platform default charset, unlike the parameter path.
            return mPostBody.getBytes();
        }else

        return null;
    }

    /**
     * Each key and value is URL-encoded and followed by '&', so the output ends with a separator;
     * null values become empty strings.
     */
    private byte[] encodeParameters(String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : mPostParam.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue()==null?"":entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * Appends name=value with '?' or '&' unless the URL already contains "name="; a null URL is
     * returned unchanged, and the value is added as given, without encoding.
     */
    public String addSingleParam(String url,String name,String value){
        if (url == null) {
            return url;
        }
        if (!url.contains(name + "=")) {
            if (url.contains("?")) {
                url = url + "&" + name + "=" + value;
            } else {
                url = url + "?" + name + "=" + value;
            }
        }
        return url;
    }

    private String mPostBody;
    public void setPostBody(String body){
        this.mPostBody=body;
    }
    public String getPostData(){
        return mPostBody;
    }

    private OnHttpRequestListener mListener;
    public void setRequestListener(OnHttpRequestListener listener){
        this.mListener=listener;
    }
    private Map<String, String> mPostParam;
    public void addPostParam(Map<String, String> param) {
        mPostParam=param;
    }

    /**
     * Counts resends caused by timeout replies and starts at 0.
     */
    private int mResendTimes=0;
    private String mDBWhere;
    public void setSqlWhere(String where){
        mDBWhere=where;
    }
    public String getSqlWhere(){
        return mDBWhere;
    }

    public void setResendTimes(int resendTimes){
        this.mResendTimes=resendTimes;
    }
    public int getReSendTimes(){
        return mResendTimes;
    }

    /**
     * Both callbacks do nothing when no listener has been set.
     */
    public void deliverResponse(int statusCode,String result) {
        if (mListener != null) {
            mListener.onSucess(statusCode,result,this);
        }
    }

    public void deliverError(int statusCode,String exception) {
        if (mListener != null) {
            mListener.onError(statusCode,exception,this);
        }
    }

    @Override
    public int compareTo(UploadPackage another) {
        // Every package compares equal, so no ordering is imposed.
        return 0;
    }

    public int getTimeoutTime() {
        return DEFAULT_CONNECT_TIMEOUT_MILLS;
    }
}
