package com.braderex.app.lib.common.module.main.bean;

/**
 * Description: 版本更新信息
 * version / forceUpdateVersion are dotted version names ("1.2.3"); forceUpdate forces the update
 * whatever the versions; packageSize is the size of the update package in bytes, as text.
 */
public class VersionInfo {

    //最新版本号
    private String version;
    //低于此版本需强制更新
    private String forceUpdateVersion;
    //是否强制更新
    private boolean forceUpdate;
    //更新说明
    private String changelog;
    //安装包下载地址
    private String downloadLink;
    //安装包大小
    private String packageSize;

    public String getVersion() {
        return version;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setForceUpdateVersion(String forceUpdateVersion) {
        this.forceUpdateVersion = forceUpdateVersion;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }
}
