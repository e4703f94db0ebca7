/*
 * Stores the result of the latest version check in a private shared-preferences file named
 * "versionInfo" and rebuilds it on request. A single lazily created instance holds the preferences
 * and one editor. setVersionInfo copies each VersionInfo field into its own key, and
 * getVersionInfo reads the keys back into a new object. Missing keys read as empty strings and
 * false, which are also the values clear writes.
 */
package com.braderex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braderex.app.lib.common.module.main.bean.VersionInfo;

public class UserVersionInfo {
	private static UserVersionInfo versionInfo;
	
	/**
	 * Set only from the first getUserInfo call; contexts passed to later calls are ignored because
	 * the instance already exists.
	 */
	private Context context;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	
	private UserVersionInfo(Context context) {
		this.context = context;
		sharedPreferences = context.getSharedPreferences("versionInfo",
			Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();
	}
	
	/**
	 * Double-checked creation: the outer test skips the lock once the instance exists, and the
	 * inner test stops two racing threads from both constructing it.
	 */
	public static UserVersionInfo getUserInfo(Context context){
		if (null == versionInfo) {
			synchronized (UserVersionInfo.class) {
				if (null == versionInfo) {
					versionInfo = new UserVersionInfo(context);
				}
			}
		}
		return versionInfo;
	}
	
	/**
	 * Each setter commits on its own, so this performs six synchronous commits. A null bean throws
	 * before anything is written.
	 */
	public void setVersionInfo(VersionInfo bean){
		setForceUpdate(bean.isForceUpdate());
		setVersion(bean.getVersion());
		setChangLog(bean.getChangelog());
		setDownloadLink(bean.getDownloadLink());
		setForceUpdateVersion(bean.getForceUpdateVersion());
		setPackageSize(bean.getPackageSize());
		
	}
	
	public VersionInfo getVersionInfo(){
        VersionInfo bean = new VersionInfo();
        bean.setForceUpdateVersion(getForceUpdateVersion());
        bean.setForceUpdate(getForceUpdate());
        bean.setVersion(getVersion());
        bean.setDownloadLink(getDownloadLink());
        bean.setChangelog(getChangLog());
       
        bean.setPackageSize(getPackageSize());
        return bean;
	}
	
	/**
	 * 版本升级的文件大小
	 * @param packageSize
	 */
	public void setPackageSize(String packageSize){
		editor.putString("packageSize", packageSize);
		editor.commit();
	}
	
	public String getPackageSize(){
		return sharedPreferences.getString("packageSize", "");
	}
	
	/**
	 * 强制升级版本
	 * @param version
	 */
	public void setForceUpdateVersion(String version){
		editor.putString("forceUpdateVersion", version);
		editor.commit();
	}
	
	public String getForceUpdateVersion(){
		return sharedPreferences.getString("forceUpdateVersion", "");
	}
	
	/**
	 * 下载地址
	 * @param downloadLink
	 */
	public void setDownloadLink(String downloadLink){
		editor.putString("downloadLink", downloadLink);
		editor.commit();
	}
	
	public String getDownloadLink(){
		return sharedPreferences.getString("downloadLink", "");
	}
	
	/**
	 * 版本更新日志
	 * @param log
	 */
	public void setChangLog(String log){
		editor.putString("changelog",log);
		editor.commit();
	}
	public String getChangLog(){
		return sharedPreferences.getString("changelog", "");
	}
	/**
	 * 设置版本号
	 */
	public void setVersion(String version){
		editor.putString("version", version);
		editor.commit();
	}
	
	public String getVersion(){
		return sharedPreferences.getString("version", "");
	}
	
	/**
	 * 是否强制升级
	 * @param force
	 */
	public void setForceUpdate(boolean force){
		editor.putBoolean("isForceUpdate", force);
		editor.commit();
	}
	
	/**
	 * Never null here, because the primitive result of getBoolean is autoboxed.
	 */
	public Boolean getForceUpdate(){
		return sharedPreferences.getBoolean("isForceUpdate", false);
	}
	
	/**
	 * Writes the defaults rather than removing the keys, so afterwards getVersionInfo returns the
	 * same values as when nothing was ever stored.
	 */
	public void clear(){
		setChangLog("");
		setDownloadLink("");
		setForceUpdate(false);
		setPackageSize("");
		setVersion("");
		setForceUpdateVersion("");
	}
	
}
