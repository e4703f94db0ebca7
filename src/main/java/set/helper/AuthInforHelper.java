/*
 * Static helpers for uploading and managing identity images through the mine module's service.
 * uploadIdImage posts one file as multipart data and reports to the caller's observer.
 * submitFileIds confirms a batch of uploaded ids and hands them to AuthService on an HTTP error,
 * and removeFile deletes one uploaded file. The other methods build image names, compress an image
 * and show the submit dialog. No state is kept between calls.
 */
package set.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import set.service.AuthService;
import set.view.SubmitDialog;

public class AuthInforHelper {
    /**
     * Name of the parameter that carries the uploaded ids in submitFileIds.
     */
    public static final String FILE_IDS_KEY="fileIds";


    /**
     * 上传图片
     */
    public static void uploadIdImage(final Activity activity, File file, CommonObserver commonObserver) {

        // The two domain values travel as separate RequestBody parts next to the image part.
        Map<String, RequestBody> map = new ParamsBuilder()
                .add("domain1", "member")
                .add("domain2", "private")
                .toRequestBodies();

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field idImg and keeps the file's own name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("idImg", file.getName(), requestFile);


        // Results and errors reach only the caller's observer. This method adds the lifecycle
        // binding, result unwrapping and a loading dialog, applied in that order.
        ServiceManager.getMineModule()
                .uploadOssFile(map, body)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(commonObserver);

    }

    /**
     * 提交文件
     *
     * @param activity
     */
    public static void submitFileIds(final Activity activity, final String fileIds) {

        Map<String, Object> map = new ParamsBuilder()
                .add(FILE_IDS_KEY, fileIds)
                .toSignedMap();

        // No loading dialog is shown here. onEmpty does nothing, and an HTTP error passes the same
        // id string to AuthService.startAuth.
        ServiceManager.getMineModule()
                .confirmBatchUpload(map)
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                        AuthService authService = new AuthService();
                        authService.startAuth(activity,fileIds);
                    }
                });
    }
    public static void removeFile(final RxAppCompatActivity activity, String fileId) {

        Map<String, Object> map = new ParamsBuilder()
                .add("fileId", fileId)
                .toSignedMap();

        // Uses the activity's own bindToLifecycle, which is why the parameter is an
        // RxAppCompatActivity. The outcome is not reported back.
        ServiceManager.getMineModule()
                .deleteUploadedFile(map)
                .compose(activity.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                    }
                });
    }


    public static String generateImageName() {//利用毫秒数+随机数生成图片名称
        // For example, millis 5000 and a random value of 42 give "500042.img". The random part is
        // not zero-padded, so names vary in length.
        return String.valueOf(System.currentTimeMillis()) + (int) (Math.random() * 1000) + ".img";
    }

    /**
     * 显示提交图片提示弹框
     */
    public static void showSubmitDialog(Context context) {
        // A new dialog is built on every call.
        new SubmitDialog(context).show();
    }

    public static void compressImage(Context context, String uri, OnImageCompressListener listener) {
        try {
            // Any exception from the compressor is logged and swallowed, so the listener may get
            // no callback in that case.
            ImageCompress.compress(context, uri, 100, listener);
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
        }
    }
}
