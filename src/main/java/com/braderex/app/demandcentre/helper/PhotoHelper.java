/*
 * Keeps the list of chosen photo paths shown in a GridView, and starts PhotoPicker or PhotoPreview
 * from an Activity or Fragment. bindView must run before setList or update, since it creates the
 * PhotoAdapter over the same selectedPhotos list. The adapter's add tile forwards to the CallBack
 * from setAddCallBack. setList changes the list's contents in place so the adapter and later
 * picker calls see them, while getList hands out that same live list. Picker results are not read
 * here, so callers feed them back through setList.
 */
package com.braderex.app.demandcentre.helper;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.demandcentre.adapter.PhotoAdapter;
import com.braderex.app.view.MyPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import me.iwf.photopicker.utils.AndroidLifecycleUtils;

/**
 * 照片自定义助手
 */

public class PhotoHelper {

    private Activity mActivity;
    private Fragment mFragment;
    private GridView mGridView;
    private MyPopupWindow.Builder builder;
    private PhotoAdapter photoAdapter;

    /**
     * This one list object is shared with the adapter and, by default, with the preview and
     * picker, so it is only ever mutated, never reassigned.
     */
    private List<String> selectedPhotos = new ArrayList();
    private CallBack addCallBack;
    private int currentId;

    public PhotoHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * mFragment is used only by showBigImage when isFragment is true, so that path needs this
     * constructor.
     */
    public PhotoHelper(Activity mActivity,Fragment mFragment) {
        this.mActivity = mActivity;
        this.mFragment = mFragment;
    }

    public void setAddCallBack(CallBack addCallBack) {
        this.addCallBack = addCallBack;
    }

    public void bindView(GridView gv) {
        mGridView = gv;

        initGridView();
    }

    private void initGridView() {

        // Tapping a cell opens the preview at that cell's position, with no delete button.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/helper/PhotoHelper$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                showBigImage(selectedPhotos, position);
            }
        });

        photoAdapter = new PhotoAdapter(mActivity, selectedPhotos);
        mGridView.setAdapter(photoAdapter);

        photoAdapter.setAddCallBack(new PhotoAdapter.AddCallBack() {
            @Override
            public void add() {
                // The add tile calls addCallBack directly, so setAddCallBack must be called before
                // the user can tap it.
                addCallBack.showPop();
            }
        });
    }

    public void setList(List<String> curList){
        // A null list leaves the current photos unchanged, while an empty list clears them.
        if(curList!=null) {
            selectedPhotos.clear();
            selectedPhotos.addAll(curList);
            photoAdapter.notifyDataSetChanged();
        }
    }


    public void showBigImage(List<String> selectedPhotos,int position){
        showBigImage(selectedPhotos,position,false,false);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or get a
     * ClassCastException. The default selectedPhotos is one.
     */
    public void showBigImage(List<String> selectedPhotos,int position,boolean showDeleteBtn,boolean isFragment){
                    PhotoPreview.PhotoPreviewBuilder photoPreviewBuilder = PhotoPreview.builder()
                            .setPhotos((ArrayList<String>) selectedPhotos)
                            .setCurrentItem(position);
                    if (showDeleteBtn)
                        photoPreviewBuilder.setShowDeleteButton(true);
                    // With isFragment true, the preview starts against mFragment, so the fragment
                    // receives the result.
                    if (isFragment)
                        photoPreviewBuilder.start(mActivity, mFragment);
                    else
        photoPreviewBuilder.start(mActivity);
    }

        /**
         * 图片加载显示
         */
        public void displayImage(ImageView iv, String path) {
            // The path is treated as a local file path and turned into a file Uri.
            Uri uri = Uri.fromFile(new File(path));
            // Loading is skipped whenever canLoadImage reports that the activity cannot take an
            // image load.
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mActivity);
            if (canLoadImage) {
                // thumbnail(0.1f) first shows a version at one tenth of the size, then the full
                // crop. The placeholder and error drawables cover loading and failure.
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
         * 图片加载显示
         */
        public void displayImage(ImageView iv, File file) {
            // This File overload sets no placeholder or error drawable, so the view stays as it is
            // while loading or on failure.
            Uri uri = Uri.fromFile(file);
            boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(mActivity);
            if (canLoadImage) {
                Glide.with(mActivity)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .into(iv);
            }
        }

        public List<File> getFiles() {
            List<File> files = null;
            // With no photos this returns null, not an empty list. For example, two paths give two
            // Files in the same order.
            if (selectedPhotos.size() != 0) {
                files = new ArrayList<>();
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    files.add(new File(selectedPhotos.get(i)));
                }
            }
            return files;
        }

        public void selectPictures(int count){
            selectPictures(count,null);
        }

        /**
         * count caps how many photos can be picked. A null curList preselects the current
         * selectedPhotos.
         */
        public void selectPictures(int count,List<String> curList){
            PhotoPicker.builder()
                    .setPhotoCount(count)
                    .setSelected((ArrayList<String>) (curList==null?selectedPhotos:curList))
                    .setGridColumnCount(3)
                    .start(mActivity);
        }

        /**
         * The picker is limited to one photo, and nothing is preselected.
         */
        public void selectPortrait(){
            PhotoPicker.builder()
                    .setPhotoCount(1,true)
                    .setGridColumnCount(3)
                    .start(mActivity);
        }

        /**
         * isFragment is ignored, so this behaves like passing a null curList.
         */
        public void selectPictures(int count,Fragment fragment,boolean isFragment){
        selectPictures(count,fragment,null);
    }

        /**
         * Starting the picker with the fragment routes its result to that fragment instead of the
         * activity.
         */
        public void selectPictures(int count,Fragment fragment,List<String> curList){
            PhotoPicker.builder()
                    .setPhotoCount(count)
                    .setSelected((ArrayList<String>) (curList==null?selectedPhotos:curList))
                    .setGridColumnCount(3)
                    .start(mActivity,fragment);
        }

        public void selectPortrait(Fragment fragment){
            PhotoPicker.builder()
                    .setPhotoCount(1,true)
                    .setGridColumnCount(3)
                    .start(mActivity,fragment);
        }

        /**
         * Callers get the live list, so changes they make reach the adapter only after update is
         * called.
         */
        public List<String> getList(){
            return selectedPhotos;
        }

        public interface CallBack{
        void showPop();
    }

        /**
         * Call this after changing the list obtained from getList so the grid redraws.
         */
        public void update(){
            photoAdapter.notifyDataSetChanged();
        }
}
