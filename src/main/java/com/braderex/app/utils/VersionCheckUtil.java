/*
 * Checks whether a newer release of the app exists, then downloads and installs it through the
 * system DownloadManager. A check fetches version data from the server when online, or reuses the
 * copy cached in UserVersionInfo when offline; both routes reach checkUpdataVersion, which
 * compares dotted version strings after packing them into ints. If an earlier download is still
 * running, the user is only blocked when the update is forced; otherwise a dialog offers the
 * upgrade, and loadingApk enqueues the download and persists its id through SPUtils. A registered
 * receiver matches the completion broadcast against that id and opens the package installer. One
 * shared instance holds the activity, download id, receiver and dialogs, and the static force flag
 * stays true once set.
 */
package com.braderex.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qualenor.androidutils.Application;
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
import com.braderex.kdlibrary.utils.L;

import java.io.File;

public class VersionCheckUtil {
    /**
     * Static and only ever set to true, so after any check finds a forced update, every later
     * download completion shows the blocking install prompt until the process ends.
     */
    private static boolean isForceUpdate = false;
    /**
     * Platform and app ids for the version query; the shown checks only pass
     * HUIJU_APP_ID_ANDROID_APP.
     */
    public static final int HUIJU_APP_ID_ANDROID_APP = 0;
    public static final int HUIJU_APP_ID_IOS_APP = 1;
    public static final int HUIJU_APP_ID_ANDROID_MERCHANT = 2;
    public static final int HUIJU_APP_ID_IOS_MERCHANT = 3;
    public static final String PARAM_HAS_NEW_VERSION = "hasSentNewVersionAPI";
    /**
     * SPUtils key for the id of the last enqueued APK download, so a later check in a new session
     * can find a download that is still running.
     */
    private static final String EXTRA_DOWNLOAD_ID = "downloadId";
    private static VersionCheckUtil instance = null;
    private Activity context = null;
    private DownloadManager downloadManager;
    private ApkFileDownloadCompleteReceiver downloadCompleteReceiver;
    private AlertDialog loadingDialog;
    /**
     * Id of the download this instance is waiting for; the receiver ignores completion broadcasts
     * with any other id.
     */
    private long downloadId;
    /**
     * Version text shown in the install prompt's title; it is set from server data, from the
     * cache, or from the downloaded archive's versionName.
     */
    private static String version;
    private VersionInfo versionInfo;

    private boolean isLocalApk = false;

    private VersionCheckUtil() {
    }

    /**
     * Creates the single instance lazily and rebinds it to the given activity on every call, so
     * dialogs and receiver registrations always use the activity passed most recently.
     */
    public static VersionCheckUtil getInstance(Activity context) {
        if (instance == null) {
            instance = new VersionCheckUtil();
        }
        instance.context = context;
        return instance;
    }

    /**
     * Unregisters the receiver from the current activity. Exceptions are swallowed because the
     * receiver may already be unregistered or registered on an earlier activity. The field is not
     * cleared afterwards.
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
     * 提示版本未升级，需要更新
     */
    private void showInstall(Context context, DownloadManager downloadManager, Long downId) {
        // Dismisses the button-less "please update" dialog from showUpDataDialog, which stays up
        // during a forced download, before the install prompt appears.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Stops prompts from stacking when several completions arrive; the field is reset only
        // when the upgrade button is pressed.
        if (updaDialog == null) {
            TextView title = new TextView(context);
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.BLACK);
            title.setText(context.getString(R.string.new_version) + " " + version);
            title.setTextSize(20);

            TextView msg = new TextView(context);
            msg.setTextColor(Color.BLACK);
            msg.setText("版本未升级，请更新");
            msg.setPadding(10, 10, 10, 10);
            msg.setGravity(Gravity.CENTER);
            msg.setTextSize(18);

            final AlertDialog.Builder mydialog = new AlertDialog.Builder(context)
                    .setCustomTitle(title)
                    .setView(msg)
                    .setPositiveButton(context.getString(R.string.upgrade), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Pressing upgrade restarts the whole check rather than installing
                            // directly, so the user goes back through the online or cached
                            // comparison.
                            checkForNewVersion();
                            updaDialog = null;
                        }
                    })
                    .setCancelable(false);
            updaDialog = mydialog.show();
        }
    }

    private AlertDialog updaDialog;

    /**
     * Converts the finished download's URI to a file path with FileHelper and opens it with the
     * APK MIME type. FLAG_ACTIVITY_NEW_TASK lets the installer start even when the given context
     * is not an activity.
     */
    private static void installApk(Context context, DownloadManager downloadManager, Long downId) {
        try {
            Uri uri = downloadManager.getUriForDownloadedFile(downId);
            // DownloadManager returns no URI unless the download finished successfully, so the
            // user gets a failure toast instead of an install.
            if (uri == null) {
                ToastUtil.showToast("下载失败");
                return;
            }
            String filename = FileHelper.getRealFilePath(context, uri);
            Intent intentInstall = new Intent();
            intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentInstall.setAction("android.intent.action.VIEW");
            intentInstall.setDataAndType(Uri.fromFile(new File(filename)), "application/vnd.android.package-archive");
            context.startActivity(intentInstall);
        } catch (Exception e) {
            ToastHelper.alert(context, e.getMessage());
            ExceptionUtil.showException(e);
        }
    }


    /**
     * 检测是否有新版本
     */
    public void checkForNewVersion() {
        // Online checks query the server silently; offline checks fall back to the cached version
        // data.
        if (NetUtil.isNetworkConnected(context)) {
            checkForNewVersion(true, VersionCheckUtil.HUIJU_APP_ID_ANDROID_APP);
        } else {
            checkForLocalVersion(true);
        }

    }

    public void checkForNewVersion(final boolean silence) {
        checkForNewVersion(silence, VersionCheckUtil.HUIJU_APP_ID_ANDROID_APP);
    }

    /**
     * On success, stores the response, runs the comparison, then records the version and caches
     * the data in UserVersionInfo for the offline path.
     */
    public void checkForNewVersion(final boolean silence, int appId) {
        VersionCheckHelper.getVersionData(context, new MBaseCallback<VersionInfoBean>(context) {
            @Override
            public void onSuccess(VersionInfoBean response) {
                versionInfo = response.getData();
                checkUpdataVersion(silence, versionInfo);
                version = versionInfo.getVersion();
                UserVersionInfo.getUserInfo(VersionCheckUtil.this.context).setVersionInfo(versionInfo);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Silent checks hide server errors; only explicit checks show them.
                if (!silence) {
                    ToastHelper.alert(VersionCheckUtil.this.context, msg);
                }
            }
        });

    }

    /**
     * Runs the comparison only when either the cached latest version or the cached forced version
     * is non-empty.
     */
    public void checkForLocalVersion(Boolean silence) {
        VersionInfo versionInfo = UserVersionInfo.getUserInfo(context).getVersionInfo();
        version = UserVersionInfo.getUserInfo(context).getVersion();
        String forceUpdateVersion = UserVersionInfo.getUserInfo(context).getForceUpdateVersion();
        if (!TextUtils.isEmpty(version) || !TextUtils.isEmpty(forceUpdateVersion)) {
            checkUpdataVersion(silence, versionInfo);
        }

    }

    /**
     * Versions are compared as packed ints. For example, latest "2.3.10" gives 0x02030A = 131850
     * and installed "2.3.9" gives 131849, so the update branch runs.
     */
    private void checkUpdataVersion(boolean silence, final VersionInfo versionInfo) {
        L.e("====Version--" + versionInfo.getVersion() + "==ForceUpdateVersion--" + versionInfo.getForceUpdateVersion() + "===getChangelog--" + versionInfo.getChangelog() + "===ForceUpdate--" + versionInfo.isForceUpdate() + "==Size" + versionInfo.getPackageSize());
        int latestVersion = appVersionToInt(versionInfo.getVersion());
        final int appVersion = appVersionToInt(Application.getAppVersion(context));
        final int forceUpdateVersion = appVersionToInt(versionInfo.getForceUpdateVersion());
        // An update counts as forced either when the server flags it or when the minimum required
        // version is above the installed one, e.g. 0x020400 against 0x020309.
        if (versionInfo.isForceUpdate() || forceUpdateVersion > appVersion) {
            isForceUpdate = true;
        }
        L.d("UserVersionInfo", "LatestVersion: " + latestVersion + "-------, appVersion: " + appVersion);
        if (latestVersion > appVersion) {
            // Lets the settings screen show that a newer version exists.
            NewSettingsActivity.newVersion = true;
            // show window for alert that a new version exists.
            if (getUpdaStatus(versionInfo)) {
                if (isForceUpdate) {
                    showUpDataDialog(versionInfo.getVersion());
                }
            } else {
                // The dialog is built on the UI thread through UIHandler, since the pool thread
                // cannot touch views.
                ThreadPool.threadPool(new Runnable() {
                    @Override
                    public void run() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                        .setTitle(context.getString(R.string.new_version) + " " + versionInfo.getVersion())
                                        .setMessage(versionInfo.getChangelog())
                                        .setIcon(R.drawable.updatex32)
                                        .setPositiveButton(context.getString(R.string.upgrade), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // For forced updates, a cancel-proof dialog with no
                                                // buttons stays open until showInstall dismisses it
                                                // when the download completes.
                                                if (isForceUpdate) {
                                                    showUpDataDialog(versionInfo.getVersion());
                                                }
                                                loadingApk(versionInfo);
                                            }
                                        })
                                        .setCancelable(false);
                                // "Not now" is offered only for optional updates; the condition
                                // matches the force test above.
                                if (!(versionInfo.isForceUpdate() || forceUpdateVersion > appVersion)) {
                                    builder.setNegativeButton(context.getString(R.string.not_now), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });
                                }
                                // Skips showing the dialog once the activity is finishing, because
                                // the dialog needs a live window.
                                if (context != null && !context.isFinishing()) {
                                    builder.create().show();
                                }
                            }
                        });

                    }
                });
            }
        } else {
            // Only explicit checks tell the user they already have the latest version.
            if (!silence) {
                ToastHelper.alert(context, context.getString(R.string.already_have_the_latest_version));
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with no buttons and keeps it in loadingDialog, so showInstall
     * can dismiss it later.
     */
    private void showUpDataDialog(String version) {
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
        final AlertDialog.Builder mydialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(msg)
                .setCancelable(false);
        loadingDialog = mydialog.show();
    }

    /**
     * 从服务器上下载apk
     */
    public void loadingApk(VersionInfo versionInfo) {
        // Registers a fresh completion receiver, enqueues the APK request and records its id both
        // in the field and in SPUtils. Any failure, such as a bad link, is shown as an alert.
        try {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Unregisters the previous receiver first, so a single completion does not start two
            // installs.
            destroy();
            downloadCompleteReceiver = new VersionCheckUtil.ApkFileDownloadCompleteReceiver();
            context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(versionInfo.getDownloadLink()));
            down.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            //在通知栏中显示，默认就是显示的
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            down.setTitle(context.getString(R.string.download_title));
            down.setDescription(versionInfo.getChangelog());
            down.setVisibleInDownloadsUi(true);
            down.setDestinationInExternalFilesDir(context, null, "braderex.apk");
            downloadId = downloadManager.enqueue(down);
            // Persisted so getUpdaStatus can find this download after a restart.
            SPUtils.put(EXTRA_DOWNLOAD_ID, downloadId);
        } catch (Exception e) {
            ToastHelper.alert(context, e.getMessage());
            ExceptionUtil.showException(e);
        }

    }

    /**
     * 将字符串的版本号转换成int
     */
    public static int appVersionToInt(String ver_str) {
        // Packs the first three dotted parts into one int, major in bits 16 to 23, minor in 8 to
        // 15 and patch in 0 to 7. Each part keeps only its low 8 bits. For example, "1.2.3" gives
        // 0x010203 = 66051.
        return bytesToInt(versionToBytesByReg(ver_str));
    }

    private static int bytesToInt(byte[] bytes) {
        // Masking after each shift cancels sign extension. For example, byte (byte)200 is -56, and
        // (-56 << 8) & 0xFF00 gives 0xC800.
        int addr = bytes[2] & 0xFF;
        addr |= ((bytes[1] << 8) & 0xFF00);
        addr |= ((bytes[0] << 16) & 0xFF0000);

        return addr;
    }

    private static byte[] versionToBytesByReg(String version) {
        byte[] ret = new byte[4];
        try {
            // Parts parsed before an error are kept and the rest stay 0. For example, "2.3" gives
            // 0x020300, "2.3.4-beta" gives 0x020300, and null gives 0.
            String[] versionArr = version.split("\\.");
            ret[0] = (byte) (Integer.parseInt(versionArr[0]) & 0xFF);
            ret[1] = (byte) (Integer.parseInt(versionArr[1]) & 0xFF);
            ret[2] = (byte) (Integer.parseInt(versionArr[2]) & 0xFF);
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * 接收下载完成后的intents
     *
     */
    private class ApkFileDownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * Reacts only to completion broadcasts whose id equals downloadId. A forced update first
         * shows the non-cancelable prompt, and the installer is opened in both cases.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction() == null) {
                    return;
                }

                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // A broadcast without the id extra yields -1.
                    long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    L.e(downId + "===" + downloadId);
                    if (downId == downloadId) {
                        if (isForceUpdate) {
                            showInstall(context, downloadManager, downId);
                        }
                        installApk(context, downloadManager, downId);

                    }
                }
            }
        }
    }

    /**
     * Registers the completion receiver, then queries the stored download id. Returns true only
     * while that download is running, adopting its id as downloadId so the receiver will match it.
     * A missing row, a finished download or any other status gives false. The cursor is closed on
     * every path.
     */
    public Boolean getUpdaStatus(final VersionInfo versionInfo) {
        Boolean b = false;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        destroy();
        downloadCompleteReceiver = new VersionCheckUtil.ApkFileDownloadCompleteReceiver();
        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        Long downloadId = SPUtils.getLong(EXTRA_DOWNLOAD_ID);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (c != null) {
                c.close();
            }
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    this.downloadId = downloadId;
                    b = true;
                    break;
                // A finished earlier download gives false, so the caller offers the upgrade again
                // and loadingApk downloads it anew.
                case DownloadManager.STATUS_SUCCESSFUL:

                    break;
                default:
                    b = false;
                    break;
            }

        } else if (c != null) {
            c.close();
        }
        return b;
    }

    /**
     * Adopts the stored download if it is still running; in any other status, or with no row, it
     * starts a new download. It relies on downloadManager having been set by loadingApk or
     * getUpdaStatus.
     */
    public void getStatus(Context conntext, VersionInfo versionInfo) {


        Long downloadId = SPUtils.getLong(EXTRA_DOWNLOAD_ID);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    this.downloadId = downloadId;
                    break;

                case DownloadManager.STATUS_SUCCESSFUL:
                default:
                    loadingApk(versionInfo);
                    break;
            }
            if (c != null) {
                c.close();
            }
        } else {
            if (c != null) {
                c.close();
            }
            loadingApk(versionInfo);
        }


    }

    /**
     * Reads versionName from the downloaded archive. If it is newer than the installed app, the
     * install starts, or the blocking prompt appears for forced updates. Otherwise the download is
     * removed, which deletes its file, and false is returned. It requires downloadManager to have
     * been set earlier.
     */
    public Boolean checkLoadApkStatus(VersionInfo versionInfo) {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        Boolean b = false;
        if (uri == null) {
            b = false;
        } else {
            String path = FileHelper.getRealFilePath(context, uri);
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (info == null) {
                b = false;
            } else {
                String localVer = info.versionName;
                version = info.versionName;
                int localVersion = appVersionToInt(localVer);
                int appVers = appVersionToInt(Application.getAppVersion(context));
                if (localVersion > appVers) {
                    if (isForceUpdate) {
                        showInstall(context, downloadManager, downloadId);
                    } else {
                        installApk(context, downloadManager, downloadId);
                    }

                    b = true;
                } else {
                    b = false;
                    downloadManager.remove(downloadId);
                }
            }
        }
        return b;

    }

}
