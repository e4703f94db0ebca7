/*
 * Wraps the member-centre authentication endpoints as static calls: each method builds a parameter
 * map, sends it through OkHttpUtil and hands the response to a BeanCallback. Methods that take a
 * callback leave result handling to the caller. The OSS confirm, visit and delete methods use
 * their own callbacks, and only batchConfirm acts on failure, by passing the ids to AuthService.
 * getImageObjectKey supplies the generated file name used when applying for an upload slot, and
 * getContent shortens text for display.
 */
package com.braderex.app.membercentre.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qualenor.androidutils.IO.LogCat;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.view.SubmitDialog;
import com.braderex.app.model.BaseBean;
import com.braderex.app.service.AuthService;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;

public class AuthInforHelper {
    /**
     * Holds the literal "fileIds"; batchConfirm writes the same literal by hand as its request
     * parameter and as the AuthService intent extra, so the three must stay equal.
     */
    public static final String fileIds = "fileIds";

    /**
     * 获取认证界面所需数据
     * @param context
     * @param callback
     */
    public static void getAuthData(Context context, BeanCallback callback){
        OkHttpUtil.postByTokenAndShowLoading(context, "openapi/V1/memberapi/getNewAuthInfo")
            .build()
            .execute(callback);
    }

    /**
     * 获取行业类型
     * @param context
     * @param callback
     */
    public static void getAuthIndustryData(Context context, BeanCallback callback){
        HashMap<String, Object> parmar = new HashMap<>();
        // The category type code is sent as the fixed string "0006", and the response goes
        // straight to the caller's callback.
        parmar.put("type", "0006");
        OkHttpUtil.postByToken(context, "openapi/v1/category/getCategoryByCert", parmar)
                .build()
                .execute(callback);
    }
    /**
     * 弹出提交Dialog
     */
    public static void showSubmitDailog(Context mContext) {
        SubmitDialog dialog = new SubmitDialog(mContext);
        dialog.show();
    }
    /**
     * 申请图片上传到OSS
     * @param context
     * @param fileSize
     * @param callback
     */
    public static void applyForOSSUpload(Context context, String fileSize, BeanCallback callback){
        HashMap<String, String> parmar = new HashMap<>();
        parmar.put("domain1","member");
        parmar.put("domain2","private");
        // A fresh object key is generated on every call, so each upload application carries its
        // own file name.
        parmar.put("fileNames", getImageObjectKey());
        parmar.put("fileSizes", fileSize);
        OkHttpUtil.getNoHeadToken(context,"openapi/V1/upload/applyForOSSUpload", parmar)
                .build()
                .execute(callback);
    }
    /**
     * 执行图片上传到OSS中——批量确认
     * @param context
     * @param fileId
     */
    public static void batchConfirm(final Context context, final String fileId){
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("fileIds", fileId);
        OkHttpUtil.postByToken(context, "openapi/V1/upload/batchConfirm", parmar)
                .build()
                .execute(new BeanCallback<BaseBean>(context) {
                    @Override
                    public void onSuccess(BaseBean response) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The base handler runs first, then AuthService is started with the same
                        // ids under the "fileIds" extra so the confirmation can be carried out
                        // outside this call; context must be final because the anonymous callback
                        // captures it.
                        super.onError(code, msg);

                        Intent intent = new Intent(context, AuthService.class);
                        intent.putExtra("fileIds", fileId);
                        context.startService(intent);
                    }
                });
    }
    /**
     * 执行图片上传到OSS中——单个确认
     */
    public static void fileConfirm(Context context, String fileId){
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("fileId", fileId);
        OkHttpUtil.postByToken(context, "openapi/V1/upload/fileConfirm", parmar)
                .build()
                .execute(new BeanCallback<BaseBean>(context) {
                    // The success handler is empty and nothing is passed back to the caller, so
                    // the outcome of the confirmation is not visible here.
                    @Override
                    public void onSuccess(BaseBean response) {

                    }
                });
    }
    /**
     * 执行图片上传到OSS中——批量获取下载地址
     * @param context
     * @param fileId
     */
    public static void batchApplyForOSSVisit(Context context, String fileId){
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("fileIds", fileId);
        OkHttpUtil.postByToken(context, "openapi/V1/upload/batchApplyForOSSVisit", parmar)
                .build()
                .execute(new BeanCallback<BaseBean>(context) {
                    @Override
                    public void onSuccess(BaseBean response) {
                    }
                });
    }
    /**
     * 执行单独删除图片
     */
    public static void fileDelete(final Context context, String fileId){

        if(!"noImage".equals(fileId)){//fileId为"noImage"时表示没有图片，不做删除

            HashMap<String, Object> parmar = new HashMap<>();
            parmar.put("fileId", fileId);
            OkHttpUtil.postByToken(context, "openapi/V1/upload/fileDelete", parmar)
                    .build()
                    .execute(new BeanCallback<BaseBean>(context) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            LogCat.d("OSS", "删除成功");
                        }
                    });
        }
    }
    /**
     * 执行批量删除图片接口
     */
    public static void batchDelete(Context context, String fileId){
        HashMap<String, Object> parmar = new HashMap<>();
        // All ids travel in one "fileIds" field exactly as given, so combining several ids into
        // this string is up to the caller.
        parmar.put("fileIds", fileId);
        OkHttpUtil.postByToken(context, "openapi/V1/upload/batchDelete", parmar)
                .build()
                .execute(new BeanCallback<BaseBean>(context) {
                    @Override
                    public void onSuccess(BaseBean response) {
                    }
                });
    }
    /**
     * 上传图片
     */
    public static void uploadImg(Context context, String img, BeanCallback callback){
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("img", img);
        OkHttpUtil.postByToken(context, "openapi/V1/upload/uploadImg", parmar)
                .build()
                .execute(callback);
    }
    /**
     * 获取当前用户手机号是否已有过认证申诉
     */
    public static void getAuthCheckPhone(Context context, BeanCallback callback){
        OkHttpUtil.postByToken(context, "openapi/V1/memberapi/userContactIsAppeal")
                .build()
                .execute(callback);
    }

    /**
     * 获取上传文件objectKey(文件路径/名称)
     * @return objectKey
     */
    public static String getImageObjectKey(){
        // The key is the current millisecond count, then an unpadded random number from 0 to 999,
        // then ".img"; for example 1000 ms and Math.random() 0.4567 give "1000456.img", while a
        // draw of 0.005 adds only "5".
        return String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 1000)) + ".img";
    }

    public static String getContent(String content){
        // Text longer than 15 characters keeps its first 15 and gains "...", so a 20-character
        // string becomes 18 characters; null, empty strings and strings of 15 or fewer come back
        // unchanged.
        if(!TextUtils.isEmpty(content) && content.length() > 15){
            return content.substring(0, 15) + "...";
        }
        return content;
    }
}
