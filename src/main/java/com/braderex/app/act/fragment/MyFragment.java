/*
 * Shows the signed-in user's profile page and handles avatar changes. Each visible resume fetches
 * the profile through UserAPI, draws it with showData and stores it in CacheManager.Profile. Row
 * clicks open other screens through entry helpers or broadcasts. The avatar flow runs from a
 * chooser dialog, through a permission check, to the gallery or camera, then to ClipImageActivity
 * for cropping, then uploads avatar.jpg and writes the returned icon URL into the cached profile.
 * A background task totals the database and image-cache sizes, and the RefreshIcon receiver clears
 * loadImage so the next showData reloads the avatar.
 */
package com.braderex.app.act.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualenor.androidutils.StringUtil;
import com.qualenor.androidutils.pool.ThreadPool;
import com.qualenor.androidutils.window.DialogHelper;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.UserAPI;
import com.braderex.android.core.net.api.bean.Profile;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.ProfileResp;
import com.braderex.android.core.net.api.resp.UploadAvatarResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.braderex.app.R;
import com.braderex.app.act.BaseActivity;
import com.braderex.app.act.ClipImageActivity;
import com.braderex.app.act.custom.CircleImageView;
import com.braderex.app.act.custom.WaterDrop;
import com.braderex.app.act.entry.ContractAddressActivityEnrty;
import com.braderex.app.act.entry.MyFavoritesActivityEntry;
import com.braderex.app.act.entry.MyOrdersActivityEntry;
import com.braderex.app.act.entry.OtherActivityEntry;
import com.braderex.app.act.entry.TransfereeAddressActivityEnrty;
import com.braderex.app.io.CacheManager;
import com.braderex.app.utils.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class MyFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private TextView tvUsername;
    private TextView tvLevelName;
    private TextView tvVipNumber;
    private TextView tvAccountBalance;
    private TextView tvAccountIntegral;
    private RelativeLayout btnMydeal;
    private RelativeLayout btnMyfavorite;
    private RelativeLayout btnMyShoppingcart;
    private RelativeLayout rlAccountBalance;
    private RelativeLayout rlAccountIntegral;
    private WaterDrop wdFavorite;
    private Button btnContractAddress;
    private Button btnTransfereeAddress;
    private Button btnOther;
    private Button btnLogout;
    private Button myGood;
    private CircleImageView circleImageView;
    /**
     * Absolute path of avatar.jpg inside the app folder on external storage, the same file the
     * crop branches of onActivityResult write and upload.
     */
    public String baseDir = new File(Environment.getExternalStorageDirectory() + "/com.braderex.app") + "/avatar.jpg";
    /**
     * Set true after showData first loads a remote avatar, so later profile refreshes keep the
     * drawn image instead of fetching it again; RefreshIcon sets it back to false.
     */
    private boolean loadImage = false;
    /**
     * Mirrors onHiddenChanged so onResume skips the network fetch while this fragment is hidden
     * behind another one.
     */
    boolean isHidden = false;

    /**
     * Eagerly created shared instance; getInstance hands it out and builds a new one only if it
     * has become null.
     */
    private static MyFragment instance = new MyFragment();
    private RefreshIcon refreshIcon;

    public static MyFragment getInstance() {
        instance = instance == null ? new MyFragment() : instance;
        return instance;
    }

    /**
     * Image currently being edited: a DCIM file Uri set before the camera starts, or the Uri
     * returned by the gallery. It must outlive the trip to the other app, because the camera
     * branch of onActivityResult reads it back.
     */
    private Uri photoPath;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);

        initViews();
        initListeners();

        // Runs on every view creation, so the cached size string is refreshed each time the page
        // is rebuilt.
        statisticsCacheUsage();

        // Registered once until onDestroy, which unregisters it.
        if (refreshIcon == null) {
            refreshIcon = new RefreshIcon();
            BroadcastReceiverManager.registerReceiver(context, BroadcastReceiverManager.Action.ACTION_REFRESH_MERCHANT_MEMBER_ICON, refreshIcon);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume, but only when this page is showing and
        // checkLogin returns true.
        if (!isHidden && checkLogin()) {
            iniDatas();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastReceiverManager.unRegisterReceiver(context, refreshIcon);
        refreshIcon = null;
    }

    /**
     * Asynchronous fetch. On success the views are drawn first and the profile is then cached; on
     * failure the error is only logged and the views keep their previous values.
     */
    private void iniDatas() {
        UserAPI.getInstance(context).getProfile(new APIListener<ProfileResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(ProfileResp profileResp) {
                Profile profile = profileResp.getData();
                showData(profile);
                CacheManager.Profile.set(profile);
            }

            @Override
            public void onFail(ApiException e) {
                Log.e("onFail", e.toString());
            }
        });
    }

    /**
     * Draws the profile into the views. The text fallbacks and the favourite badge are settled in
     * the order below, so a later step can override an earlier one.
     */
    private void showData(Profile profile) {
        tvUsername.setText(profile.nickname);
        tvAccountBalance.setText(profile.accountBalance + "元");
        tvAccountIntegral.setText(profile.accountIntegral + "分");
        // A null nickname is replaced by the phone number, overwriting the text set just above; an
        // empty but non-null nickname is still shown as is.
        if (profile.nickname == null) {
            tvUsername.setText(profile.phone);
        }
        tvLevelName.setText(getString(R.string.vip_level_0_name) + profile.levelName + getString(R.string.vip_level_1_name));

        // A missing VIP level shows as V0; otherwise it is uppercased, so "v3" becomes "V3", and
        // formatted into the vip_level_name string.
        if (StringUtil.isEmptyOrNull(profile.vipLevel)) {
            tvVipNumber.setText(String.format(getString(R.string.vip_level_name), "V0"));
        } else {
            tvVipNumber.setText(String.format(getString(R.string.vip_level_name), profile.vipLevel.toUpperCase()));
        }


        // The badge is first made visible, then any large count is capped, and a zero hides it
        // last. For example, 5 shows "5" at size 9, 150 shows "99+" at size 6, and 0 sets "0" and
        // hides the badge.
        wdFavorite.setVisibility(View.VISIBLE);

        if (profile.favorite != 0) {
            wdFavorite.setText(profile.favorite + "");
        }
        wdFavorite.setTextSize(9);

        if (profile.favorite > 99) {
            wdFavorite.setText("99+");
            wdFavorite.setTextSize(6);
        }

        if (profile.favorite == 0) {
            wdFavorite.setText("0");
            wdFavorite.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmptyOrNull(profile.icon)) {
            if (!loadImage) {
                // Appending "&" and the current time makes a different URI on every load, so
                // ImageLoader treats it as a new key rather than returning an image cached under
                // the old one.
                ImageLoader.getInstance().displayImage(profile.icon + "&" + System.currentTimeMillis(), circleImageView);
                loadImage = true;
            }
        } else {
            // With no icon URL the default image is set on every call, whatever loadImage holds.
            circleImageView.setImageResource(R.mipmap.touxiang);
        }
    }

    private void initViews() {
        circleImageView = (CircleImageView) view.findViewById(R.id.my_iamge_head_icon);
        tvUsername = (TextView) view.findViewById(R.id.my_textview_username);
        tvLevelName = (TextView) view.findViewById(R.id.tv_level_name);
        tvVipNumber = (TextView) view.findViewById(R.id.my_textview_vip_number);
        tvAccountBalance = (TextView) view.findViewById(R.id.my_textview_account_balance);
        tvAccountIntegral = (TextView) view.findViewById(R.id.my_textview_account_integral);
        btnMydeal = (RelativeLayout) view.findViewById(R.id.my_button_deal);
        btnMyfavorite = (RelativeLayout) view.findViewById(R.id.my_button_favorite);
        btnMyShoppingcart = (RelativeLayout) view.findViewById(R.id.my_button_shoppingcart);
        rlAccountBalance = (RelativeLayout) view.findViewById(R.id.my_relativelayout_account_balance);
        rlAccountIntegral = (RelativeLayout) view.findViewById(R.id.my_relativelayout_account_integral);
        btnContractAddress = (Button) view.findViewById(R.id.my_contract_address);
        btnTransfereeAddress = (Button) view.findViewById(R.id.my_transferee_address);
        btnOther = (Button) view.findViewById(R.id.my_other);
        btnLogout = (Button) view.findViewById(R.id.my_quit);
        wdFavorite = (WaterDrop) view.findViewById(R.id.my_gragment_dropwater);
        myGood= (Button) view.findViewById(R.id.my_good);

        // The avatar tap opens a three-button dialog: the negative button opens the album, the
        // neutral button opens the camera, and the positive button only dismisses.
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Hands the tapped view and descriptor strings to MobileDispatcher.monitorListener
                // before the dialog opens.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/MyFragment$2", "onClick", "onClick(Landroid/view/View;)V");
                new AlertDialog.Builder(getActivity())
                        .setTitle("修改头像")
                        .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPhotoFromAlbum();
                            }
                        })
                        .setNeutralButton("拍照", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPhotoFromCamera();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

    }


    /**
     * Every row and button here goes through this class's onClick switch; the avatar has its own
     * listener, set in initViews.
     */
    private void initListeners() {
        btnMydeal.setOnClickListener(this);
        btnMyfavorite.setOnClickListener(this);
        btnMyShoppingcart.setOnClickListener(this);
        rlAccountBalance.setOnClickListener(this);
        rlAccountIntegral.setOnClickListener(this);
        btnContractAddress.setOnClickListener(this);
        btnTransfereeAddress.setOnClickListener(this);
        btnOther.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        myGood.setOnClickListener(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Each click is first passed to MobileDispatcher.monitorListener, then dispatched on the
        // view id; ids not listed fall through and do nothing.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/MyFragment", "onClick", "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.my_button_deal:
                MyOrdersActivityEntry.toMyOrdersActivity(context);
                break;
            case R.id.my_button_shoppingcart:
                // The cart is not opened here directly; the broadcast leaves it to whichever
                // receiver handles ACTION_ENTER_CART.
                BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_ENTER_CART);
                break;
            case R.id.my_button_favorite:
                MyFavoritesActivityEntry.toMyFavoritesActivity(context);
                break;
            case R.id.my_contract_address:
                ContractAddressActivityEnrty.toContractAddressActivity(context);
                break;
            case R.id.my_transferee_address:
                TransfereeAddressActivityEnrty.toTransfereeAddressActivity(context);
                break;
            case R.id.my_other:
                OtherActivityEntry.toOtherActivity(context);
                break;
            case R.id.my_quit:
                new AlertDialog.Builder(getActivity())
                        .setTitle("确定要退出吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout clears the token in both ApplicationContext and
                                // CacheManager and wipes UserInfo before broadcasting
                                // ACTION_ENTER_HOME, so whatever handles that broadcast already
                                // sees a logged-out state.
                                ApplicationContext.setAccessToken("");
                                CacheManager.AccessToken.set("");
                                UserInfo.getUserInfo(context).clear();
                                BroadcastReceiverManager.sendBroadcast(context, BroadcastReceiverManager.Action.ACTION_ENTER_HOME);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.my_good:
                // A market: URI for this app's own package, sent through a chooser so the user
                // picks which store app opens it.
                String mAddress = "market://details?id=" + getActivity().getPackageName();
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse(mAddress));
                startActivity(Intent.createChooser(marketIntent, "请选择要查看的市场软件"));
                break;
        }
    }

    public interface OnButtonClick {
        void onClick(View v);
    }

    /**
     * The album needs only write-storage permission. If it is missing, it is requested with the
     * album code and onRequestPermissionsResult continues the flow; otherwise the picker opens at
     * once.
     */
    private void getPhotoFromAlbum() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(context, permissions.toArray(new String[permissions.size()]), BaseActivity.REQUEST_CODE_UPLOAD_PHOTO_FROM_ALBUM);
        } else {
            uploadPhotoFromAlbum();
        }
    }

    /**
     * 201 continues to the album, 202 leaves the switch and continues to the camera, and any other
     * code is ignored. 201 needs grantResults[0] granted; 202 needs every result granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case BaseActivity.REQUEST_CODE_UPLOAD_PHOTO_FROM_ALBUM:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uploadPhotoFromAlbum();
                } else {
                    DialogHelper.alert(context, "权限不足，请重试！");
                }
                return;
            case BaseActivity.REQUEST_CODE_UPLOAD_PHOTO_FROM_CAMERA:
                break;
            default:
                return;
        }
        // Starts false for an empty result array, as when the request is interrupted, so that case
        // counts as denied. For example, [GRANTED, DENIED] ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            uploadPhotoFromCamera();
        } else {
            DialogHelper.alert(context, "权限不足，请重试！");
        }
    }

    /**
     * The camera needs both the camera and write-storage permissions, and only the missing ones
     * are requested. If only the camera permission is missing, a one-element array is sent.
     */
    private void getPhotoFromCamera() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(context, permissions.toArray(new String[permissions.size()]), BaseActivity.REQUEST_CODE_UPLOAD_PHOTO_FROM_CAMERA);
        } else {
            uploadPhotoFromCamera();
        }
    }

    /**
     * Started on context rather than on the fragment, so the picked image comes back through that
     * activity's result callback with REQUEST_CODE_PHOTO_FROM_GALLERY.
     */
    private void uploadPhotoFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intent, BaseActivity.REQUEST_CODE_PHOTO_FROM_GALLERY);
    }

    private void uploadPhotoFromCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named by the current milliseconds, as in <millis>.jpg, in the public DCIM
        // folder. EXTRA_OUTPUT makes the camera write the full image there, which is why photoPath
        // is kept for the result.
        photoPath = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".jpg"));
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoPath);
        context.startActivityForResult(openCameraIntent, BaseActivity.REQUEST_CODE_PHOTO_FROM_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancel, is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BaseActivity.REQUEST_CODE_PHOTO_FROM_GALLERY:
                    // The gallery returns a content Uri in the result intent; it is kept in
                    // photoPath and sent to cropping.
                    photoPath = data.getData();
                    cropPhoto(photoPath);
                    break;
                case BaseActivity.REQUEST_CODE_PHOTO_FROM_CAMERA:
                    // The camera result carries no Uri to read here, so the one saved before
                    // launch is used.
                    cropPhoto(photoPath);
                    break;
                // Expects a Bitmap under the "data" extra. It is written as a quality-100 JPEG to
                // avatar.jpg, creating the app folder first if needed, and is uploaded only if no
                // exception message was recorded; otherwise the message is shown as a toast.
                case BaseActivity.REQUEST_CODE_PHOTO_FROM_CROP:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        Bitmap mybitmap = extras.getParcelable("data");
                        File baseDir = new File(Environment.getExternalStorageDirectory() + "/com.braderex.app");
                        if (!baseDir.exists()) {
                            baseDir.mkdirs();
                        }
                        String path = baseDir.toString() + "/avatar.jpg";
                        File file = new File(path);
                        String msg = "";
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            mybitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } catch (Exception e) {
                            msg = e.getMessage();
                            e.printStackTrace();
                        } finally {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (StringUtil.isEmptyOrNull(msg)) {
                            doUpload(path);
                        } else {
                            ToastHelper.alert(context, msg);
                        }
                    }
                    break;
                // Result of the ClipImageActivity started by cropPhoto. No data is read; the fixed
                // avatar.jpg path in the app folder is uploaded directly.
                case BaseActivity.REQUEST_CROP:
                    File baseDir = new File(Environment.getExternalStorageDirectory() + "/com.braderex.app");
                    String path = baseDir.toString() + "/avatar.jpg";
                    doUpload(path);
                    break;
                // Another screen returns an updated Profile in its extras; it is cached first and
                // then drawn.
                case BaseActivity.REQUEST_CODE_OTHER_MYFRAGMENT:
                    Profile profile = (Profile) data.getExtras().get("profile");
                    CacheManager.Profile.set(profile);
                    showData(profile);
                    break;
            }
        }
    }

    // 裁剪图片方法实现
    public void cropPhoto(Uri mUri) {
        // The Uri is turned into a filesystem path for ClipImageActivity, and the crop result
        // comes back as REQUEST_CROP.
        ClipImageActivity.startActivity(context, getFilePath(mUri), BaseActivity.REQUEST_CROP);
    }

    public String getFilePath(Uri mUri) {
        String filePath = null;
        try {
            if (mUri.getScheme().equals("file")) {
                filePath = mUri.getPath();
            } else {
                filePath = getFilePathByUri(mUri);
            }
        } catch (FileNotFoundException e) {
        }
        return filePath;
    }

    /**
     * Queries with a null projection, which returns every column, and reads the media DATA column
     * of the first row. The cursor is closed in finally even when the column lookup throws.
     */
    private String getFilePathByUri(Uri mUri) throws FileNotFoundException {
        String path;
        Cursor cursor = context.getContentResolver().query(mUri, null, null, null, null);
        try {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
        return path;
    }

    @Override
    protected boolean requiredLogin() {
        return true;
    }

    /**
     * Adds the size of the DINO_DB database file to the recursive size of ImageLoader's disk-cache
     * directory and converts the total to megabytes with one decimal place. For example, 3,670,016
     * bytes / 1024² gives "3.5 MB", which is stored in CacheManager.CacheAmount.
     */
    private void statisticsCacheUsage() {
        ThreadPool.threadBackgroundPool(new Runnable() {
            @Override
            public void run() {
                File dbFile = context.getDatabasePath("DINO_DB");
                long cacheAmount = dbFile.length();
                File cacheFile = ImageLoader.getInstance().getDiskCache().getDirectory();
                cacheAmount = (long) (cacheAmount + getDirSize(cacheFile));
                StringBuffer cacheSB = new StringBuffer();
                DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                String size = df.format(cacheAmount / Math.pow(1024, 2));
                cacheSB.append(size).append(" MB");
                CacheManager.CacheAmount.set(cacheSB.toString());
            }
        });
    }

    /**
     * Recursive byte count. A missing file counts as 0, a plain file counts as its length, and a
     * directory is the sum of its children, so an empty directory is 0.
     */
    public static double getDirSize(File file) {
        if (file.exists()) {
            double dir = 0;
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    dir += getDirSize(f);
                }
            } else {
                dir += file.length();
            }
            return dir;
        } else {
            return 0.0;
        }
    }

    /**
     * Uploads the file at path, showing the host's loading state from onStart until completion or
     * failure. A non-null response is the new icon URL, which is drawn with a time suffix and
     * written into the cached profile.
     */
    private void doUpload(String path) {
        UserAPI.getInstance(context).uploadAvatar(path, new APIListener<UploadAvatarResp>() {
            @Override
            public void onStart() {
                context.loading(true);
            }

            @Override
            public void onComplete(UploadAvatarResp t) {
                context.loading(false);
                if (t.getData() != null) {
                    ImageLoader.getInstance().displayImage(t.getData() + "&" + System.currentTimeMillis(), circleImageView);
                    Profile p = CacheManager.Profile.get();
                    p.icon = t.getData();
                    CacheManager.Profile.set(p);
                }
            }

            @Override
            public void onFail(ApiException e) {
                context.loading(false);
            }
        });
    }

    /**
     * On ACTION_REFRESH_MERCHANT_MEMBER_ICON it only clears loadImage, and only when a cached
     * profile with an icon exists; the avatar is redrawn at the next showData, not here.
     */
    class RefreshIcon extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Profile profile = CacheManager.Profile.get();
            if (profile != null && profile.icon != null) {
                loadImage = false;
            }
        }
    }
}
