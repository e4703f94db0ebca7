/*
 * Drives the screen for writing a new post. The user picks a section (the theme label) and a type
 * from one shared popup list, whose data the server query in init fills. The user then enters a
 * title and content, with an emoji grid that writes into the content, and attaches photos from the
 * camera or the picker. isChooseSec is state shared by the click handler, the popup and its item
 * listener: it decides which list is shown and whether the picked item becomes secBean or
 * typeBean. On submit, the inputs are validated, each photo is compressed asynchronously, and the
 * multipart post is sent only once all compressions have succeeded; success sets result -4 and
 * finishes.
 */
package com.braderex.app.community.act;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.community.model.resp.PostTypeBean;
import com.braderex.app.community.model.resp.PostTypeRootBean;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import set.view.ContainsEmojiEditText;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.app.view.ErrorTipsDialog;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PostActivity extends PCBaseActivity {

    @BindView(R.id.tv_post_theme)
    TextView tvTheme;
    @BindView(R.id.tv_post_type)
    TextView tvType;
    @BindView(R.id.et_post_msg_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.iv_post_msg_face)
    ImageView ivFace;
    @BindView(R.id.iv_post_msg_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_post_msg_picture)
    ImageView ivPicture;
    @BindView(R.id.et_post_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.gv_post_imgs)
    NoScrollGridView gvPostImgs;
    @BindView(R.id.tv_post_msg_submit)
    TextView tvSubmit;

    @BindView(R.id.gv_post_msg_face)
    EmojiGridView gvFace;

    private ErrorTipsDialog errorTipsDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_msg;
    }

    /**
     * The section/type query starts here, so the popup lists can be filled before the user opens
     * them; until the response arrives, secData and typData stay null.
     */
    @Override
    protected void init() {
        hideTitleBar();
        // An emoji tap inserts the emoji at that grid position into the content field only, never
        // into the title.
        gvFace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Passes the click arguments, plus a class and method descriptor string, to
                // MobileDispatcher before the screen's own handling runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/PostActivity$1", "onItemClick",
                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                EmojiUtil.ET_addEmoji(etContent,getThis(), position);
            }
        });
        queryPostData();
        // Binds the photo picker helper to the grid, so the attached photos show there and its
        // list is what submit and isChange read.
        getPhotoPickerHelper().bindView(gvPostImgs);
        // Emojis only go into the content field, so focusing the title hides the emoji grid.
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    gvFace.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_post_msg_cancel, R.id.tv_post_msg_submit,
            R.id.tv_post_theme, R.id.tv_post_type,
            R.id.iv_post_msg_face, R.id.iv_post_msg_camera, R.id.iv_post_msg_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post_msg_cancel:
                showIsBack();
                break;
            case R.id.tv_post_msg_submit:
                // Disabling submit stops repeated taps while a post is in progress; each
                // validation failure, compression error and doPostSubmit turns it back on.
                tvSubmit.setEnabled(false);
                checkSubmit();
                break;
            case R.id.tv_post_theme:
                // isChooseSec must be set before showChooseType, because both the popup title and
                // the later item click branch on it.
                isChooseSec = true;
                showChooseType();
                break;
            case R.id.tv_post_type:
                isChooseSec = false;
                showChooseType();
                break;
            case R.id.iv_post_msg_face:
                selectFace();
                break;
            case R.id.iv_post_msg_camera:
                // The view id is passed along; onClickResult later branches on getResId() over
                // these same two ids to choose camera or gallery.
                checkPermission(R.id.iv_post_msg_camera);
                break;
            case R.id.iv_post_msg_picture:
                checkPermission(R.id.iv_post_msg_picture);
                break;
        }
    }

    /**
     * Checks run in a fixed order (section, type, title, content), and the first failure shows its
     * own toast and re-enables submit. Text is trimmed first, so a title or content of only spaces
     * counts as empty.
     */
    private void checkSubmit() {
        if (secBean == null) {
            tvSubmit.setEnabled(true);
            T.showShort(getThis(), R.string.post_theme_empty);
            return;
        }
        if (typeBean == null) {
            tvSubmit.setEnabled(true);
            T.showShort(getThis(), R.string.post_type_empty);
            return;
        }
        final String title = etTitle.getText().toString().trim();
        if (EmptyUtils.isEmpty(title)) {
            tvSubmit.setEnabled(true);
            T.showShort(getThis(), R.string.post_title_empty);
            return;
        }
        final String content = etContent.getText().toString().trim();
        if (EmptyUtils.isEmpty(content)) {
            tvSubmit.setEnabled(true);
            T.showShort(getThis(), R.string.post_content_empty);
            return;
        }
        // The loading dialog stays up until a compression error or a doPostSubmit callback hides
        // it.
        LoadingDialog.getInstance(getThis()).showDialog();

        if (!EmptyUtils.isEmpty(getPhotoPickerHelper().getList())) {
            final ArrayList<File> fileMap = new ArrayList<>();
            final int fileSize = getPhotoPickerHelper().getList().size();
            // Compression callbacks can finish in any order, so each file is stored at its source
            // index while fileMap only counts completions. Example with 3 photos: if photo 2
            // finishes first, ordered is [null, f2, null] and the count is 1; after all three
            // finish, the count is 3, which equals fileSize and triggers the submit with [f1, f2,
            // f3].
            final File[] ordered = new File[fileSize];
            for (int i = 0; i < fileSize; i++) {
                // A final copy of i is needed so that each anonymous callback writes to its own
                // slot.
                final int index = i;
                Luban.get(this)
                        .load(new File(getPhotoPickerHelper().getList().get(i)))
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                ordered[index] = file;
                                fileMap.add(file);
                                // submit once every picture has been compressed
                                if (fileMap.size() == fileSize) {
                                    doPostSubmit(content, title, new ArrayList<>(Arrays.asList(ordered)));
                                }
                            }

                            // After one failed compression the count can never reach fileSize, so
                            // no post is sent even if the other photos compress later.
                            @Override
                            public void onError(Throwable e) {
                                LoadingDialog.getInstance(getThis()).hideDialog();
                                tvSubmit.setEnabled(true);
                                T.showShort(getThis(), R.string.post_fail);
                            }
                        }).launch();
            }
        } else {
            // With no photos, the post is submitted straight away; doPostSubmit treats null files
            // as no attachments.
            doPostSubmit(content, title, null);
        }
    }

    /**
     * true means the popup picks a section (secData into secBean); false means it picks a type
     * (typData into typeBean).
     */
    private boolean isChooseSec = true;

    /**
     * Reuses one popup and one adapter for both choices, swapping only the title and the list. The
     * list passed is whatever secData or typData holds, which is null if queryPostData has not yet
     * succeeded.
     */
    private void showChooseType() {
        initLvContent();
        if (isChooseSec) {
            getPopupTitle().setText(R.string.post_choose_title);
            getTypeAdapter().setList(secData);
        } else {
            getPopupTitle().setText(R.string.post_choose_type);
            getTypeAdapter().setList(typData);
        }
        // The popup is only shown when it is not already visible, so a second tap does not show it
        // twice.
        if (!getPopWindow().isShowing()) {
            getPopWindow().showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The server lists and the user's selections; the selections stay null until chosen, and
     * checkSubmit, isChange and processUi test for that.
     */
    private List<PostTypeBean> typData;
    private List<PostTypeBean> secData;
    private PostTypeBean typeBean;
    private PostTypeBean secBean;
    private PopupWindow popupWindow;
    private View popupView;
    private ListView lvTypeContent;

    /**
     * Created lazily at full screen size. Being focusable lets the popup take key events, such as
     * back, while it is open.
     */
    public PopupWindow getPopWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getPopupView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
        }
        return popupWindow;
    }

    /**
     * Inflated once; the cancel icon only closes the popup and leaves any earlier selection
     * unchanged.
     */
    public View getPopupView() {
        if (popupView == null) {
            popupView = getInflater().inflate(R.layout.popup_post, null);
            View ivCancel = popupView.findViewById(R.id.iv_popup_post_cancel);
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/PostActivity$4", "onClick",
                            "onClick(Landroid/view/View;)V");
                    hidePopupWindow();
                }
            });
        }
        return popupView;
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    private void hidePopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public TextView getPopupTitle() {
        return (TextView) getPopupView().findViewById(R.id.tv_popup_type);
    }

    /**
     * The list view is looked up and wired only once. A click stores the chosen bean into secBean
     * or typeBean according to isChooseSec, refreshes the labels and closes the popup.
     */
    public void initLvContent() {
        if (lvTypeContent == null) {
            lvTypeContent = (ListView) getPopupView().findViewById(R.id.lv_post_type_content);
            lvTypeContent.setAdapter(getTypeAdapter());
            lvTypeContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<Object> list = new ArrayList<>();
                    list.add(parent);
                    list.add(view);
                    list.add(Integer.valueOf(position));
                    list.add(Long.valueOf(id));
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/PostActivity$5", "onItemClick",
                            "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                    // mTypeAdapter is non-null here because getTypeAdapter set it as this list's
                    // adapter above.
                    PostTypeBean result = mTypeAdapter.getItem(position);
                    if (isChooseSec) {
                        secBean = result;
                    } else {
                        typeBean = result;
                    }
                    processUi();
                    hidePopupWindow();
                }
            });
        }
    }

    private TypeAdapter mTypeAdapter;

    private TypeAdapter getTypeAdapter() {
        if (mTypeAdapter == null) {
            mTypeAdapter = new TypeAdapter(getThis());
        }
        return mTypeAdapter;
    }

    /**
     * Shows each PostTypeBean as a single row holding its name.
     */
    class TypeAdapter extends CommonAdapter<PostTypeBean> {

        public TypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_item_post;
        }

        @Override
        public void convert(ViewHolder holder, PostTypeBean model, int position) {
            holder.setText(R.id.tv_item_post, model.getName());
        }
    }

    /**
     * On success both lists are replaced from the response; a response without the success flag
     * leaves them as they were, and a request error only shows the exception message.
     */
    private void queryPostData() {
        LoadingDialog.getInstance(getThis()).showDialog();
        PostFormBuilder builder = OkHttpUtil.postByToken(getThis(), "openapi/V1/commapi/addSnsType");
        builder.build().execute(new BeanCallback<PostTypeRootBean>(getThis()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(getThis(), e.getMessage());
            }

            @Override
            public void onSuccess(PostTypeRootBean response) {
                if (response.isSuccess()) {
                    secData = response.getData().getSecData();
                    typData = response.getData().getTypData();
                }
            }
        });
    }

    /**
     * Only labels whose selection exists are updated, so picking a type does not clear the theme
     * text.
     */
    private void processUi() {
        if (secBean != null) {
            tvTheme.setText(secBean.getName());
        }
        if (typeBean != null) {
            tvType.setText(typeBean.getName());
        }
    }

    // Maximum number of images that can be attached to a post
    private static final int MAX_PIC_COUNT = 9;

    private static final int CODE_CAMERA = 0x10001;
    private static final int CODE_PICTURE = 0x10002;

    /**
     * Builds the savePost form from the section id, type id, title and content, then adds each
     * file as part img1, img2 and so on. Example: two files give parts img1 and img2, each named
     * with the current milliseconds plus .jpg. Files added within one millisecond get the same
     * file name, and only the part names tell them apart.
     */
    private void doPostSubmit(String content, String title, ArrayList<File> files) {
        Map<String, Object> param = new HashMap<>();
        param.put("sectionId", secBean.getId());
        param.put("snsTypeId", typeBean.getId());
        param.put("title", title);
        param.put("content", content);
        PostFormBuilder builder = OkHttpUtil.postByToken(getThis(), "openapi/V1/commapi/savePost", param);

        if (!EmptyUtils.isEmpty(files)) {
            for (int i = 0; i < files.size(); i++) {
                String fileName = "img" + (i + 1);
                builder.addFile(fileName, System.currentTimeMillis() + ".jpg", files.get(i));
            }
        }
        // Submit is re-enabled once the request is built, before any response arrives.
        tvSubmit.setEnabled(true);
        builder.build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.getInstance(getThis()).hideDialog();
                T.showShort(getThis(), R.string.post_fail);
            }

            @Override
            public void onSuccess(BaseBean response) {
                LoadingDialog.getInstance(getThis()).hideDialog();
                // Only a successful response closes the screen with result -4; otherwise the
                // dialog is hidden and the screen stays open.
                if (response.isSuccess()) {
                    T.showShort(getThis(), R.string.post_success);
                    getThis().setResult(-4);
                    finish();
                }

            }
        });

    }

    /**
     * The picker result replaces the whole attached list rather than adding to it.
     */
    @Override
    protected void onResult(List<String> photos) {
        getPhotoPickerHelper().setList(photos);
    }

    /**
     * Reached through the permission proxy when request 100 is granted. The camera only opens
     * while fewer than 9 photos are attached; the gallery picker gets MAX_PIC_COUNT.
     */
    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        switch (getResId()) {
            case R.id.iv_post_msg_camera:
                if (getPhotoPickerHelper().getList().size()<9)
                    takeCamera();
                break;
            case R.id.iv_post_msg_picture:
                getPhotoPickerHelper().selectPictures(MAX_PIC_COUNT);
                break;
        }
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    /**
     * The captured photo is added to the current list, and the grid is refreshed to show it.
     */
    @Override
    protected void cameraResult(String filePath) {
        super.cameraResult(filePath);
        getPhotoPickerHelper().getList().add(filePath);
        getPhotoPickerHelper().update();
    }

    /**
     * The back key goes through the same confirmation as the cancel button.
     */
    @Override
    public void onBackPressed() {
        showIsBack();
    }

    /**
     * A confirmation dialog appears only when isChange finds input; otherwise the screen closes at
     * once. Confirming closes the screen, and cancelling only dismisses the dialog.
     */
    private void showIsBack() {
        if (isChange()) {
            final ConfirmTipsDialog isBackDialog = new ConfirmTipsDialog(this);
            isBackDialog.setTipsInfo("退出此次编辑？");
            isBackDialog.show();
            isBackDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                @Override
                public void onSure() {
                    isBackDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel() {
                    isBackDialog.dismiss();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * True if a section or type is chosen, the trimmed title or content is non-empty, or at least
     * one photo is attached.
     */
    private boolean isChange() {
        return secBean != null || typeBean != null || !EmptyUtils.isEmpty(etTitle.getText().toString().trim())
                || !EmptyUtils.isEmpty(etContent.getText().toString().trim()) || !EmptyUtils.isEmpty(getPhotoPickerHelper().getList());
    }

    /**
     * Hides the soft keyboard, then toggles the emoji grid. When showing the grid, it first
     * focuses the content field, so inserted emojis land there.
     */
    private void selectFace() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getThis().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (gvFace.getVisibility() == View.GONE) {
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
            gvFace.setVisibility(View.VISIBLE);
        }else{
            gvFace.setVisibility(View.GONE);
        }

    }

}
