/*
 * Downloads one image through the system DownloadManager into the app's external Downloads folder,
 * then copies it into the gallery. download() shows the optional loading dialog, queues the
 * request under a fixed file name, records its id and registers a fresh DownloadBroadcast on the
 * application context. When that id completes, the receiver decodes the file, inserts it into
 * MediaStore, broadcasts a media scan and unregisters itself. Callers going through getInstance
 * share these fields, so a new download replaces the previous id and receiver.
 */
package set.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.ui.dialog.LoadingDialog;

import java.io.File;

/**
* <p/>
* 描    述: 使用系统下载下载图片至sd卡
**/
public class SystemDownloadUtils {

    private static SystemDownloadUtils instance = new SystemDownloadUtils();

    public static SystemDownloadUtils getInstance() {
        return instance;
    }

    /**
     * Id returned by the most recent enqueue; completion broadcasts carrying any other id are not
     * processed.
     */
    private long downloadId;
    /**
     * Non-null only while a receiver is registered, and reset to null after each unregister so
     * download() does not unregister one that is already gone.
     */
    public DownloadBroadcast receiver;
    private DownloadManager downloadManager;
    private LoadingDialog loadingDialog;

    public void download(String url, LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
        showLoading("正在下载");
        SimpleToast.showToast("开始下载");
        downloadManager = (DownloadManager) AppContext.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("授权委托书模板");
        request.setMimeType("image/*");

        //设置下载后文件存放的位置
        File file = new File(AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "授权委托书模板.png");
        // A copy left by an earlier download is removed before the new request is queued under the
        // same name.
        if (file.exists()) {
            file.delete();
        }
        // Must name the same folder and file as file above, because the receiver decodes that path
        // after completion.
        request.setDestinationInExternalFilesDir(AppContext.getContext(), Environment.DIRECTORY_DOWNLOADS, "授权委托书模板.png");
        //将下载请求放入队列
        downloadId = downloadManager.enqueue(request);
        AppContext.logger().e("downloadId:" + downloadId);

        //注册下载广播
        IntentFilter intFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // The old receiver is dropped first so only the newest one stays registered on the
        // application context.
        if (receiver != null) {
            AppContext.getContext().unregisterReceiver(receiver);
        }
        receiver = new DownloadBroadcast(file);
        AppContext.getContext().registerReceiver(receiver, intFilter);


    }

    public void showLoading(String msg) {
        if (loadingDialog != null) {
            loadingDialog.setMsg(msg);
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    private class DownloadBroadcast extends BroadcastReceiver {
        private final File file;

        public DownloadBroadcast(File file) {
            this.file = file;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppContext.logger().d("action:" + action);
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // A missing extra yields -1, which goes through the same id comparison as any
                    // other value.
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    AppContext.logger().e(id + "===" + downloadId);
                    // A completion for another download, such as an earlier id, hides the dialog
                    // but leaves this receiver registered and waiting for its own id.
                    if (id != downloadId) {
                        dismissLoading();
                        return;
                    }
                    Uri uriFile = downloadManager.getUriForDownloadedFile(id);
                    // A null Uri means DownloadManager reports no successfully downloaded file for
                    // this id, so the receiver gives up and unregisters.
                    if (uriFile == null) {
                        SimpleToast.showToast("下载失败");
                        dismissLoading();
                        AppContext.getContext().unregisterReceiver(receiver);
                        receiver = null;
                        return;
                    }
                    SimpleToast.showToast("保存成功，请到相册查看");
                    // Insert the bitmap into the media store.
                    Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                    MediaStore.Images.Media.insertImage(AppContext.getContext().getContentResolver(), b, file.getName(), null);
                    // Notify the system that an image has been added.
                    Intent sendBc = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    sendBc.setData(Uri.fromFile(file));
                    AppContext.getContext().sendBroadcast(sendBc);

                    // The receiver is unregistered only after its own download has completed,
                    // either here once saved to the gallery or above when no file was reported.
                    AppContext.getContext().unregisterReceiver(receiver);
                    receiver = null;
                }

            }
            dismissLoading();
        }
    }
}
