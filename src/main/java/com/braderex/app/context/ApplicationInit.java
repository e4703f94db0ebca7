/*
 * Sets up the app's process-wide state at start-up. init stores the context, sets the cache path,
 * preferences, UI handler and AES parameters, then loads the server configuration, calling
 * Application.exit after an error toast if that throws. It then fills ApplicationContext, opens
 * the databases and registers a receiver. ApplicationContext is built from the cached language,
 * the access token, the device UUID and manifest meta-data, and that same step runs again whenever
 * a reload or update broadcast arrives. The static context is shared with the static size method,
 * so init must run before getKancartDBAmount is called.
 */
package com.braderex.app.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orm.androrm.DatabaseAdapter;
import com.orm.androrm.DatabaseUpgradeListener;
import com.orm.androrm.Model;
import com.qualenor.androidutils.AESUtils;
import com.qualenor.androidutils.Application;
import com.qualenor.androidutils.IO.LogCat;
import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.UIHandler;
import com.qualenor.androidutils.exception.ExceptionUtil;
import com.qualenor.androidutils.views.AsyncImageView;
import com.qualenor.androidutils.views.ImageCacheModel;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.IO.ServerConfigLoader;
import com.braderex.android.core.IO.SharedPreferencesLoader;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.DinoHeader;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.androidutils.DeviceUuidFactory;
import com.braderex.androidutils.MetaDataUtil;
import com.braderex.app.io.CacheManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ApplicationInit {
    public static final String DATABASE_NAME = "DINO_DB";
    public static final int DATABASE_VERSION = 1;
    /**
     * Static, so the static getKancartDBAmount can reach it; it stays null until init has run.
     */
    private static Context context;

    /**
     * The app database's model classes, handed to the DatabaseAdapter and also walked by the
     * upgrade listener.
     */
    private List<Class<? extends Model>> models = new ArrayList<Class<? extends Model>>();

    //初始化
    public void init(Context context) {

        this.context = context;

        //初始化存储根目录
        ApplicationContext.setCachePath(context.getCacheDir().getPath());
        // Called before any CacheManager or SharedPreferencesLoader use below so the preference
        // store is ready.
        SharedPreferencesLoader.getInstance(context);
        //UI线程handler
        UIHandler.init();
        //设置解密KEY和IV
        AESUtils.setKey(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        AESUtils.setIV(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
        //Server Init
        try {
            // A failure here shows the exception and a toast before calling Application.exit.
            ServerConfigLoader.load(context);
        } catch (Exception e) {
            ExceptionUtil.showException(e);
            ToastHelper.alert(context, "Server Initialization Error");
            Application.exit(context);
        }
        // Runs after the server config and preferences are loaded, since it reads cached values
        // through CacheManager.
        initApplicationContext();
        initDB(context);
        // context update receiver
        BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_RELOAD_APPLICATION_CONTEXT,
                updateApplicationContextReceiver);
        // Both actions go to the one receiver, so a reload and an update do the same work.
        BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_UPDATE_APPLICATION_CONTEXT,
                updateApplicationContextReceiver);
    }

    /**
     * Created as a field initializer, so it already exists when init registers it; each broadcast
     * rebuilds ApplicationContext from the current cache.
     */
    private BroadcastReceiver updateApplicationContextReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            //更新Application Context
            initApplicationContext();
        }
    };

    /**
     * The image cache database is opened first; then the app database is named before getInstance,
     * so the adapter opens DINO_DB.
     */
    private void initDB(Context context) {
        //初始化Image DB
        AsyncImageView.initDB(context, DATABASE_VERSION);
        //初始化 App DB
        //设置app数据库名称
        DatabaseAdapter.setDatabaseName(DATABASE_NAME);
        //加入models
        models.add(ImageCacheModel.class);
        //加载app数据库
        DatabaseAdapter ad = DatabaseAdapter.getInstance(context, DATABASE_VERSION);
        ad.setDatabaseUpgradeListener(new DatabaseUpgradeListener() {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                LogCat.d("DatabaseHelper", "数据库有更新");
                // Only logs the names of the existing tables from sqlite_master when the version
                // changes.
                Cursor cursor = db.rawQuery("select name as c from sqlite_master where type ='table'", null);
                while (cursor.moveToNext()) {  //遍历出表名
                    String name = cursor.getString(0);
                    LogCat.d("DatabaseHelper", "name=" + name);
                }
                cursor.close();
                for (Class<? extends Model> modelClass : models) {
                }
            }
        });
        ad.setModels(models);
        // Records the size right after the database is opened so the stored figure is available at
        // start-up.
        getKancartDBAmount();// init cache size
    }

    //获取数据库缓存大小
    public static void getKancartDBAmount() {
        // Reads the on-disk size of DINO_DB; a file that does not exist gives length 0, stored as
        // "0.0 MB".
        File kancartDB = context.getDatabasePath(DATABASE_NAME);
        long cacheAmount = kancartDB.length();
        StringBuffer cacheSB = new StringBuffer();
        DecimalFormat format = new DecimalFormat("0.0");
        // Bytes are divided by 1024² and shown with one decimal, e.g. 1572864 bytes gives "1.5
        // MB".
        cacheSB.append(format.format(cacheAmount / Math.pow(1024, 2))).append(" MB");
        SharedPreferencesLoader.putString("CacheAmount", cacheSB.toString());
    }

    private void initApplicationContext() {
        ApplicationContext.setDevice("android");
        ApplicationContext.setDeviceId(DeviceUuidFactory.getInstance(context).getDeviceUuid().toString());
        String lang = CacheManager.Language.get();
        // An empty or missing cached language falls back to the system one, e.g. a zh_CN device
        // gives "zh".
        if (StringUtil.isEmptyOrNull(lang)) {
            lang = Locale.getDefault().getLanguage();
        }
        ApplicationContext.setLanguage(lang);
        ApplicationContext.setAccessToken(CacheManager.AccessToken.get());
        initHeader();
        //初始化用户来源
        ApplicationContext.setUserSource(MetaDataUtil.getMetaDataValue(context, "USER_SOURCE"));
        //在线咨询地址
        ApplicationContext.setOnlineConsultantUrl(MetaDataUtil.getMetaDataValue(context, "ONLINE_CONSULTANT_URL"));
    }

    private void initHeader() {
        // The default header is written only when none is cached, so later locale or language
        // changes do not alter a header that is already stored.
        if (CacheManager.DinoHeader.get() == null) {
            CacheManager.DinoHeader.set(defaultHeader());
        }
    }
    /**
     * Builds a header from the device locale, a fixed CNY currency and the same device UUID used
     * for ApplicationContext.
     */
    private DinoHeader defaultHeader() {
        DinoHeader header = new DinoHeader();
        header.setDevice("android");
        header.setLanguage(Locale.getDefault().getLanguage());
        header.setCountry(Locale.getDefault().getCountry());
        header.setCurrency("CNY");
        header.setDeviceId(DeviceUuidFactory.getInstance(context).getDeviceUuid().toString());
        return header;
    }
}
