/*
 * Checks the server's checkVersion endpoint for a newer build, asks the user to upgrade, downloads
 * the APK and passes it to the system installer only after its signing certificates match the
 * running app. Callers get the shared instance through getInstance, which rebinds it to the
 * current Activity. checkForNewVersion packs dotted version strings into integers and compares
 * them. When the server version is newer, it shows a dialog whose upgrade button starts
 * loadNewVersionProgress. That method downloads through getFileFromServer on a background thread
 * while updating a progress dialog, then calls installApk. A DownloadManager broadcast receiver
 * applies the same signature check before it installs.
 */
package com.braderex.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnodor.agent.app.mobile.g2.HttpInjector;
import com.qualenor.androidutils.Application;
import com.qualenor.androidutils.IO.LogCat;
import com.qualenor.androidutils.UIHandler;
import com.qualenor.androidutils.exception.ExceptionUtil;
import com.qualenor.androidutils.pool.ThreadPool;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.app.R;
import com.braderex.common.basic.util.FileHelper;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.home.bean.VersionInfoBean;
import com.braderex.app.membercentre.act.NewSettingsActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class VersionCheckHelper {
    /**
     * Application identifiers; of these, only HUIJU_APP_ID_ANDROID_APP is referenced here, as the
     * default appId of checkForNewVersion.
     */
    public static final int HUIJU_APP_ID_ANDROID_APP = 0;
    public static final int HUIJU_APP_ID_IOS_APP = 1;
    public static final int HUIJU_APP_ID_ANDROID_MERCHANT = 2;
    public static final int HUIJU_APP_ID_IOS_MERCHANT = 3;
    public static final String PARAM_HAS_NEW_VERSION = "hasSentNewVersionAPI";
    /**
     * State for the DownloadManager path: the receiver compares incoming completion broadcasts
     * against downloadId and resolves the file through downloadManager.
     */
    private ApkFileDownloadCompleteReceiver downloadCompleteReceiver;
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * The Activity most recently passed to getInstance. Dialogs, toasts and the installer all run
     * against it, so it must be a live Activity whenever a method here runs.
     */
    private Activity context = null;

    /**
     * Sends the same unauthenticated checkVersion request as checkForNewVersion, but leaves all
     * handling of the response to the caller's callback.
     */
    public static void getVersionData(Context context, MBaseCallback mBaseCallback) {
        OkHttpUtil.getNoTokenEncy(context, "v1/checkVersion", null).build().execute(mBaseCallback);
    }

    private VersionCheckHelper() {

    }

    private static VersionCheckHelper instance = null;


    /**
     * Not synchronized. Every call replaces the stored Activity, so the shared instance always
     * works with the most recent caller's Activity.
     */
    public static VersionCheckHelper getInstance(Activity context) {
        if (instance == null) {
            instance = new VersionCheckHelper();
        }
        instance.context = context;
        return instance;
    }


    /**
     * Splits on dots and keeps the low 8 bits of each of the first three numbers. A parse failure,
     * null input or fewer than three parts stops at that point and leaves the remaining bytes
     * zero. For example, "2.5" gives [2,5,0,0] and "1.x.3" gives [1,0,0,0].
     */
    private static byte[] versionToBytesByReg(String versionString) {
        byte[] ret = new byte[4];
        try {
            String[] versionArr = versionString.split("\\.");
            ret[0] = (byte) (Integer.parseInt(versionArr[0]) & 0xFF);
            ret[1] = (byte) (Integer.parseInt(versionArr[1]) & 0xFF);
            ret[2] = (byte) (Integer.parseInt(versionArr[2]) & 0xFF);
        } catch (Exception e) {
            // just ignore
        }
        return ret;
    }

    /**
     * Packs the first three bytes big-endian into the low 24 bits, masking each one to undo sign
     * extension. For example, "1.2.3" becomes 0x010203 = 66051, so the major, then minor, then
     * patch number decide the order.
     */
    private static int bytesToInt(byte[] bytes) {
        int addr = bytes[2] & 0xFF;
        addr |= ((bytes[1] << 8) & 0xFF00);
        addr |= ((bytes[0] << 16) & 0xFF0000);
        return addr;
    }

    private static int appVersionToInt(String version) {
        return bytesToInt(versionToBytesByReg(version));
    }


    /**
     * Silent by default, so only a newer version produces anything visible.
     */
    public void checkForNewVersion() {

        checkForNewVersion(true);
    }

    public void checkForNewVersion(boolean silence) {
        checkForNewVersion(silence, HUIJU_APP_ID_ANDROID_APP);
    }

    /**
     * silence suppresses the up-to-date and error toasts, but never the upgrade dialog.
     */
    public void checkForNewVersion(boolean silence, int appId) {
        OkHttpUtil.getNoTokenEncy(context, "v1/checkVersion", null).build().execute(new MBaseCallback<VersionInfoBean>(context) {
            @Override
            public void onSuccess(VersionInfoBean response) {
                // Both versions go through the same packing. A server version that fails to parse
                // becomes 0, which is never greater than the local value, so it never triggers the
                // dialog.
                int latestVersion = appVersionToInt(response.getData().getVersion());
                int appVersion = appVersionToInt(Application.getAppVersion(context));
                LogCat.d("UserVersionInfo", "LatestVersion: " + latestVersion + "-------, appVersion: " + appVersion);
                final VersionInfo versionInfo = response.getData();
                //当服务器版本高于当前版本时
                if (latestVersion > appVersion) {
                    NewSettingsActivity.newVersion = true;
                    // Moves to a pool thread only to post back through UIHandler, so the dialog is
                    // built on the main thread whichever thread runs onSuccess.
                    ThreadPool.threadPool(new Runnable() {
                        @Override
                        public void run() {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context).
                                            setTitle(context.getString(R.string.new_version) + " " + versionInfo.getVersion()).
                                            setMessage(versionInfo.getChangelog()).
                                            setIcon(R.drawable.updatex32).
                                            setPositiveButton(context.getString(R.string.upgrade), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    loadNewVersionProgress(versionInfo.isForceUpdate(), versionInfo.getVersion(), versionInfo.getDownloadLink());
                                                }
                                            }).
                                            setCancelable(false);
                                    // A forced update gets no dismiss button. Together with
                                    // setCancelable(false), Upgrade is then the only way out of
                                    // the dialog.
                                    if (!versionInfo.isForceUpdate()){
                                        builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                    }

                                    // Checked at show time because the response can arrive after
                                    // the Activity has finished, and a dialog cannot be attached
                                    // to a finishing Activity.
                                    if (VersionCheckHelper.this.context != null && !VersionCheckHelper.this.context.isFinishing()) {
                                        builder.create().show();
                                    }
                                }
                            });
                        }
                    });
                } else if(!silence) {
                    ToastHelper.alert(context, context.getString(R.string.already_have_the_latest_version));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors stay invisible during silent checks.
                if(!silence) {
                    ToastHelper.alert(context, message);
                }
            }
        });
    }

    /**
     * Does nothing for non-forced updates. For forced ones, the dialog has no buttons and cannot
     * be cancelled, so it stays on screen over the Activity.
     */
    public void showDialog(boolean isForceUpdate, String version) {
        if (isForceUpdate) {
            TextView title = new TextView(context);
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.BLACK);
            title.setText(context.getString(R.string.new_version) + " " + version);
            title.setTextSize(20);
            TextView msg = new TextView(context);
            msg.setTextColor(Color.BLACK);
            msg.setText(context.getString(R.string.tv_please_updata));
            msg.setPadding(10, 10, 10, 10);
            msg.setGravity(Gravity.CENTER);
            msg.setTextSize(18);
            AlertDialog.Builder myDialog = new AlertDialog.Builder(context)
                    .setCustomTitle(title)
                    .setView(msg)
                    .setCancelable(false);

            myDialog.create().show();
        }
    }


    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException; the
     * exception is swallowed here, so repeated calls do not crash.
     */
    public void destroy() {
        if (downloadCompleteReceiver != null) {
            try {
                context.unregisterReceiver(downloadCompleteReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 有新版本，安装新版本
     */
    public void loadNewVersionProgress(boolean isForceUpdate, String version, final String uri) {

        // Not cancellable, so the user waits until the background thread dismisses it on success
        // or on failure.
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Returns null when external storage is not mounted. installApk then rejects
                    // the null file with a SecurityException, which lands in the catch below.
                    File file = getFileFromServer(uri, pd);
                    // Pauses for 1.5 seconds with the progress dialog still showing before
                    // dismissing it.
                    sleep(1500);
                    pd.dismiss(); // 结束掉进度条对话框
                    installApk(file);
                } catch (Exception e) {
                    // Toasts need a looper, so show it on the UI thread
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(context, "下载新版本失败", Toast.LENGTH_LONG).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        }.start();
    }
    
    public File getFileFromServer(String uri, ProgressDialog pd) throws Exception { //下载文件
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) HttpInjector.openConnection(url);
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Only the connect timeout is set; reading the body has no time limit here.
                conn.setConnectTimeout(5000);
                //获取到文件的大小
                pd.setMax(conn.getContentLength());
                is = conn.getInputStream();
                long time = System.currentTimeMillis();
                // Prefixing the current time in milliseconds gives each download its own file name
                // in the root of external storage, so earlier downloads are not overwritten.
                File file = new File(Environment.getExternalStorageDirectory(), (time + "braderex.apk"));
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // Progress counts bytes, matching the maximum taken from the content length. For
                // example, after three full 1024-byte reads the bar shows 3072.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
                // Closed here on success. The finally block closes again, which has no effect on
                // an already closed stream, and also covers failures partway through the download.
                fos.close();
                bis.close();
                is.close(); //到这里就说明下载成功了
                return file;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                // The connection is released on every path, including read errors.
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    /**
     * 安装
     */
    protected void installApk(File file) {
        // A missing file or a signature mismatch deletes the download if there is one and throws,
        // so the installer never receives an unverified package. The caller's catch turns this
        // into the failure toast.
        if (file == null || !hasAppSignature(context, file.getAbsolutePath())) {
            if (file != null) {
                file.delete();
            }
            throw new SecurityException("APK signature does not match the installed application");
        }

        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, names this app's own package and carries exactly
     * the same set of signing certificates as the installed app. Order and duplicates are ignored
     * because both sides become HashSets. A null path, an unparseable archive or an unknown own
     * package name gives false.
     */
    private static boolean hasAppSignature(Context context, String archivePath) {
        if (archivePath == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Handles the system broadcast sent when a DownloadManager download finishes, and acts only on
     * the download whose id matches downloadId.
     */
    private class ApkFileDownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downId == downloadId) {
                    try {
                        Uri uri = downloadManager.getUriForDownloadedFile(downId);
                        // The content URI is turned into a file path because both the signature
                        // check and the install intent work from a file.
                        String filename = FileHelper.getRealFilePath(context, uri);
                        if (!hasAppSignature(context, filename)) {
                            throw new SecurityException("APK signature does not match the installed application");
                        }
                        Intent intentInstall = new Intent();
                        // Needed because the receiver's context need not be an Activity, and
                        // starting an activity from any other context requires a new task.
                        intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentInstall.setAction(Intent.ACTION_VIEW);
                        intentInstall.setDataAndType(Uri.fromFile(new File(filename)), "application/vnd.android.package-archive");
                        context.startActivity(intentInstall);
                    } catch (Exception e) {
                        // Any failure, including a signature mismatch, is shown to the user as a
                        // toast carrying the exception message.
                        ToastHelper.alert(context, e.getMessage());
                        ExceptionUtil.showException(e);
                    }
                }
            }
        }
    }
}
