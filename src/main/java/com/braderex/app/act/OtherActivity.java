/*
 * Shows the "more" settings screen with the cached data size and routes taps to profile, about,
 * statement, feedback, version check and cache clearing. onCreate finds the views, sets the title,
 * makes this activity the click listener for each control and shows the amount held in
 * CacheManager.CacheAmount. The back button first fetches the profile and returns it as the
 * activity result before closing. Clearing empties the image-cache table, several disk caches and
 * a folder on external storage, then resets the shown amount.
 */
package com.braderex.app.act;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orm.androrm.DatabaseBuilder;
import com.orm.androrm.DatabaseHelper;
import com.qualenor.androidutils.views.ImageCacheModel;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ProfileResp;
import com.braderex.app.utils.VersionCheckUtil;
import com.braderex.androidutils.DiskLruCache;
import com.braderex.app.R;
import com.braderex.app.act.entry.FeedbackActivityEntry;
import com.braderex.app.act.entry.PersonalInformationActivityEntry;
import com.braderex.app.io.CacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtherActivity extends BaseActivity implements View.OnClickListener{

    private Button btnAboutUs, btnStatement, btnPersonal, btnResetpwd;
    private TextView tvTitle;
    private LinearLayout include;
    private ImageButton ibReturn;
    private View versioncheckBTN, feedbackBTN;
    private TextView cacheAmountTV;
    private View clearCacheLV;
    /**
     * Set only when the version check is tapped.
     */
    private VersionCheckUtil versionCheckUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_huiju);
        initviews();
        tvTitle.setText("更多");
        initevents();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy is reached through getInstance, so it is called whether or not the version check
        // was used.
        VersionCheckUtil.getInstance(context).destroy();
    }

    private void loadData() {
        // Shows the amount kept in CacheManager.CacheAmount; clearCache writes 0 MB there after a
        // full clear.
        this.cacheAmountTV.setText(CacheManager.CacheAmount.get(""));
    }

    private void initevents() {
        ibReturn.setOnClickListener(this);
        btnPersonal.setOnClickListener(this);
        btnResetpwd.setOnClickListener(this);
        btnAboutUs.setOnClickListener(this);
        btnStatement.setOnClickListener(this);
        this.clearCacheLV.setOnClickListener(this);
        // Both the clear-cache row and the size text start clearCache.
        this.cacheAmountTV.setOnClickListener(this);
        this.feedbackBTN.setOnClickListener(this);
        this.versioncheckBTN.setOnClickListener(this);
    }

    private void initviews() {
        include = (LinearLayout) findViewById(R.id.other_include);
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
        btnPersonal = (Button) findViewById(R.id.other_personal);
        btnResetpwd = (Button) findViewById(R.id.other_resetpassword);
        btnAboutUs = (Button) findViewById(R.id.other_about_us);
        btnStatement = (Button) findViewById(R.id.other_statement);
        this.cacheAmountTV = (TextView) findViewById(R.id.cache_size);
        this.clearCacheLV = findViewById(R.id.my_clear_cache);
        this.feedbackBTN = findViewById(R.id.my_feedback);
        this.versioncheckBTN = findViewById(R.id.my_version_check);

    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        // Each click is reported to MobileDispatcher with the view and this method's signature
        // before it is handled.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/OtherActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.head_title_row_iamgeview:
                // The profile request is asynchronous, so onBackPressed runs once its result is
                // set.
                getMyFragmentData();
                break;
            case R.id.my_clear_cache:
            case R.id.cache_size:
                clearCache();
                break;
            case R.id.my_feedback:
                FeedbackActivityEntry.toActivity(context);
                break;
            case R.id.other_about_us:
                toActivity(StatementActivity.activity_code_about_us);
                break;
            case R.id.other_personal:
                PersonalInformationActivityEntry.toPersonalInformationActivity(this);
                break;
            case R.id.other_resetpassword:
                // Password reset only shows a toast saying the system is being upgraded and to
                // change it on the PC.
                ToastHelper.alert(context,"系统升级,请前往PC端修改");
                break;
            case R.id.other_statement:
                toActivity(StatementActivity.activity_code_statement);
                break;
            case R.id.my_version_check:
                this.versionCheckUtil = VersionCheckUtil.getInstance(this.context);
                // Uses the shared VersionCheckUtil instance, which onDestroy later destroys.
                this.versionCheckUtil.checkForNewVersion(false);
        }
    }

    private void getMyFragmentData() {
        UserAPI.getInstance(context).getProfile(new APIListener<ProfileResp>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ProfileResp profileResp) {
                Profile profile = profileResp.getData();
                Intent intent = new Intent();
                intent.putExtra("profile", profile);
                // The profile is returned as the result before closing, so the caller receives it
                // with RESULT_OK.
                OtherActivity.this.setResult(RESULT_OK, intent);
                onBackPressed();
            }

            @Override
            public void onFail(ApiException e) {
                // Goes back on failure without setting a result.
                onBackPressed();
            }
        });
    }

    private void clearCache() {
        // loading(true) is matched by loading(false) in the finally block, so the indicator is
        // hidden even when a step throws.
        this.loading(true);
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(this.context, "DINO_DB", 1);
            String imageCacheTableName = DatabaseBuilder.getTableName(ImageCacheModel.class);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                // Null selection and arguments delete every row of the image-cache table; the
                // database is closed even if the delete throws.
                db.delete(imageCacheTableName, null, null);
            } finally {
                db.close();
            }
            // Clears the disk caches named api and http, then the image loader's disk cache.
            DiskLruCache.clearSDCache(context, "api");
            DiskLruCache.clearSDCache(context, "http");
            ImageLoader.getInstance().clearDiskCache();
            deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoWallFalls/");
            // The amount is reset and the toast shown only when every step above succeeded. An
            // exception skips both and is swallowed.
            CacheManager.CacheAmount.set("0 MB");
            ToastHelper.alert(context, context.getString(R.string.clear_cache_success));
        } catch (Exception e) {
        } finally {
            // Either way the label is refreshed from the stored amount.
            cacheAmountTV.setText(CacheManager.CacheAmount.get(""));
            loading(false);
        }
    }
    /**
     * Deletes a directory recursively. It returns false if the path is not an existing directory,
     * or as soon as a child file or subdirectory fails to delete. Otherwise it deletes the
     * directory itself and returns whether that succeeded. For example, a folder holding a.jpg and
     * sub/b.jpg loses a.jpg, then b.jpg and sub, then itself.
     */
    public boolean deleteDirectory(String sPath) {
        boolean flag = false;
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                // Calls the deleteFile override below, which takes an absolute path.
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * About-us and statement share StatementActivity; the code passed under activity_type selects
     * which page it opens.
     */
    private void toActivity(int code) {
        Intent intent = new Intent(context, StatementActivity.class);
        intent.putExtra(StatementActivity.activity_type, code);
        startActivity(intent);
    }

}
