/*
 * Uploads local files to Alibaba Cloud OSS and wraps other OSS object and bucket calls. An upload
 * runs in three stages: uploadFiles asks the backend for upload paths and stores them in pathBean
 * and ossPath, initClientAndUpload fetches STS credentials and builds the shared static client,
 * and uploadFile issues one asynchronous put per returned file id. Both backend requests are bound
 * to the activity lifecycle. The other helpers use the same static client, so a successful
 * initClientAndUpload must already have created it.
 */
package set.utils.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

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
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.OSSPathBean;
import com.braderex.app.lib.common.module.mine.bean.OSSTokenBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.common.basic.AppContext;

import java.io.IOException;
import java.io.InputStream;

import member.utils.StringUtils;

import set.helper.AuthInforHelper;

public class OSSUtils {

    /**
     * Replaced with a new OSSClient on each credential response, and null until the first one
     * arrives.
     */
    public static OSS client;
    /**
     * Response of the latest uploadFiles success; ossPath is the endpoint string derived from its
     * reqUrl.
     */
    private static OSSPathBean pathBean;
    private static String ossPath;

    public static ClientConfiguration createConfiguration() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        return conf;
    }

    /**
     * fileSizes is forwarded to the backend, while filePath is one local file and a single
     * generated image name is sent as fileNames. The callback is reached only through the puts, so
     * if either backend request does not succeed, nothing here calls it.
     */
    public static void uploadFiles(final RxAppCompatActivity activity, final String fileSizes, final String filePath, final OSSCompletedCallback callback) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("domain1", Config.DOMAIN_MEMBER);
        paramsBuilder.add("domain2", Config.DOMAIN_PRIVATE);
        paramsBuilder.add("fileNames", AuthInforHelper.generateImageName());
        paramsBuilder.add("fileSizes", fileSizes);
        ServiceManager.getMineModule().applyOssUpload(paramsBuilder.toSignedMap())
                .compose(activity.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<OSSPathBean>() {
                    @Override
                    public void onSuccess(OSSPathBean ossPathBean) {
                        // Stored before initClientAndUpload reads them; it keeps its own copy.
                        pathBean = ossPathBean;
                        ossPath = toOssPath(pathBean.getReqUrl());
                        initClientAndUpload(activity, fileSizes, filePath, callback);
                    }
                });

    }

    /**
     * Keeps what follows the first literal ".oss" in reqUrl: "bucket.oss-cn-hangzhou.aliyuncs.com"
     * gives "oss-cn-hangzhou.aliyuncs.com/". A null or empty reqUrl gives "oss/", and a non-empty
     * reqUrl without ".oss" throws ArrayIndexOutOfBoundsException.
     */
    public static String toOssPath(String reqUrl) {
        String ossUrl = "";
        if (!TextUtils.isEmpty(reqUrl)) {
            String[] split = reqUrl.split("\\.oss");
            ossUrl = split[1];
        }
        return "oss" + ossUrl + "/";
    }

    /**
     * Snapshots the statics at call time, and the success handler writes them back before using
     * them, so this upload targets its own paths even if another uploadFiles success overwrote
     * them while credentials were pending.
     */
    public static void initClientAndUpload(final RxAppCompatActivity activity, String fileSizes, String filePath, OSSCompletedCallback callback) {
        final OSSPathBean uploadPathBean = pathBean;
        final String uploadOssPath = ossPath;
        ServiceManager.getMineModule().applyOssCredentials()
                .compose(activity.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<OSSTokenBean>() {
                    @Override
                    public void onSuccess(OSSTokenBean ossTokenBean) {
                        pathBean = uploadPathBean;
                        ossPath = uploadOssPath;
                        // The endpoint is the host string from toOssPath, with a trailing slash
                        // and no scheme.
                        String endpoint = ossPath;
                        client = new OSSClient(activity, endpoint, new STSGetter(ossTokenBean), createConfiguration());
                        // One asynchronous put per file id; each put sends the same filePath under
                        // a different key and reports to the shared callback, which therefore
                        // fires once per id.
                        for (int i = 0; i < pathBean.getFileIds().size(); i++) {
                            uploadFile(activity, filePath, i, callback);
                        }
                    }
                });
    }

    private static void uploadFile(Context context, String filePath, int i, OSSCompletedCallback callback) {
        // The bucket comes from reqUrl via StringUtils.getBeforeDot, and the object key is the
        // i-th file id.
        String bucketOSS = StringUtils.getBeforeDot(pathBean.getReqUrl());
        PutObjectRequest put = new PutObjectRequest(bucketOSS, pathBean.getFileIds().get(i), filePath);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        // If the MD5 cannot be computed, the error is only logged and the put is sent without
        // Content-MD5.
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath)); // 校验MD5
        } catch (IOException e) {
            Log.e(e.getMessage(), "");
        }
        put.setMetadata(metadata);

        // 异步上传
        // 异步上传，可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                onProgressUpdate(request, currentSize, totalSize);
            }

            public void onProgressUpdate(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // Returns at once; the SDK reports the outcome to callback.onSuccess or onFailure when the
        // put ends.
        client.asyncPutObject(put, callback);
    }

    /**
     * putObject runs synchronously on the calling thread and blocks until the network call ends.
     * The outcome goes to the callback, and the key is always "image/auth/" in the test publish bucket.
     */
    public static void uploadAuthImage(Context context, String filePath, OSSCompletedCallback callback) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(Config.TEST_PUBLISH_BUCKET, "image/auth/", filePath);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath)); // 校验MD5
        } catch (IOException e) {
            Log.e(e.getMessage(), "");
        }
        put.setMetadata(metadata);

        // A ClientException goes to onFailure as the client argument and a ServiceException as the
        // service argument, with the other one null; client must already be built.
        try {
            callback.onSuccess(put, client.putObject(put));
        } catch (ClientException e) {
            // 本地异常如网络异常等
            Log.e(e.getMessage(), "");
            callback.onFailure(put, e, null);
        } catch (ServiceException e) {
            // 服务异常
            callback.onFailure(put, null, e);
        }
    }

    /**
     * Needs an initialized client; the object result reaches the callback asynchronously.
     */
    public static void getObjectAsync(String bucket, String path, OSSCompletedCallback callback) {
        GetObjectRequest get = new GetObjectRequest(bucket, path);
        client.asyncGetObject(get, callback);
    }

    /**
     * Blocks the calling thread while it reads the whole object in 2048-byte chunks and discards
     * the bytes; failures are logged, a ServiceException is dropped silently, and the stream is
     * closed in finally.
     */
    public static void readObject(String bucket, String path) {
        GetObjectRequest get = new GetObjectRequest(bucket, path);
        InputStream inputStream = null;
        try {
            GetObjectResult getResult = client.getObject(get);
            inputStream = getResult.getObjectContent();

            byte[] buffer = new byte[2048];
            while (inputStream.read(buffer) != -1) {
            }
            getResult.getMetadata();
        } catch (ClientException e) {
            // 本地异常如网络异常等
            Log.e(e.getMessage(), "");
        } catch (ServiceException e) {
            // 服务异常
        } catch (IOException e) {
            Log.e(e.getMessage(), "");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(e.getMessage(), "");
                }
            }
        }
    }

    /**
     * Any exception from ImageCompress.compress is only logged, so this method gives the listener
     * no notice of it.
     */
    public static void compressImage(Context context, String filePath, OnImageCompressListener listener) {
        try {
            ImageCompress.compress(context, filePath, 100, listener);
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
        }
    }

    public static void createBucket(String bucketName, OSSCompletedCallback callback) {
        // 创建Bucket请求
        CreateBucketRequest createBucket = new CreateBucketRequest(bucketName);
        // 设置bucket权限为私有读写
        createBucket.setBucketACL(CannedAccessControlList.Private);
        // 指定区域
        createBucket.setLocationConstraint("oss-cn-hangzhou");

        // Asynchronous; the creation result or error goes to callback.
        client.asyncCreateBucket(createBucket, callback);
    }

    public static void deleteBucket(String bucketName, OSSCompletedCallback callback) {
        // 创建删除Bucket请求
        DeleteBucketRequest delete = new DeleteBucketRequest(bucketName);
        client.asyncDeleteBucket(delete, callback);
    }

    public static void getBucketAcl(String bucketName, OSSCompletedCallback callback) {
        GetBucketACLRequest getRequest = new GetBucketACLRequest(bucketName);
        // 异步获取bucket的Acl信息
        client.asyncGetBucketACL(getRequest, callback);
    }

    public static void listObjects(String bucketName, OSSCompletedCallback callback) {
        // 创建获取Bucket的请求
        // 当前实例会获取bucketName中文件名以“file”开头的文件
        ListObjectsRequest listObjects = new ListObjectsRequest(bucketName);
        listObjects.setPrefix("file");
        // 异步获取当前Bucket下的ObjectList
        OSSAsyncTask task = client.asyncListObjects(listObjects, callback);
        // Waits on the asynchronous task, so the caller blocks until the listing finishes.
        task.waitUntilFinished();
    }

    /**
     * Returns false for a missing object and also for any client or service error, so the two
     * cannot be told apart; service errors log their code, request id, host id and raw message.
     */
    public static boolean doesObjectExist(String bucketName, String objectName) {
        boolean exist = false;
        try {
            exist = client.doesObjectExist(bucketName, objectName);
        } catch (ClientException e) {
            Log.e(e.getMessage(), "");
        } catch (ServiceException e) {
            AppContext.logger().e("ErrorCode", e.getErrorCode());
            AppContext.logger().e("RequestId", e.getRequestId());
            AppContext.logger().e("HostId", e.getHostId());
            AppContext.logger().e("RawMessage", e.getRawMessage());
        }

        if (exist) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * copyObject, deleteObject and headObject each build one request and hand it to the client's
     * asynchronous call, which reports through callback.
     */
    public static void copyObject(String sourceBucket, String sourceObjectName, String destinationBucket, String destinationObjectName, OSSCompletedCallback callback) {
        CopyObjectRequest copy = new CopyObjectRequest(sourceBucket, sourceObjectName, destinationBucket, destinationObjectName);
        client.asyncCopyObject(copy, callback);
    }

    public static void deleteObject(String bucketName, String objectName, OSSCompletedCallback callback) {
        // 初始化删除数据
        DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectName);
        client.asyncDeleteObject(delete, callback);
    }

    public static void headObject(String bucketName, String objectName, OSSCompletedCallback callback) {
        HeadObjectRequest head = new HeadObjectRequest(bucketName, objectName);
        client.asyncHeadObject(head, callback);
    }
}
