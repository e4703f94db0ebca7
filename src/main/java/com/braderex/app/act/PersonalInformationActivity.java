/*
 * Shows the cached user profile and routes edits of it to other screens. iniDatas fills the phone,
 * nickname, real name, gender and avatar from CacheManager.Profile; onClick opens
 * PersonalInformationEditNameActivity or PersonalInformationEditGenderActivity with request code
 * 100, or a dialog to pick an avatar from the album or camera. onActivityResult applies the edited
 * value named by the result's "type" extra, and for the avatar chains album or camera result to
 * cropping and then to upload of the cropped file. onRequestPermissionsResult continues the album
 * or camera flow once every requested permission is granted.
 */
package com.braderex.app.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.app.R;
import com.braderex.app.act.custom.CircleImageView;
import com.braderex.app.act.utils.UploadAvatarUtils;
import com.braderex.app.io.CacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout include;
    private TextView tvTitle;
    private ImageButton ibReturn;
    private RelativeLayout rlIcon;
    private Button btnName, btnRealName, btnGender;
    /**
     * Hold the last values returned by the edit screens; mail is stored but never shown.
     */
    String name, mail,gender,realname;
    private Uri photoPath;
    private CircleImageView circleImageView;
    private TextView tvPhone, tvNickename, tvRealname, tvGender;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        initviews();
        iniDatas();
        initevents();

    }

    private void iniDatas() {
        tvTitle.setText("个人信息");

        // When no profile is cached, every field keeps its layout default and no avatar is loaded.
        Profile p= CacheManager.Profile.get();
        if(p!=null){
            tvPhone.setText(p.phone);
            // Empty nickname, real name or gender values are skipped, so the layout's placeholder
            // text stays instead of a blank.
            if(!TextUtils.isEmpty(p.nickname)){
                tvNickename.setText(p.nickname);
            }
            if(!TextUtils.isEmpty(p.truename)){
                tvRealname.setText(p.truename);
            }
            if(!TextUtils.isEmpty(p.sex)){
                tvGender.setText(p.sex);
            }
            // Appending "&" and the current time gives a different URI on each load, so
            // ImageLoader does not reuse a cached image after the avatar changes; for example
            // "a.jpg?v=1" becomes "a.jpg?v=1&" followed by the millisecond count.
            ImageLoader.getInstance().displayImage(p.icon + "&" + System.currentTimeMillis(), circleImageView);
        }
    }

    private void initviews() {

        include = (LinearLayout) findViewById(R.id.other_include);
        // The title and back button are looked up inside the included header layout, not the whole
        // window.
        tvTitle = (TextView) include.findViewById(R.id.head_title_row_textview);
        ibReturn = (ImageButton) include.findViewById(R.id.head_title_row_iamgeview);
        rlIcon = (RelativeLayout) findViewById(R.id.other_personal_icon);
        btnName = (Button) findViewById(R.id.other_personal_name);
        btnRealName = (Button) findViewById(R.id.other_personal_real_name);
        btnGender = (Button) findViewById(R.id.other_personal_gender);
        circleImageView=(CircleImageView)findViewById(R.id.other_personal_circleview);
        tvPhone=(TextView)findViewById(R.id.other_personal_phone);
        tvNickename=(TextView)findViewById(R.id.myfragmnent_nickname_show);
        tvRealname=(TextView)findViewById(R.id.myfragmnent_realname_show);
        tvGender=(TextView)findViewById(R.id.myfragmnent_gender_show);
    }

    private void initevents() {
        ibReturn.setOnClickListener(this);
        rlIcon.setOnClickListener(this);
        btnName.setOnClickListener(this);
        btnRealName.setOnClickListener(this);
        btnGender.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/PersonalInformationActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        // One Intent to the name editor is shared by the name, real name and mail cases, each
        // adding a different "type" extra; gender uses its own Intent to another screen.
        Intent intent = new Intent(PersonalInformationActivity.this, PersonalInformationEditNameActivity.class);
        switch (v.getId()) {
            case R.id.head_title_row_iamgeview:
                finish();
                break;

            case R.id.other_personal_icon:

                // The album and camera buttons pass their own request codes, and
                // onRequestPermissionsResult matches those same codes to continue the matching
                // flow.
                new AlertDialog.Builder(this).setTitle("修改头像")
                        .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               UploadAvatarUtils.getPhotoFromAlbum(context,REQUEST_CODE_UPLOAD_PHOTO_FROM_ALBUM);
                            }
                        })
                        .setNeutralButton("拍照", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UploadAvatarUtils.getPhotoFromCamera(context,REQUEST_CODE_UPLOAD_PHOTO_FROM_CAMERA);
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;

            case R.id.other_personal_name:

                intent.putExtra("type", "name");
                // All edit screens return under code 100, so onActivityResult tells them apart by
                // the "type" extra in the result.
                startActivityForResult(intent, 100);
                break;
            case R.id.other_personal_real_name:
                intent.putExtra("type", "realname");
                startActivityForResult(intent, 100);
                break;
            case R.id.other_personal_gender:

                Intent intent2 = new Intent(PersonalInformationActivity.this, PersonalInformationEditGenderActivity.class);
                // The gender screen sends back type "male", "female" or "privary", which
                // onActivityResult turns into the displayed label.
                startActivityForResult(intent2, 100);
                break;
            case R.id.other_personal_mail:
                intent.putExtra("type", "mail");
                startActivityForResult(intent, 100);
                break;

        }
    }





    /**
     * Once the permissions asked for are granted, the album or the camera opens; their results
     * come back to onActivityResult as 501 and 502.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result array, as when a request is cancelled, and stays true
        // only if every entry is PERMISSION_GRANTED; for example {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && requestCode == REQUEST_CODE_UPLOAD_PHOTO_FROM_ALBUM) {
            UploadAvatarUtils.uploadPhotoFromAlbum(this);
        } else if (granted && requestCode == REQUEST_CODE_UPLOAD_PHOTO_FROM_CAMERA) {
            UploadAvatarUtils.uploadPhotoFromCamera(this);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the screen keeps its current values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if(data!=null){
                    // A type not listed below changes nothing; the value extra is read only for
                    // name, real name and mail.
                    String type = data.getStringExtra("type");
                    if ("name".equals(type)) {
                        name = data.getStringExtra("value");
                        tvNickename.setText(name);
                    } else if ("realname".equals(type)) {
                        realname = data.getStringExtra("value");
                        tvRealname.setText(realname);
                    } else if ("mail".equals(type)) {
                        mail = data.getStringExtra("value");
                    } else if ("male".equals(type)) {
                        // The gender screen's type is mapped to a fixed label here; its "value"
                        // extra, the numeric code, is not used.
                        gender = "男";
                        tvGender.setText(gender);
                    } else if ("female".equals(type)) {
                        gender = "女";
                        tvGender.setText(gender);
                    } else if ("privary".equals(type)) {
                        gender = "保密";
                        tvGender.setText(gender);
                    }
                    }

                    break;
                case REQUEST_CODE_PHOTO_FROM_GALLERY://from gallery select
                    // The picked image's URI from the gallery result is passed straight to
                    // cropping.
                    UploadAvatarUtils.cropPhoto(this, data.getData());
                    break;
                case REQUEST_CODE_PHOTO_FROM_CAMERA:
                    // The camera result carries no URI here, so cropping reads the static
                    // photoPath kept by UploadAvatarUtils.
                    UploadAvatarUtils.cropPhoto(this,UploadAvatarUtils.photoPath);
                    break;
                case REQUEST_CROP:
                    // The cropped avatar is read from a fixed path: <external
                    // storage>/com.braderex.app/avatar.jpg.
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/com.braderex.app");
                    String path = temp.toString()+ "/" + "avatar.jpg";
                    // The file path and the avatar view are handed to doUpload together after
                    // cropping finishes.
                    UploadAvatarUtils.doUpload((BaseFragmentActivity)context,path,circleImageView);
                    break;
                default:
                    break;
            }
        }
    }

}
