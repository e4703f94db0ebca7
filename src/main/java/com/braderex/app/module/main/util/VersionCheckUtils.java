/*
 * Handles in-app updates. checkVersion registers a download-complete receiver and fetches the
 * server's version info. promptUpdate compares packed version numbers, marks a forced update, and
 * either adopts an already running download or shows an upgrade dialog. downloadApk enqueues the
 * APK with DownloadManager, keeping the id in a field and in SharedPreUtils. The receiver matches
 * that id and calls installApk, which checks package name and signature before launching the
 * system installer. The instance fields link these steps, and unregister must be called to release
 * the receiver.
 */
package com.braderex.app.module.main.util;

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
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.main.bean.VersionInfo;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.FileHelper;
import com.braderex.common.basic.util.SharedPreUtils;

import java.io.File;
import java.util.Arrays;

public class VersionCheckUtils {

	/**
	 * Each call builds a new object, so the download id, receiver and forceUpdate flag belong to
	 * that instance only.
	 */
	public static VersionCheckUtils newInstance() {
		return new VersionCheckUtils();
	}

	private VersionCheckUtils() {
		downloadIdKey = "downloadId";
	}

	/**
	 * Set to true in promptUpdate and never reset. It is read by the upgrade button and by
	 * installApk.
	 */
	private boolean forceUpdate;
	private DownloadManager downloadManager;
	/**
	 * Id the receiver waits for. downloadApk sets it, or isDownloadComplete when adopting a
	 * running download. It stays 0 until then.
	 */
	private long downloadId;
	/**
	 * SharedPreUtils key that keeps the last enqueued id across launches, so a later run can
	 * cancel or adopt that download.
	 */
	private final String downloadIdKey;
	private ApkFileDownloadCompleteReceiver downloadReceiver;

	public void checkVersion(final BaseMvpActivity activity){
		try {
			//注册下载监听广播
			downloadReceiver = new ApkFileDownloadCompleteReceiver();
			// The receiver is tied to this activity and stays registered until unregister is
			// called.
			activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

			//检验最新版本
			ServiceManager.getMainModule().checkVersion()
					.compose(activity.bindToLifecycle())
					.compose(ResultTransformer.<VersionInfo>unwrapResult())
					.subscribe(new CommonObserver<VersionInfo>() {
						@Override
						public void onSuccess(VersionInfo versionInfo) {
							promptUpdate(activity, versionInfo);
						}
					});
		}catch (Throwable t){
			AppContext.logger().e("注册apk下载广播失败exception:" + t.getMessage());
		}
	}


	private class ApkFileDownloadCompleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent == null || intent.getAction() == null
					|| !intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
				return;
			}
			// DownloadManager reports every completed download the same way. Only the id this
			// instance enqueued or adopted leads on to install; -1 means the extra is missing.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			AppContext.logger().e(id + "===" + downloadId);
			if (id != downloadId) {
				return;
			}
			installApk(context, downloadManager, id);
		}
	}

	/**
	 * apk下载完成后进行安装操作
	 *
	 * @param context
	 */
	private void installApk(Context context, DownloadManager manager, Long id) {
		try {
			// DownloadManager returns null when the download did not finish successfully.
			Uri fileUri = manager.getUriForDownloadedFile(id);
			if(fileUri == null) {
				SimpleToast.showToast("下载失败");
				return;
			}
			String filePath = FileHelper.getRealFilePath(context, fileUri);
			File file = new File(filePath);
			// Installation is refused unless the APK's package name and signing certificates match
			// the running app.
			if (!hasSameSignature(context, filePath)) {
				SimpleToast.showToast("下载失败");
				return;
			}
			// A forced update closes the current screen before handing off to the installer.
			if (forceUpdate) {
				//如果是强制升级，安装apk前finish当前Activity
				((AppCompatActivity)context).finish();
			}
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
				Uri apkUri =
						FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file); //在AndroidManifest中的android:authorities值
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}
			context.startActivity(intent);
		} catch (Exception e) {
			SimpleToast.showToast(e.getMessage());
			AppContext.logger().e(e.getMessage());
		}
	}

	/**
	 * Returns false when the archive can't be parsed or either side has no signatures.
	 * Arrays.equals compares the certificate arrays element by element and in order.
	 */
	private static boolean hasSameSignature(Context context, String apkPath) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null) {
				return false;
			}
			return context.getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 弹出版本更新的通知弹窗
	 *
	 * @param activity
	 * @param versionLog 版本号
	 */
	private void showVersionDialog(final BaseMvpActivity activity, String versionLog) {
		final TextView dlgTitle = new TextView(activity);
		dlgTitle.setPadding(10, 10, 10, 10);
		dlgTitle.setGravity(Gravity.CENTER);
		dlgTitle.setTextColor(Color.BLACK);
		String text = activity.getString(R.string.new_version) + " " + versionLog;
		dlgTitle.setText(text);
		dlgTitle.setTextSize(20);
		TextView saveTextView = new TextView(activity);
		saveTextView.setTextColor(Color.BLACK);
		saveTextView.setText(activity.getString(R.string.tv_please_updata));
		saveTextView.setPadding(10, 10, 10, 10);
		saveTextView.setGravity(Gravity.CENTER);
		saveTextView.setTextSize(18);
		new AlertDialog.Builder(activity).setCustomTitle(dlgTitle).setView(saveTextView).setCancelable(false).show();

	}

	/**
	 * Example: server "1.3.0" packs to 66304 and app "1.2.5" to 66053, so a prompt appears. A
	 * force version of "1.3.0" above the app's version also sets forceUpdate.
	 */
	private void promptUpdate(final BaseMvpActivity activity, final VersionInfo versionInfo) {
		int latestVersion = versionToInt(versionInfo.getVersion());
		int appVersion = versionToInt(AppInfo.getVersionName() + "");
		int forceVersion = versionToInt(versionInfo.getForceUpdateVersion());

		if (versionInfo.isForceUpdate() || forceVersion > appVersion) {
			forceUpdate = true;
		}
		AppContext.logger().e("UserVersionInfo",
				"LatestVersion: " + latestVersion + "-------, appVersion: " + appVersion);
		if (latestVersion > appVersion) {
				// A stored download still running is adopted instead, and no new prompt is shown.
				if(isDownloadComplete(activity,versionInfo,forceUpdate)){
					return;
				}
			AlertDialog.Builder builder =
					new AlertDialog.Builder(activity).setTitle(
							activity.getString(R.string.new_version) + " " + versionInfo.getVersion())
							.setMessage(versionInfo.getChangelog()).setIcon(R.drawable.service_robot_grady)
							.setPositiveButton(activity.getString(R.string.upgrade), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (forceUpdate){
										showVersionDialog(activity, versionInfo.getVersion());
									}
									downloadApk(activity, versionInfo, true);
								}
							}).setCancelable(false);
			// The dismiss button is offered exactly when the force condition above is false.
			if (!versionInfo.isForceUpdate() && forceVersion <= appVersion){
				builder.setNegativeButton(activity.getString(R.string.not_now), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
			}

			if(activity != null && !activity.isFinishing()) {
				builder.create().show();
			}
		}
	}


	// 开启Apk服务下载
	public void downloadApk(Activity activity, VersionInfo versionInfo, boolean isForceUpdate) {
		// DownloadManager.remove cancels the previous download and deletes its file, so only one
		// copy of the APK is kept.
		try {
			downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
			long id = (long) SharedPreUtils.getParam(downloadIdKey,-1L);
			if(id != -1){
				downloadManager.remove(id);
			}
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getDownloadLink()));
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			request.setTitle(activity.getString(R.string.download_title));
			request.setDescription(versionInfo.getChangelog());
			request.setVisibleInDownloadsUi(true);

			// 设置下载路径
			request.setDestinationInExternalFilesDir(activity, null, "braderex.apk");
			// The id goes to the field for the receiver and to preferences for the next launch.
			downloadId = downloadManager.enqueue(request);
			SharedPreUtils.putParam(downloadIdKey,downloadId);

		} catch (Exception e) {
			SimpleToast.showToast(e.getMessage());
		}
	}

	/**
	 * 判断上次的下载是否仍在进行中
	 * @param activity
	 * @param versionInfo
	 * @param forceUpdate
	 * @return
	 */
	public Boolean isDownloadComplete(BaseMvpActivity activity,VersionInfo versionInfo,boolean forceUpdate){

		downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

		//注册下载监听广播
		if (downloadReceiver == null) {
			downloadReceiver = new ApkFileDownloadCompleteReceiver();
			activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}

		long id = (long) SharedPreUtils.getParam(downloadIdKey,-1L);
		if(id != -1) {
			DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
			Cursor cursor = downloadManager.query(query);
			if (cursor != null && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
				int status = cursor.getInt(columnIndex);
				if (cursor != null) {
					cursor.close();
				}
				if (status == DownloadManager.STATUS_RUNNING) {
					downloadId = id;
					if (forceUpdate){
						showVersionDialog(activity, versionInfo.getVersion());
					}
					return true;
				}
			} else if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	/**
	 * "1.2.3" becomes (1<<16)|(2<<8)|3 = 66051, so larger versions compare greater as ints.
	 */
	public static int versionToInt(String version) {
		return packVersionBytes(parseVersionBytes(version));
	}

	private static int packVersionBytes(byte[] v) {
		// The masks undo the sign extension of bytes above 127. For example, (byte)200 still
		// contributes 200<<16.
		return ((v[0] << 16) & 0xFF0000) | ((v[1] << 8) & 0xFF00) | (v[2] & 0xFF);
	}

	private static byte[] parseVersionBytes(String version) {
		byte[] v = new byte[4];
		try {
			// Parsing stops at the first failure, and segments not yet set stay 0. So "1.2" gives
			// {1,2,0}, packed 66048, and a null version packs to 0.
			String[] segs = version.split("\\.");
			v[0] = (byte) (Integer.parseInt(segs[0]) & 0xFF);
			v[1] = (byte) (Integer.parseInt(segs[1]) & 0xFF);
			v[2] = (byte) (Integer.parseInt(segs[2]) & 0xFF);
		} catch (Exception e) {
		}
		return v;
	}


	/**
	 * Clearing the field makes a second call do nothing. Errors from unregisterReceiver are
	 * ignored.
	 */
	public void unregister(BaseMvpActivity activity) {
		if (downloadReceiver != null) {
			try {
				activity.unregisterReceiver(downloadReceiver);
			} catch (Exception e) {
			}
			downloadReceiver = null;
		}
	}
}
