/*
 * Lets the user write a text mood with attached photos and post it. A text watcher and
 * updatePublicBtn switch between the active and gray publish labels. onClick sends each tap to the
 * keyboard and emoji toggle, to the permission check for the camera or gallery, to the exit
 * prompt, or to checkSubmit. The photos live in the picker helper's list, which onResult and
 * cameraResult fill and a successful post clears. Submitting shows the loading dialog and lets
 * CommonBiz prepare the images. publishMood then sends a multipart form and, on success, clears
 * the form, shows a confirmation and closes after two seconds.
 */
package com.braderex.app.community.act;

import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.base.PCBaseActivity;
import com.braderex.app.community.biz.CommonBiz;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.content.view.Emoji.EmojiGridView;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.View.EvaluateDialog;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.NoScrollGridView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.T;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishMoodActivity extends PCBaseActivity {
    @BindView(R.id.tv_mood_titlebar_back)
    ImageView tvMoodTitlebarBack;
    @BindView(R.id.tv_mood_title_cancel)
    TextView tvMoodTitleCancel;
    @BindView(R.id.tv_mood_titlebar_title)
    TextView tvMoodTitlebarTitle;
    @BindView(R.id.tv_mood_titlebar_right)
    TextView tvMoodTitlebarRight;
    @BindView(R.id.tv_mood_titlebar_right_gray)
    TextView tvMoodTitlebarRightGray;
    @BindView(R.id.iv_mood_publish_face)
    ImageView ivMoodPublishFace;
    @BindView(R.id.iv_mood_publish_camera)
    ImageView ivMoodPublishCamera;
    @BindView(R.id.iv_mood_publish_picture)
    ImageView ivMoodPublishPicture;
    @BindView(R.id.et_mood_publish_content)
    EditText etMoodPublishContent;
    @BindView(R.id.gv_mood_publish_imgs)
    NoScrollGridView gvMoodPublishImgs;
    @BindView(R.id.face_gv)
    EmojiGridView faceGv;
    /**
     * Success popup created in initView and shown after a post. onDestroy dismisses it so it does
     * not outlive the window.
     */
    EvaluateDialog evaluateDialog;
    /**
     * Fetched in init before any click can reach showOrHideIMM, which uses it without a null
     * check.
     */
    private InputMethodManager inputManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mood_publish;
    }

    @Override
    protected void init() {
        // finish() only schedules the close, so the rest of init still runs in this call and the
        // views are set up anyway.
        if (!CommonBiz.getInstance().isLogin(getThis())) {
            finish();
        }
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        hideTitleBar();
        tvMoodTitlebarTitle.setText(R.string.mood_publish_text);
        tvMoodTitlebarRight.setText(R.string.mood_publish);
        tvMoodTitlebarRightGray.setText(R.string.mood_publish);
        // Starts in the gray state because the text box begins empty.
        updatePublicBtn(false);
        initView();
    }

    private void initView() {
        evaluateDialog = new EvaluateDialog(this);
        // After this the grid shows whatever list the picker helper holds, so later setList and
        // update calls redraw it.
        getPhotoPickerHelper().bindView(gvMoodPublishImgs);

        etMoodPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Any text that EmptyUtils does not judge empty enables the
                // active publish label.
                if (EmptyUtils.isEmpty(s.toString())) {
                    updatePublicBtn(false);
                } else {
                    updatePublicBtn(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        faceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                // Reports the click arguments and handler descriptor to MobileDispatcher, then
                // inserts the emoji for the tapped grid position into the text box.
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/act/PublishMoodActivity$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                EmojiUtil.ET_addEmoji(etMoodPublishContent, getThis(), position);
            }
        });
    }

    /**
     * true shows the active label and hides the gray one, and false does the reverse. In both
     * states the cancel text is visible and the back icon is hidden, so leaving the screen goes
     * through cancel or the system back key.
     */
    private void updatePublicBtn(boolean isShow) {
        if (isShow) {
            tvMoodTitlebarRightGray.setVisibility(View.GONE);
            tvMoodTitlebarRight.setVisibility(View.VISIBLE);
            tvMoodTitleCancel.setVisibility(View.VISIBLE);
            tvMoodTitlebarBack.setVisibility(View.GONE);
        } else {
            tvMoodTitlebarRightGray.setVisibility(View.VISIBLE);
            tvMoodTitlebarRight.setVisibility(View.GONE);
            tvMoodTitleCancel.setVisibility(View.VISIBLE);
            tvMoodTitlebarBack.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_mood_titlebar_back, R.id.tv_mood_title_cancel, R.id.tv_mood_titlebar_right, R.id
            .iv_mood_publish_face,
            R.id.iv_mood_publish_camera, R.id.iv_mood_publish_picture, R.id.et_mood_publish_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_mood_publish_content:
                showIMM();
                break;
            case R.id.iv_mood_publish_face:
                showOrHideIMM();
                break;
            case R.id.iv_mood_publish_camera:
                // Camera and gallery share one permission check with the clicked id. The grant and
                // denial handlers are the methods annotated for request code 100 below.
                checkPermission(view.getId());
                break;
            case R.id.iv_mood_publish_picture:
                checkPermission(view.getId());
                break;
            case R.id.tv_mood_titlebar_back:
                exit();
                break;
            case R.id.tv_mood_title_cancel:
                exit();
                break;
            // Only the active label has a click handler, because the gray one is never wired.
            // Publishing therefore needs non-empty text first.
            case R.id.tv_mood_titlebar_right:
                checkSubmit();
                break;
        }
    }

    /**
     * Compares against an exact empty string, so text made only of spaces passes and is posted.
     * The loading dialog stays up until publishMood's request finishes, and setPCImages' callback
     * is what starts the upload.
     */
    private void checkSubmit() {
        if ("".equals(etMoodPublishContent.getText().toString())) {
            T.showShort(getThis(), getResources().getString(R.string.post_error_content));
        } else {
            LoadingDialog.getInstance(getThis()).showDialog();
            CommonBiz.getInstance().setPCImages(getThis(), getPhotoPickerHelper().getList(), new CommonBiz
                    .CompressCallback() {
                @Override
                public void onProgress(Map<String, File> files) {
                    publishMood(files);
                }
            });
        }
    }

    /**
     * Builds the post from the current text and the device model. Attachments come from
     * CommonBiz.getPCImages(), keyed "_0", "_1", and so on.
     */
    private void publishMood(Map<String, File> files) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", etMoodPublishContent.getText().toString());
        // Sends the device model string as the clientType field.
        params.put("clientType", Build.MODEL);
        L.i(TAG, CommonBiz.getInstance().size1());
        L.i(TAG, CommonBiz.getInstance().size2());
        // OkHttpUtil.postByToken returns a form builder that already holds the content and
        // clientType fields.
        PostFormBuilder builder = OkHttpUtil.postByToken(getThis(), "openapi/V1/infoapi/breastcreate", params);
        Map<String, File> pcImages = CommonBiz.getInstance().getPCImages();
        int size = pcImages.size();
        // Maps key "_i" to form field "img(i+1)". For example, three entries give img1 from "_0",
        // img2 from "_1" and img3 from "_2", each named with the current milliseconds plus ".jpg".
        for (int i = 0; i < size; i++) {
            builder.addFile("img" + (i + 1), System.currentTimeMillis() + ".jpg",
                    pcImages.get("_" + i));
        }
        builder.build().execute(new BeanCallback<BaseBean>(getThis()) {
            @Override
            public void onAllExecute() {
                // Closes the loading dialog that checkSubmit opened.
                LoadingDialog.getInstance(getThis()).hideDialog();
            }

            @Override
            public void onSuccess(BaseBean response) {
                // Clearing the text also fires the watcher, which puts the publish label back to
                // gray before the popup appears.
                etMoodPublishContent.setText("");
                getPhotoPickerHelper().setList(new ArrayList<String>());
                evaluateDialog.setTvHint("心情发表成功");
                evaluateDialog.show();
                // After 2000 ms, sets result code -2 and closes the screen. onDestroy then
                // dismisses the popup.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getThis().setResult(-2);
                        finish();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has run.
        if (evaluateDialog != null) {
            evaluateDialog.dismiss();
        }
    }

    @Override
    protected void onResult(List<String> photos) {
        // Replaces the helper's list with the picker's selection instead of appending to it.
        getPhotoPickerHelper().setList(photos);
    }

    //=======================权限选择==========================
    private static final int CODE_CAREMA = 1<<16|1;
    private static final int CODE_PICTURE = 1<<16|2;
    @Override
    @PermissionGrant(100)
    protected void onClickResult() {
        // Branches on getResId() against the same two ids that onClick passes to checkPermission.
        // Any other id does nothing.
        switch (getResId()) {
            case R.id.iv_mood_publish_camera:
                // Takes a photo only while fewer than 9 are held. With 8 held a ninth can be
                // taken; with 9 the tap does nothing.
                if (getPhotoPickerHelper().getList().size() < 9) {
                    takeCamera();
                }
                break;
            case R.id.iv_mood_publish_picture:
                getPhotoPickerHelper().selectPictures(9);
                break;
        }
    }

    @PermissionDenied(100)
    protected void onCameraDenied() {
        // A denial from either button shows the camera permission message.
        PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
    }

    @Override
    protected void cameraResult(String filePath) {
        // Appends the captured path to the shared list and redraws the grid with update().
        super.cameraResult(filePath);
        getPhotoPickerHelper().getList().add(filePath);
        getPhotoPickerHelper().update();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same prompt as cancel.
        exit();
    }

    private void exit() {
        // Leaves without asking only when the grid has no items and the text is empty.
        if ((gvMoodPublishImgs.getCount() <= 0) && etMoodPublishContent.getText().toString().equals("")) {
            // RESULT_OK is set only on this silent path. The dialog path calls finish() without
            // setting a result.
            setResult(RESULT_OK);
            finish();
        } else {
            // onSure only closes the dialog so editing can continue, while onCancel closes the
            // screen.
            final ConfirmTipsDialog comfirmDialog = new ConfirmTipsDialog(getThis());
            comfirmDialog.show();
            comfirmDialog.setTipsInfo(R.string.mood_cancel_edit);
            comfirmDialog.setLeftText(R.string.yes);
            comfirmDialog.setRightText(R.string.no);
            comfirmDialog.setLeftColor(this, R.color.gray_3);
            comfirmDialog.setRightColor(this, R.color.orange_statusbar);
            comfirmDialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                @Override
                public void onSure() {
                    comfirmDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
    }

    /**
     * 显示键盘
     */
    private void showIMM() {
        // Setting the tag first forces showOrHideIMM into its keyboard branch. Tapping the text
        // box therefore always shows the keyboard and hides the emoji panel.
        ivMoodPublishFace.setTag(1);
        showOrHideIMM();
    }

    /**
     * 显示表情
     */
    private void showFace() {
        ivMoodPublishFace.setTag(1);
        faceGv.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏表情
     */
    private void hideFace() {
        ivMoodPublishFace.setTag(null);
        faceGv.setVisibility(View.GONE);
    }

    /**
     * 显示键盘或者表情
     */
    private void showOrHideIMM() {
        // A null tag means the emoji panel is hidden: this hides the keyboard and shows the panel,
        // with the tag becoming 1. Otherwise it shows the keyboard and hides the panel, with the
        // tag becoming null. Repeated taps on the face icon therefore alternate.
        if (ivMoodPublishFace.getTag() == null) {
            inputManager.hideSoftInputFromWindow(ivMoodPublishFace.getWindowToken(),
                    0); // 隐藏
            showFace();

        } else {
            inputManager.showSoftInput(etMoodPublishContent, 0);
            hideFace();
        }
    }
}
