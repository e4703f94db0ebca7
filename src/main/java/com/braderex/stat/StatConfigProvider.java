/*
 * Holds analytics settings in one lazily created singleton, which callers fill through chained
 * setters and then hand to AnalyticsService through init. Getters fill in defaults when a value is
 * missing: user id and version name fall back to "0", channel to "hjw", and app id to the
 * application's package name. The upload policy defaults to REALTIME or APPSTART, depending on the
 * debug flag. The application set by init or setApplication backs getContext, so getAppId and
 * getContext need it set first.
 */
package com.braderex.stat;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.braderex.stat.upload.IUpload;
import com.braderex.stat.upload.UploadPolicy;
import com.braderex.stat.utils.StatLog;

public class StatConfigProvider {
    private String userId = "0";
    private String appId;
    private String cityId;
    private String appChannel;
    private String appVersionName;

    private UploadPolicy uploadPolicy;

    private Application application;
    private IUpload mUploader;

    /**
     * volatile, so a flag written on one thread is seen by reads on other threads.
     */
    private volatile boolean isDebug = false;
    private volatile boolean enableAnalyticsService = false;

    /**
     * The analytics host is the setting "stat.domain" (a system property), as Api.defaultGlobalDomain is "api.domain".
     */
    private String postUrl = System.getProperty("stat.domain", "https://m.analytics.example") + "/move-stats/statistical";


    /**
     * Evaluates to 300000; getTimeInterval and getUploadTimeInterval both return this same field.
     */
    private long uploadTimeInterval = 5 * 60 * 1000;
    private int uploadFixedNumber = 30;

    private int maxPostDataCount = 100;

    private long onceTimeInterval = 0;


    private StatConfigProvider() {
    }

    /**
     * Holder idiom: the JVM creates sInstance when InstanceHolder is first loaded, on the first
     * call here, and class initialisation makes that happen exactly once across threads.
     */
    public static StatConfigProvider instance() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private final static StatConfigProvider sInstance = new StatConfigProvider();
    }

    public void init(Application app){
        // A null app is only logged; any application stored earlier is kept and AnalyticsService
        // is not initialised.
        if(app == null){
             StatLog.error("Analytices Service init error: application can not be null");
        }else{
            application = app;
            // Setters called before this line are visible to initialise; since initialise runs
            // only once, a second init call just replaces the stored application.
            AnalyticsService.initialise(instance());
        }
    }

    public StatConfigProvider setAppId(String appId){
        this.appId = appId;
        return this;
    }

    public StatConfigProvider setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public StatConfigProvider setApplication(Application application){
        this.application = application;
        return this;
    }

    public StatConfigProvider setChannel(String channel){
        this.appChannel = channel;
        return this;
    }

    public StatConfigProvider setVersionName(String versionName){
        this.appVersionName = versionName;
        return this;
    }

    public StatConfigProvider setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public StatConfigProvider setUploadPolicy(UploadPolicy policy){
        this.uploadPolicy = policy;
        return this;
    }

    public StatConfigProvider setUploader(IUpload uploader){
        this.mUploader = uploader;
        return this;
    }

    public StatConfigProvider setUploadTimeInterval(long uploadTimeInterval) {
        this.uploadTimeInterval = uploadTimeInterval;
        return this;
    }

    public StatConfigProvider setUploadFixedNumber(int uploadFixedNumber) {
        this.uploadFixedNumber = uploadFixedNumber;
        return this;
    }

    /**
     * 如果设置为true，且没有设置uploadPolicy，则使用REALTIME
     *
     * @param debug
     * @return
     */
    public StatConfigProvider setDebug(boolean debug){
        this.isDebug = debug;
        return this;
    }

    public StatConfigProvider setAnalyticesServiceEnable(boolean enable){
        this.enableAnalyticsService = enable;
        return this;
    }

    public StatConfigProvider setPostUrl(String url) {
        postUrl = url;
        return this;
    }

    public boolean isEnableAnalytics(){
        return enableAnalyticsService;
    }

    public boolean isDebug(){
        return isDebug;
    }

    public IUpload getUploader(){
        return mUploader;
    }

    public UploadPolicy getUploadPolicy(){
        // The chosen default is stored back into uploadPolicy, so setDebug after the first call no
        // longer changes it; for example, debug true at the first call keeps REALTIME from then
        // on.
        if(this.uploadPolicy == null){
            this.uploadPolicy = isDebug()? UploadPolicy.REALTIME:UploadPolicy.APPSTART;
        }

        return this.uploadPolicy;
    }

    public int getFixedNumber(){
        return uploadFixedNumber;
    }

    public long getTimeInterval(){
        return uploadTimeInterval;
    }

    public String getUserId() {
        // Null and empty both map to "0", so setUserId("") behaves like the default.
        return userId == null || userId.length() == 0 ? "0" : userId;
    }

    public String getAppId() {
        // The fallback goes through getContext, so with no application set this throws a
        // NullPointerException instead of returning a default.
        return appId == null || appId.length() == 0 ? getContext().getPackageName() : appId;
    }

    public String getChannel() {
        return appChannel == null || appChannel.length() == 0? "hjw":appChannel;
    }

    public long getOnceTimeInterval() {
        return onceTimeInterval;
    }

    public String getVersionName(){
        // TextUtils.isEmpty treats null and "" alike, giving "0" for both.
        return TextUtils.isEmpty(this.appVersionName) ? "0" : this.appVersionName;
    }

    public String getCityId() {
        return cityId;
    }

    public int getMaxPostDataCount() {
        return maxPostDataCount;
    }

    public long getUploadTimeInterval()
    {return uploadTimeInterval;}

    public String getPostUrl() {
        return postUrl;
    }

    public Context getContext(){
        // application must be non-null here; only init and setApplication assign it.
        return application.getApplicationContext();
    }

    public Application getApplication(){
        return application;
    }

}
