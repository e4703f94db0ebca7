/*
 * Shows document photos in a grid, either from a comma-separated IMAGE_URL extra or as five empty
 * placeholder slots, and lets the user replace a slot with a picked picture. mDatas, isLocalList
 * and the PicHelper map, keyed by slot index, hold the same slots in parallel and must be changed
 * together. When a tapped slot is not shown large, permission is checked; a grant opens the
 * picker, and the picked file is compressed and written back at currentPosition. Submit joins map
 * entries 0 to 4 and posts them as an UploadFileSuccessEvent.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.mine.adapter.MbodyPhotoAdapter;
import com.braderex.app.mine.event.UploadFileSuccessEvent;
import com.braderex.app.mine.helper.PicHelper;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 上传证件照，拍照
 */
public class UpLoadPapersPersonalActivity extends PCBaseActivity {
    @BindView(R.id.tv_upload_papers_title)
    TextView tvTitle;
    @BindView(R.id.gv_upload_papers)
    NoScrollGridView gvContent;
    @BindView(R.id.rl_upload_papers_require)
    RelativeLayout rlRequire;
    @BindView(R.id.tv_upload_papers_submit)
    TextView tvSubmit;
    /**
     * Slot of the tap that started a permission request; the compression callback writes into this
     * index, so it must not change before the picker returns.
     */
    private int currentPosition;
    /**
     * From the IS_LOCAL extra: true means the strings are file paths and slots can be replaced,
     * false means remote names shown for viewing with no submit button.
     */
    private boolean isLocal;
    private PicHelper picHelper;
    /**
     * One entry per grid slot: a local path, a prefixed remote URL or the placeholder noImage.
     */
    private List<String> mDatas;
    private MbodyPhotoAdapter adapter;
    private ImageView nowImage;
    private Bundle bundle;
    /**
     * Parallel to mDatas, one flag per slot, handed to the adapter.
     */
    private List<Boolean> isLocalList;

    @Override
    protected void init() {
        setNavTitle(R.string.upload_papers);
        tvTitle.setText(R.string.please_upload_papers_photo);
        isShowTitleLine(true);
        picHelper = new PicHelper();
        rlRequire.setVisibility(View.GONE);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        isLocalList = new ArrayList<>();
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // An extra of "a,b" gives two slots with map keys 0 and 1; the key must be present
            // whenever extras exist.
            String splits[] = bundle.getString("IMAGE_URL").split(",");
            L.i(TAG, splits.toString());
            isLocal = bundle.getBoolean("IS_LOCAL");
            if (isLocal) {
                tvSubmit.setVisibility(View.GONE);
            } else {
                tvSubmit.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < splits.length; i++) {
                L.i(TAG, splits[i]);
                if (isLocal) {
                    isLocalList.add(true);
                    picHelper.getPicMap().put(i, splits[i]);
                    mDatas.add(splits[i]);
                } else {
                    isLocalList.add(false);
                    // The same prefixed string goes into mDatas and the map under i, so grid
                    // position i and map key i refer to one image.
                    mDatas.add("https://img7.example/" + splits[i]);
                    picHelper.getPicMap().put(i, "https://img7.example/" + splits[i]);
                    tvSubmit.setEnabled(false);
                    tvSubmit.setVisibility(View.GONE);
                }
            }
        } else {
            // Five placeholders match the five keys commitPic joins and the five entries isCheck
            // reads.
            for (int i = 0; i < 5; i++) {
                mDatas.add("noImage");
                isLocalList.add(true);
            }
        }

        // isLocalList must line up with mDatas index by index; the 4 is passed on as given.
        adapter = new MbodyPhotoAdapter(getThis(), mDatas, 4, isLocalList);
        gvContent.setAdapter(adapter);
        addListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_papers;
    }

    private void addListener() {
        gvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(args, "com/braderex/app/mine/act/UpLoadPapersPersonalActivity$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Keeps entries not ending in "null"; with [p0, p1, "xnull"] the list holds two
                // items, so a tap at position 2 is ignored.
                ArrayList<String> list = new ArrayList<>();
                //判断传最新的还是传返回的
                for (int i = 0; i < mDatas.size(); i++) {
                    if (!mDatas.get(i).endsWith("null")) {
                        list.add(mDatas.get(i));
                    }
                }
                if (position < list.size()) {
                    // Screens that can be edited try showBigPic first; only when it returns false
                    // are the slot and its image view remembered before the permission check,
                    // since the picture comes back later through cameraResult.
                    if (isLocal || bundle == null) {
                        if (!picHelper.showBigPic(getPhotoPickerHelper(), position, true, false)) {
                            currentPosition = position;
                            nowImage = (ImageView) view.findViewById(R.id.iv_mbody_gvitem);
                            checkPermission(R.id.iv_person_info_avatar);
                        }
                    } else {
                        // Remote screens open the filtered list in a viewer at the tapped
                        // position.
                        getPhotoPickerHelper().showBigImage(list, position);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_upload_papers_submit)
    public void onClick() {
        if (isCheck()) {
            commitPic();
        }
    }


    //提交图片路径并通知上传成功
    public void commitPic() {
        T.showShort(getThis(), getResources().getString(R.string.upload_success));
        // Joins map keys 0 to 4 in order; a key with no entry becomes the text null, e.g. only
        // slot 0 set gives "p0,null,null,null,null".
        String data = picHelper.getPicMap().get(0) + "," + picHelper.getPicMap().get(1) + "," + picHelper.getPicMap().get(2) + "," + picHelper.getPicMap().get(3) + "," + picHelper.getPicMap().get(4);
        L.e(TAG, data);
        // Receivers get the joined string with the value 2, and the screen closes right after.
        EventBus.getDefault().post(new UploadFileSuccessEvent(data, 2));
        finish();
    }

    @Override
    protected void onResult(List<String> photos) {
        // Only the first path is used, matching selectPictures(1).
        cameraResult(photos.get(0));
    }

    @Override
    protected void cameraResult(String filePath) {
        // Compression runs through Luban's listener; on success the slot at currentPosition is
        // replaced, and on error it keeps its previous value.
        Luban.get(this)
                .load(new File(filePath))                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Removing then inserting at the same index keeps mDatas the same size, so
                        // the grid keeps its slot count.
                        mDatas.remove(currentPosition);
                        mDatas.add(currentPosition, file.getAbsolutePath());
                        adapter.setList(mDatas);
                        picHelper.getPicMap().put(currentPosition, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, String.valueOf(e));
                        T.showShort(getThis(), "图片压缩失败");
                    }
                }).launch();    //启动压缩

    }


    /**
     * 获取权限回调
     */
    @PermissionGrant(100)
    @Override
    protected void onClickResult() {
        // Called through the permission proxy when code 100 is granted; asks for a single picture
        // that arrives in onResult.
        getPhotoPickerHelper().selectPictures(1);
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    private boolean isCheck() {
        boolean isOk = true;
        // Submit is blocked only when all of the first five entries are the placeholder; mDatas
        // must therefore hold at least five entries.
        if ("noImage".equals(mDatas.get(0)) && "noImage".equals(mDatas.get(1)) && "noImage".equals(mDatas.get(2)) && "noImage".equals(mDatas.get(3)) && "noImage".equals(mDatas.get(4))) {
            isOk = false;
            T.showShort(getThis(), "尚未添加图片");
        }
        return isOk;
    }


    //接收删除图片的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 520 is handled; PicHelper applies the deletion to mDatas, isLocalList,
        // the adapter and its own map together.
        if (resultCode == 520) {
            picHelper.DeletePic(data, mDatas, isLocalList, adapter, picHelper);
        }
    }
}
