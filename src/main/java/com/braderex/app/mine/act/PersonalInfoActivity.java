/*
 * Shows the user's profile, taken from the launching intent, as a list plus an avatar image, and
 * lets the user edit the nickname or replace the avatar. Tapping row 1 opens
 * ChangeUserNameActivity for a result, and onActivityResult writes the returned name into
 * userDetail and into the row view saved in nickName. Tapping the avatar starts a permission check
 * with code 100. On grant, onClickResult shows a camera/album popup. The captured or chosen image
 * reaches cameraResult, which compresses it with Luban and uploads it through sendUserIcon.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.home.bean.UserRootDetail;
import com.braderex.app.mine.adapter.PersonInfoAdapter;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInfoActivity extends PCBaseActivity {

    @BindView(R.id.personal_info_lv)
    NoScrollListView personalInfoLv;
    @BindView(R.id.personal_more)
    ImageView personalMore;
    @BindView(R.id.personal_info_sv)
    ScrollView personalInfoSv;
    @BindView(R.id.iv_person_info_avatar)
    ImageView ivAvatar;
    private PersonInfoAdapter mPersonInfoAdapter;
    /**
     * Row value view captured when row 1 is tapped, so onActivityResult can update it in place.
     */
    private TextView nickName;
    private TextView userName;
    /**
     * Profile passed in under EXTRA_INFO; when it is null the list gets no details and the avatar
     * is not loaded.
     */
    private UserRootDetail.UserDetail userDetail;

    private MyPopupWindow.Builder builder;
    public static final String NICK_NAME = "nick_name";
    public static final String NICK_NAME_RESULT = "nick_name_result";

    public static final String EXTRA_TYPE = "type";//0修改登录名 99修改昵称
    public static final int EXTRA_LOGIN_NAME = 0;//登录名
    public static final int EXTRA_NICK_NAME = 99;//昵称
    public static final String EXTRA_INFO = "user_detail";//用户信息

    @Override
    protected void init() {
        // Requires the intent to carry extras; getExtras() returning null would throw
        // NullPointerException here.
        userDetail = (UserRootDetail.UserDetail) getIntent().getExtras().getSerializable(EXTRA_INFO);

        personalInfoSv.smoothScrollTo(0, 0);//顶部
        setNavTitle(R.string.person_information);
        mPersonInfoAdapter = new PersonInfoAdapter(this);
        personalInfoLv.setAdapter(mPersonInfoAdapter);

        if (userDetail != null) {
            processUi();
            mPersonInfoAdapter.setUserDetail(userDetail);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void processUi() {
        // The avatar path from the profile is appended to a fixed image host; the square default
        // avatar is shown while loading and if loading fails.
        Glide.with(this).load("http://img7.example/" + userDetail.getAvatar()).centerCrop().thumbnail(0.1f).placeholder(R.mipmap.avatar_square).error(R.mipmap.avatar_square).into(ivAvatar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }


    @OnItemClick(R.id.personal_info_lv)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are fixed row indexes: 1 is the nickname row and 7 opens
        // ActiveProfileActivity; other rows do nothing.
        switch (position) {
            case 1:
                nickName = (TextView) view.findViewById(R.id.item_personal_info_value);
                Bundle bundle = new Bundle();
                if (userDetail != null) {
                    String nickname = userDetail.getNickname();
                    // A null nickname is passed on as an empty string, so the editor always
                    // receives a non-null value.
                    if (nickname == null) {
                        nickname = "";
                    }
                    bundle.putString(NICK_NAME, nickname);
                    bundle.putInt(EXTRA_TYPE, EXTRA_NICK_NAME);
                    // EXTRA_NICK_NAME (99) doubles as the request code that onActivityResult
                    // matches on.
                    gotoActivityForResult(ChangeUserNameActivity.class, EXTRA_NICK_NAME, bundle);
                }
                break;
            case 7:
                gotoActivity(ActiveProfileActivity.class);
                break;
        }
    }

    @OnClick(R.id.iv_person_info_avatar)
    public void onClick() {
        // Passes the avatar view's id through the RequestCode enum; onClickResult later switches
        // on getResId() to choose the action.
        checkPermission(RequestCode.userIvatar.resId);
    }

    @PermissionGrant(100)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EXTRA_NICK_NAME:
                    // Relies on nickName having been set by the row-1 tap and on the result intent
                    // carrying NICK_NAME_RESULT.
                    String uname = data.getExtras().getString(NICK_NAME_RESULT);
                    userDetail.setNickname(uname);
                    nickName.setText(uname);
                    break;
            }
        }
    }

    @Override
    protected void onResult(List<String> photos) {
        // Only the first path is used; an empty list would throw IndexOutOfBoundsException.
        cameraResult(photos.get(0));
    }



    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        switch (getResId()) {
            case R.id.iv_person_info_avatar:
                showAvatarPopWindow();
                break;
        }
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    private void sendUserIcon(final File file) {
        String url = "openapi/V1/memberapi/changeAvatar";
        // Uploads the file as the "avatar" part, named with the current time in milliseconds plus
        // ".jpg". The on-screen avatar changes only after the server reports success.
        OkHttpUtil.postByToken(this, url)
                .addFile("avatar", System.currentTimeMillis() + ".jpg", file)
                .build()
                .execute(new BeanCallback<BaseBean>(getThis()) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        getPhotoPickerHelper().displayImage(ivAvatar,file);
                    }
                });
    }

    private void showAvatarPopWindow() {
        // The popup builder is created once and reused on later taps.
        if (builder == null) {
            builder = new MyPopupWindow.Builder(getThis());
        }
        builder.setCommonBtn(getThis().getResources().getString(R.string.camera), R.color.orange, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                PersonalInfoActivity.this.takeCamera(true);

            }
        }).setCommonBtn(getThis().getResources().getString(R.string.my_photo_album), R.color.orange, new MyPopupWindow.OnCommenBtn() {
            @Override
            public void onClick() {
                PersonalInfoActivity.this.getPhotoPickerHelper().selectPortrait();
            }
        }).createPopupwindow().showAsDropDown(getTitleBar());
    }

    /**
     * 裁剪后处理结果
     */
    @Override
    protected void cameraResult(final String filePath) {
        // Compresses the picked image with Luban's THIRD_GEAR setting before the upload.
        Luban.get(this)
                .load(new File(filePath))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        sendUserIcon(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the uncompressed original file is uploaded
                        // instead, so the avatar change still goes ahead.
                        sendUserIcon(new File(filePath));
                    }
                }).launch();
    }

    /**
     * Maps request names to view ids; userIvatar carries the avatar view's id, which onClickResult
     * matches.
     */
    enum RequestCode {
        userIvatar(R.id.iv_person_info_avatar);

        private int resId;

        private RequestCode(int resId) {
            this.resId = resId;
        }
    }
}
