/*
 * Wraps the Aliyun OSS Android SDK behind static methods that share one static client, oss. Only
 * asyncUploadImage creates that client, after fetching temporary credentials from the app server,
 * so it must have completed before any other method here that uses oss. The upload path fetches
 * credentials, then sends an upload application whose reply of file ids and a request URL goes
 * into the static data field, then makes one put per id. The other methods are single OSS
 * operations: asynchronous ones report to the given callback, and blocking ones must stay off the
 * main thread.
 */
package com.braderex.app.membercentre.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.CopyObjectRequest;
import com.alibaba.sdk.android.oss.model.CreateBucketRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.qualenor.androidutils.IO.LogCat;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.membercentre.bean.OSSPathBean;
import com.braderex.app.membercentre.bean.OSSTokenBean;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.utils.oss.STSGetter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OSSUtils {
    /**
     * Null until the first successful asyncUploadImage; each later success replaces it with a
     * client built from fresh credentials.
     */
    public static OSS oss;
    /**
     * Set by asyncUploadData and read by uploadDataFile for the request URL and the file id list.
     */
    private static OSSPathBean.DataBean data;

    /*设置默认的配置*/
    public static ClientConfiguration getClientConfiguration(){
        // A new configuration is built on each call, so changing one returned object does not
        // affect other clients.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        return conf;
    }
    /**
     * 异步上传图片
     * @param context
     * @param imageSize
     * @param uploadFilePath
     * @param beanCallback
     */
    public static void asyncUploadImage(final Context context, final String imageSize, final String uploadFilePath, final OSSCompletedCallback beanCallback){
        //1.获取上传图片需要的的token
        OkHttpUtil.postByToken(context,"/openapi/V1/upload/applyForOSSCredentials")
                .build()
                .execute(new BeanCallback<OSSTokenBean>(context) {
                    @Override
                    public void onSuccess(OSSTokenBean response) {
                        // The endpoint is fixed to the Hangzhou region, and the returned
                        // credential data is wrapped in STSGetter as the client's credential
                        // provider; if this request fails, nothing here reports it to beanCallback
                        // and no upload is made.
                        oss = new OSSClient(context, "oss-cn-hangzhou.aliyuncs.com/",
                                new STSGetter(response.getData()), getClientConfiguration());
                        //2.上传图片
                        asyncUploadData(context, imageSize, uploadFilePath, beanCallback);
                    }
                });
    }
    public static void asyncUploadData(final Context context, String imageSize, final String uploadFilePath, final OSSCompletedCallback beanCallback){
        HashMap<String, Object> parmar = new HashMap<>();
        parmar.put("domain1","member");
        parmar.put("domain2","private");
        // One generated file name is sent, yet the loop below puts the same local file once for
        // each id in the reply, so beanCallback can fire more than once.
        parmar.put("fileNames", AuthInforHelper.getImageObjectKey());
        parmar.put("fileSizes", imageSize);
        OkHttpUtil.postByToken(context,"openapi/V1/upload/applyForOSSUpload", parmar)
                .build()
                .execute(new BeanCallback<OSSPathBean>(context) {
                    @Override
                    public void onSuccess(final OSSPathBean response) {
                        // Kept in the static field because uploadDataFile reads it instead of
                        // taking it as an argument.
                        data = response.getData();
                        for (int i = 0; i < data.getFileIds().size(); i++) {
                            uploadDataFile(context, uploadFilePath, i, beanCallback);
                        }
                    }
                });
    }
    private static void uploadDataFile(Context context, final String uploadFilePath, final int position, final OSSCompletedCallback beanCallback) {
        // The bucket name is derived from the reply's request URL, and the object key is the
        // server-issued file id at this position.
        String bucketName = StringUtils.getOssBucket(data.getReqUrl());
        PutObjectRequest put = new PutObjectRequest(bucketName, data.getFileIds().get(position), uploadFilePath);

        //可选类型参数
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");//设置内容的媒体类型
        try {
            // The MD5 lets OSS check the received bytes; if reading the file fails, the error is
            // printed and the put goes out without an MD5.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(uploadFilePath));//设置存储数据的MD5
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);

        // The progress callback is empty, so progress is not reported anywhere.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // The success or failure of this put goes to the caller's OSSCompletedCallback.
        oss.asyncPutObject(put, beanCallback);    // 异步上传时可以设置进度回调
    }

    /*同步方式上传图片数据*/
    public static void uploadData(Context context, final String uploadFilePath, final OSSCompletedCallback beanCallback){
        //上传参数
        PutObjectRequest put = new PutObjectRequest("m-test-publish", "image/auth/", uploadFilePath);

        //可选类型参数
        ObjectMetadata metadata = new ObjectMetadata();
        // The put above always targets one fixed bucket and key, so every call writes to the same
        // object.
        metadata.setContentType("application/octet-stream");//设置内容的媒体类型
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(uploadFilePath));//设置存储数据的MD5
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);//设置参数

        /*同步方式,不能在主线程执行*/
        try {
            // This is a blocking call and must not run on the main thread. beanCallback gets the
            // result, or the ClientException or ServiceException.
            beanCallback.onSuccess(put, oss.putObject(put));
        } catch (ClientException e) {
            e.printStackTrace();
            beanCallback.onFailure(put, e, null);
        } catch (ServiceException e) {
            beanCallback.onFailure(put, null, e);
        }
    }

    /*异步方式下载文件*/
    public static void asyncGetLoad(String bucketName, String objectKey, OSSCompletedCallback beanCallback){
        //下载参数
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);//bucketName：bucket名称，objectKey：OSS中的Object的单位必须key
        // The downloaded content and metadata arrive only through beanCallback.
        oss.asyncGetObject(get, beanCallback);
    }
    /*同步方式下载文件*/
    public static void getLoad(String bucketName, String objectKey){
        //下载参数
        GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);//bucketName：bucket名称，objectKey：OSS中的Object的单位必须key

        /*同步方式*/
        InputStream inputStream = null;
        try {
            // Blocking call that must not run on the main thread.
            GetObjectResult getResult = oss.getObject(get);
            inputStream = getResult.getObjectContent();
            byte[] buffer = new byte[2048];
            // Reads the whole body in 2 KB chunks and discards them, so this only drains the
            // stream; the result of the metadata call is not kept either.
            while (inputStream.read(buffer) != -1) {
                // process download content
            }
            getResult.getMetadata();// get metadata
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether the read succeeded or failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*压缩图片*/
    public static void setZIP(Context context, String filePath, OnCompressListener listener){
        try {
            // Compression runs through Luban at gear 3, and its result or error reaches listener;
            // only exceptions thrown while starting it are caught here.
            Luban.get(context).load(new File(filePath))//传人原图
                    .putGear(3)//设定压缩档次
                    .setCompressListener(listener)//设置回调
                    .launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*创建Bucket存储空间。*/
    public static void creatBucket(String bucketName, OSSCompletedCallback callback){
        CreateBucketRequest createBucketRequest = new CreateBucketRequest(bucketName);
        // New buckets are private and placed in the Hangzhou region, the same region as the client
        // endpoint.
        createBucketRequest.setBucketACL(CannedAccessControlList.Private);
        createBucketRequest.setLocationConstraint("oss-cn-hangzhou");//设置区域
        oss.asyncCreateBucket(createBucketRequest,callback );//返回一个Task对象
    }

    /*删除Bucket存储空间*/
    public static void deleteBucket(String bucketName, OSSCompletedCallback callback){
        DeleteBucketRequest deleteBucketRequest = new DeleteBucketRequest(bucketName);
        oss.asyncDeleteBucket(deleteBucketRequest, callback);
    }

    /*获取Bucket的ACL权限*/
    public static void getBucketACL(String bucketName, OSSCompletedCallback callback){
        GetBucketACLRequest getBucketACLRequest = new GetBucketACLRequest(bucketName);
        oss.asyncGetBucketACL(getBucketACLRequest, callback);
    }
    /*获取某个Bucket下所有Object列表*/
    public static void getAllFiles(String bucketName, OSSCompletedCallback callback){
        ListObjectsRequest listObjects = new ListObjectsRequest(bucketName);//指定要列出的Object所在的Bucket名字
        // Only objects whose keys start with "file" are listed.
        listObjects.setPrefix("file");//这里是自定义的文件名规范，可根据项目中的具体规范设置
        OSSAsyncTask<ListObjectsResult> task = oss.asyncListObjects(listObjects, callback);// 返回一个Task对象

        // Blocks until the listing ends, so despite the callback this method is synchronous and
        // must stay off the main thread; the result still reaches callback.
        task.waitUntilFinished(); // 等待任务完成
    }
    /*判断object是否存在*/
    public static boolean isExistFile(String bucketName, String objectKey){
        boolean isExist = false;
        try {
            // Blocking check; on either exception the method returns false, so false can mean the
            // object is missing or that the check failed.
            isExist = oss.doesObjectExist(bucketName, objectKey);//参数为Bucket名，object名，返回是否存在。
        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            // Handle ServiceException
            LogCat.e("ErrorCode", e.getErrorCode());
            LogCat.e("RequestId", e.getRequestId());
            LogCat.e("HostId", e.getHostId());
            LogCat.e("RawMessage", e.getRawMessage());
        }
        return isExist;
    }
    /*拷贝Object*/
    public static void copyFile(String srcBucketName,String srcObjectKey, String destBucketName, String destObjectKey, final OSSCompletedCallback callback){
        CopyObjectRequest copyObjectRequest =
                new CopyObjectRequest(srcBucketName, srcObjectKey, destBucketName, destObjectKey);

        // The copy is done by OSS between the two buckets, and the result reaches callback.
        oss.asyncCopyObject(copyObjectRequest, callback);
    }
    /*删除某个文件*/
    public static void deleteFile(String bucketName, String objectKey, final OSSCompletedCallback callback){
        DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectKey);
        // The call returns before the delete completes; the outcome reaches callback.
        oss.asyncDeleteObject(delete, callback);
    }
    /*获取object的内容属性*/
    public static void getFileInfo(String bucketName, String objectKey, OSSCompletedCallback callback){
        HeadObjectRequest head = new HeadObjectRequest(bucketName, objectKey);
        // Only the object's metadata is requested, not its content.
        oss.asyncHeadObject(head, callback);
    }
}
