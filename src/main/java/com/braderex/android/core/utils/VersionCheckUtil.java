/*
 * Checks the server's latest version against the installed one, offers an upgrade dialog,
 * downloads the APK through DownloadManager and opens the installer when that download completes.
 * One shared instance holds the current Activity, the DownloadManager, the pending download id and
 * the completion receiver, so getInstance must be called before checkForNewVersion to set the
 * context. Version strings are packed into ints as major<<16 | minor<<8 | patch, so a plain
 * integer comparison orders them. The receiver is registered when the user taps upgrade and
 * unregistered either when its own download completes or in destroy().
 */
package com.braderex.android.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.qualenor.androidutils.Application;
import com.qualenor.androidutils.IO.LogCat;
import com.qualenor.androidutils.UIHandler;
import com.qualenor.androidutils.exception.ExceptionUtil;
import com.qualenor.androidutils.pool.ThreadPool;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.R;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.VersionCheckAPI;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.VersionInfoResp;
import com.braderex.common.basic.util.FileHelper;

import java.io.File;

public class VersionCheckUtil {
	
	/**
	 * App ids passed to the version-check API; the zero- and one-argument checkForNewVersion
	 * overloads use HUIJU_APP_ID_ANDROID_APP (0).
	 */
	public static final int HUIJU_APP_ID_ANDROID_APP = 0;
	public static final int HUIJU_APP_ID_IOS_APP = 1;
	public static final int HUIJU_APP_ID_ANDROID_MERCHANT = 2;
	public static final int HUIJU_APP_ID_IOS_MERCHANT = 3;
	public static final String PARAM_HAS_NEW_VERSION = "hasSentNewVersionAPI";
	/**
	 * Set when the user taps upgrade and read later by the completion receiver to resolve the
	 * downloaded file.
	 */
	private DownloadManager downloadManager;
    private ApkFileDownloadCompleteReceiver downloadCompleteReceiver;
	/**
	 * Id returned by enqueue; the receiver ignores completion broadcasts for any other download
	 * id.
	 */
	private long downloadId;
	private Activity context = null;
	/**
	 * Single shared instance; each getInstance call replaces context with the caller's Activity,
	 * so dialogs, toasts and receiver registration use whichever Activity called last.
	 */
	private static VersionCheckUtil instance = null;

	private VersionCheckUtil()
	{}
	public static VersionCheckUtil getInstance(Activity context)
	{
		if(instance==null)
			instance = new VersionCheckUtil();
		instance.context = context;
		return instance;
	}

    /**
     * 将字符串转换为字节
     *
     * @param versionString
     * @return
     */
	private static byte[] versionToBytesByReg(String versionString) {
		// The fourth byte is never written and stays 0, and parsing stops at the first part that
		// is missing or not a number, leaving later bytes 0: "1.2" gives [1,2,0,0], "1.x.3" gives
		// [1,0,0,0], and a null string gives all zeros.
		byte[] ret = new byte[4];
		try {
			String[] versionArr = versionString.split("\\.");
			// Only the low 8 bits of each part are kept, so each part is meaningful in the range 0
			// to 255; parts after the third are ignored.
			ret[0] = (byte) (Integer.parseInt(versionArr[0]) & 0xFF);
			ret[1] = (byte) (Integer.parseInt(versionArr[1]) & 0xFF);
			ret[2] = (byte) (Integer.parseInt(versionArr[2]) & 0xFF);
		} catch (Exception e) {
		}
		return ret;
	}

    /**
     * 将字节转换为整形
     *
     * @param bytes
     * @return
     */
	private static int bytesToInt(byte[] bytes) {
		// Packs the bytes as major<<16 | minor<<8 | patch, e.g. [2,10,3] gives 131072 + 2560 + 3 =
		// 133635. The masks undo sign extension: a part of 200 is stored as byte -56, and without
		// & 0xFF00 its shifted value would set all the high bits.
		int addr = bytes[2] & 0xFF;
		addr |= ((bytes[1] << 8) & 0xFF00);
		addr |= ((bytes[0] << 16) & 0xFF0000);
		return addr;
	}

    /**
     * 将版本转换为整形
     * @param version
     * @return
     */
	private static int appVersionToInt(String version)
	{
		// A higher result means a newer version while every part fits in 0 to 255, e.g. 1.10.0
		// (68096) is greater than 1.9.9 (67849).
		return bytesToInt(versionToBytesByReg(version));
	}

	
    /*
     * 检查新版本
     */
	public void checkForNewVersion() {
		// Silent check for the Android app id: no toast when already up to date or when the
		// request fails.
		checkForNewVersion(true,HUIJU_APP_ID_ANDROID_APP);
	}

    /**
     * 检查版本更新
     *
     * @param silence
     */
	public void checkForNewVersion(boolean silence) {
		checkForNewVersion(silence,HUIJU_APP_ID_ANDROID_APP);
	}

    /*
     * 检查新版本
     */
	public void checkForNewVersion(final boolean silence,int appId)
	{
		// Asynchronous; the listener below runs later and reads the outer context field at that
		// time, not when the check was started.
		VersionCheckAPI.getInstance(context).checkVersion(appId, new APIListener<VersionInfoResp>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(VersionInfoResp t) {
                // Server and installed versions are compared as packed ints; only a strictly
                // greater server version shows the dialog, equal or older falls to the toast
                // branch.
                int len1 = appVersionToInt(t.getData().getVersion());
                int len2 = appVersionToInt(Application.getAppVersion(context));
                LogCat.d("VersionInfo", "LatestVersion: " + len1 + "-------" + ", appVersion: " + len2);
                final VersionInfo versionInfo = t.getData();
                if (len1 > len2) {
                    // Dialog building is deferred: a pool thread only posts the work to UIHandler,
                    // where the builder and show calls run.
                    ThreadPool.threadPool(new Runnable() {
                        @Override
                        public void run() {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Built with setCancelable(false), so back presses and outside
                                    // taps cannot dismiss it and the user has to choose a button.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            context)
                                            .setTitle(
                                                    context.getString(R.string.new_version)
                                                            + " "
                                                            + versionInfo
                                                            .getVersion())
                                            .setMessage(
                                                    versionInfo
                                                            .getChangelog())
                                            .setIcon(
                                                    R.drawable.updatex32)
                                            .setPositiveButton(
                                                    context.getString(R.string.upgrade),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int which) {
                                                            try {
                                                                downloadManager = (DownloadManager) context
                                                                        .getSystemService(Context.DOWNLOAD_SERVICE);
                                                                // Drops a receiver left over from an earlier tap so
                                                                // only one is registered; the exception for an
                                                                // already-unregistered receiver is ignored.
                                                                if (downloadCompleteReceiver != null) {
                                                                    try {
                                                                        context.unregisterReceiver(downloadCompleteReceiver);
                                                                    } catch (Exception ignored) {}
                                                                }
                                                                downloadCompleteReceiver = new ApkFileDownloadCompleteReceiver();

                                                                // Registered before enqueue so the receiver is
                                                                // already in place when this download's completion
                                                                // broadcast is sent.
                                                                context.registerReceiver(
                                                                        downloadCompleteReceiver,
                                                                        new IntentFilter(
                                                                                DownloadManager.ACTION_DOWNLOAD_COMPLETE));

                                                                DownloadManager.Request down = new DownloadManager.Request(
                                                                        Uri.parse(versionInfo
                                                                                .getDownloadLink()));
                                                                // Allows mobile data as well as Wi-Fi, and shows a
                                                                // system notification titled with download_title and
                                                                // described by the changelog.
                                                                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                                                                        | DownloadManager.Request.NETWORK_WIFI);
                                                                down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                                                                down.setTitle(context.getString(R.string.download_title));
                                                                down.setDescription(versionInfo
                                                                        .getChangelog());
                                                                down.setVisibleInDownloadsUi(true);

                                                                // A null type puts braderex.apk at the root of this
                                                                // app's external files directory.
                                                                down.setDestinationInExternalFilesDir(
                                                                        context,
                                                                        null,
                                                                        "braderex.apk");

                                                                // Kept so the receiver can tell this download's
                                                                // completion broadcast from others.
                                                                downloadId = downloadManager
                                                                        .enqueue(down);
                                                            } catch (Exception e) {
                                                                // Any failure, such as a link
                                                                // DownloadManager.Request rejects, is shown as a
                                                                // toast and reported rather than rethrown.
                                                                ToastHelper.alert(context, e.getMessage());
                                                                ExceptionUtil.showException(e);
                                                            }
                                                        }
                                                    }).setCancelable(false);

                                    // A forced update gets no "not now" button, and since the
                                    // dialog is not cancelable, upgrading is the only way out.
                                    if (!versionInfo.isForceUpdate()) {
                                        builder.setNegativeButton(
                                                context.getString(R.string.not_now),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                    }
                                                });
                                    }
                                    // Skips showing when the Activity is finishing, because the
                                    // dialog would be attached to that Activity's window.
                                    if (context != null
                                            && !context.isFinishing()) {
                                        builder.create().show();
                                    }
                                }
                            });
                        }
                    });

                } else if (!silence) {
                    // Only a manual, non-silent check tells the user the app is already current.
                    ToastHelper.alert(context,
                            context.getString(R.string.already_have_the_latest_version));
                }
            }


            @Override
            public void onFail(ApiException e) {
                // Request failures are shown only when the check was manual.
                if (!silence)
                    ToastHelper.alert(context, e.getMessage());
            }

        });
	}
	
	/*
	 * 销毁
	 */
	public void destroy()
	{
		// Releases the completion receiver when the owning Activity goes away; the exception for a
		// receiver that already unregistered itself is swallowed.
		if(downloadCompleteReceiver != null)
		{
			try
			{
				context.unregisterReceiver(downloadCompleteReceiver);
			}catch(Exception e){}		
		}
	}
	
	/*
	 * 安装升级广播
	 */
    private class ApkFileDownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        // Ignores any broadcast that is not a download completion.
        if (intent == null || intent.getAction()==null || !intent.getAction().equals(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            return;
        }
		// -1 is used when the extra is missing; any id other than the one from enqueue returns
		// here, so other or earlier downloads do not start an install.
		long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downId != downloadId) {
            return;
        }
        try {
            // Unregisters through the outer Activity, the context it was registered with, not the
            // onReceive context parameter.
            VersionCheckUtil.this.context.unregisterReceiver(this);
        } catch (Exception ignored) {}
        // Clears the field only if no newer receiver has replaced this one, so a later
        // registration stays reachable by destroy().
        if (downloadCompleteReceiver == this) {
            downloadCompleteReceiver = null;
        }
        try{
	        // Turns the download id into a content Uri and then into a real file path for the
	        // install intent.
	        Uri uri = downloadManager.getUriForDownloadedFile(downId);
	        String filename = FileHelper.getRealFilePath(context, uri);
	        Intent intentInstall = new Intent();
	        // NEW_TASK is set because the receiver's context is not necessarily an Activity.
	        intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intentInstall.setAction(Intent.ACTION_VIEW);
	        // Opens the file with the APK MIME type so the system package installer handles it.
	        intentInstall.setDataAndType(Uri.fromFile(new File(filename)),
                    "application/vnd.android.package-archive");
	        context.startActivity(intentInstall);
			} catch (Exception e) {
				// Any failure resolving the file or starting the installer is shown as a toast and
				// reported.
				ToastHelper.alert(context, e.getMessage());
                ExceptionUtil.showException(e);
			}
        }
    }
}
