/*
 * Connects a GridView of picked photos to the PhotoPicker and PhotoPreview screens. bindView must
 * run first. It builds the PhotoAdapter over selectedPhotos, which is the same list object the
 * adapter edits. It also wires a grid tap to a preview and the add tile to a nine-photo pick.
 * setList, getList, getFiles and update then read or refresh that shared list. The selectPictures
 * and selectPortrait variants start the picker from the activity or from a given fragment.
 */
package me.iwf.photopicker.action;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.R;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

public class PhotoPickerHelper {
    private GridView mGridView;

    private List<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private Activity mActivity;
    /**
     * Set only by the two-argument constructor. showBigImage passes it to PhotoPreview when
     * isFragment is true.
     */
    private Fragment mFragment;             //对应的Fragment

    private int currentId;

    public PhotoPickerHelper(Activity activity) {
        this.mActivity = activity;
    }

    public PhotoPickerHelper(Activity activity, Fragment fragment) {
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    /**
     * Must be called before setList or update, because both use the adapter created here.
     */
    public void bindView(GridView gv) {
        mGridView = gv;
        initGridView();
    }

    private void initGridView() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "me/iwf/photopicker/action/PhotoPickerHelper$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The tapped position indexes selectedPhotos directly, since photo cells come
                // first and the add tile comes last.
                showBigImage(selectedPhotos, i);
            }
        });
        photoAdapter = new PhotoAdapter(mActivity, selectedPhotos);
        mGridView.setAdapter(photoAdapter);

        photoAdapter.setAddCallBack(new PhotoAdapter.AddCallBack() {
            @Override
            public void add() {
                // The add tile always asks for up to 9 photos, with the current list preselected.
                selectPictures(9);
            }
        });

    }

    /**
     * A null list is ignored. Otherwise the contents are copied into selectedPhotos in place, so
     * the adapter, which holds that same object, sees the change.
     */
    public void setList(List<String> list) {
        if (list != null) {
            selectedPhotos.clear();
            selectedPhotos.addAll(list);
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void showBigImage(List<String> paths, int position) {
        showBigImage(paths, position, false, false);
    }

    /**
     * paths is cast to ArrayList, so any other List implementation throws ClassCastException here.
     */
    public void showBigImage(List<String> paths, int position, boolean isShowDelete, boolean isFragment) {
        PhotoPreview.PhotoPreviewBuilder photoPreviewBuilder = PhotoPreview.builder()
                .setPhotos((ArrayList<String>) paths)
                .setCurrentItem(position);
        if (isShowDelete) {
            photoPreviewBuilder.setShowDeleteButton(true);
        }
        if (isFragment) {//是在fragment上打开的
            photoPreviewBuilder.start(mActivity, mFragment);
        } else {
            photoPreviewBuilder.start(mActivity);
        }
    }

    /**
     * 展示图片
     * @param path 本地图片路径
     */
    public void displayImage(ImageView iv, String path) {
        Uri uri = Uri.fromFile(new File(path));
        boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mActivity);
        if (canLoadImage) {
            Glide.with(mActivity)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                    .error(R.drawable.__picker_ic_broken_image_black_48dp)
                    .into(iv);
        }
    }
    /**
     * 展示图片
     * @param file 本地文件
     */
    public void displayImage(ImageView iv, File file) {
        Uri uri = Uri.fromFile(file);
        boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mActivity);
        if (canLoadImage) {
            // Unlike the path overload, this one sets no placeholder or error drawable.
            Glide.with(mActivity)
                    .load(uri)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(iv);
        }
    }

    public List<File> getFiles() {
        // An empty selection returns null rather than an empty list, so callers must check for
        // null.
        if (selectedPhotos.size() == 0) {
            return null;
        }

        List<File> files = new ArrayList<File>();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            files.add(new File(selectedPhotos.get(i)));
        }

        return files;
    }

    /**
     * 以当前已选图片作为初始选中项进行选择
     */
    public void selectPictures(int count) {
        // Passing null makes the picker preselect selectedPhotos.
        selectPictures(count, null);
    }

    /**
     * 使用传进来的集合进行展示
     * @param count     最大数量
     * @param selects   传进来的进行展示的集合
     */
    public void selectPictures(int count, List<String> selects) {
        // selects, like selectedPhotos, must be an ArrayList to pass the cast.
        PhotoPicker
                .builder()
                .setPhotoCount(count)
                .setSelected((ArrayList<String>) (selects == null ? selectedPhotos : selects))
                .setGridColumnCount(3)
                .start(mActivity);
    }

    /**
     * 限制选择数量为1,头像特殊处理
     */
    public void selectPortrait() {
        // No selected list is passed, so current photos are not preselected.
        PhotoPicker
                .builder()
                .setPhotoCount(1, true)//选择头像裁剪
                .setGridColumnCount(3)
                .start(mActivity);
    }

    /**
     * 兼容在fragment上跳转
     */
    public void selectPictures(int count, Fragment fragment, boolean flag) {
        // Passes null for selects, so the current selectedPhotos are preselected.
        selectPictures(count, fragment, null);
    }

    public void selectPictures(int count, Fragment fragment, List<String> selects) {
        // Same as the activity version, but the picker is started through the given fragment.
        PhotoPicker
                .builder()
                .setPhotoCount(count)
                .setSelected((ArrayList<String>) (selects == null ? selectedPhotos : selects))
                .setGridColumnCount(3)
                .start(mActivity, fragment);
    }

    /**
     * 兼容在fragment上跳转
     */
    public void selectPortrait(Fragment fragment) {
        PhotoPicker
                .builder()
                .setPhotoCount(1, true)//选择头像裁剪
                .setGridColumnCount(3)
                .start(mActivity, fragment);
    }

    public List<String> getList() {
        // Returns the live list, not a copy. After changing it, call update so the grid redraws.
        return selectedPhotos;
    }

    public void update() {
        // Refreshes the grid after selectedPhotos has been changed outside setList.
        photoAdapter.notifyDataSetChanged();
    }

}
