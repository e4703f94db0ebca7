/*
 * Collects a person's name, ID number, phone number and two ID-card photos for identity
 * verification, then either submits them directly or hands them to a second step. onCreate reads
 * the "data" and "type" extras, initViews binds the widgets, and initData prefills the fields from
 * saved PERSONAL info and locks them once the certificate state is not "-1". photoPaths is shared
 * by the adapter, the upload callback and the checks, with the front image in slot 0 and the back
 * image in slot 1. Picking an image runs onImageClick, then onActivityResult, then compressImage,
 * then uploadImage, which writes the uploaded URI into the chosen slot. Each text change and each
 * successful upload re-runs updateSubmitState, which keeps the submit button in step with the
 * inputs.
 */
package set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mine.bean.AuthBean;
import com.braderex.app.lib.common.module.mine.bean.AuthInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UpLoadFileBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;

import devin.com.picturepicker.javabean.PictureItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import member.utils.ABRegUtil;
import member.utils.StringUtils;

import set.adapter.AuthPhotoPerAdapter;
import set.helper.AuthInforHelper;
import set.seting.mvp.ui.activity.AuthBaseActivity;
import set.view.AccountTextView;
import set.view.ContainNoEmojiEditText;
import set.view.NoScrollListView;

@Route(path = "/mine/RealNameAuthPerActivity")
public class RealNameAuthPerActivity extends AuthBaseActivity implements View.OnClickListener,
        AuthPhotoPerAdapter.OnClickImageListener {

    private AuthInfoBean authInfo;
    /**
     * onCreate replaces this default with the "type" extra; isRealNameAuth then chooses between
     * submitting from this screen and opening the second step.
     */
    private String authType = "RealNameAuth";
    /**
     * Holds the two photo slots; the string "noImage" marks an empty slot, and any other value is
     * an image URI from saved info or from an upload.
     */
    private List<String> photoPaths;
    /**
     * Slot index returned by the picker dialog; compressImage copies it into a local, so a later
     * pick cannot redirect an upload that is already running.
     */
    private int photoIndex;
    private AuthPhotoPerAdapter photoAdapter;

    private ImageView backIcon;
    private TextView submitView;
    private ImageView nameIcon;
    private TextView nameLabel;
    private ContainNoEmojiEditText nameInput;
    private ImageView identityIcon;
    private TextView identityLabel;
    private ContainNoEmojiEditText identityInput;
    private ImageView phoneIcon;
    private TextView phoneLabel;
    private AccountTextView phoneInput;
    private NoScrollListView photoGrid;
    private TextView titleView;
    private ScrollView parentScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when an input gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_module_mine_real_name_auth_per);
        // Both extras are read before initData, which branches on authInfo and authType.
        authInfo = (AuthInfoBean) getIntent().getSerializableExtra("data");
        authType = getIntent().getStringExtra("type");
        initViews();
        initData();
    }

    private void initViews(){
        backIcon = (ImageView) findViewById(R.id.iv_back);
        submitView = (TextView) findViewById(R.id.tv_submit);
        nameIcon = (ImageView) findViewById(R.id.iv_icon1);
        nameLabel = (TextView) findViewById(R.id.tv_name);
        nameInput = (ContainNoEmojiEditText) findViewById(R.id.et_auth_person_name);
        phoneIcon = (ImageView) findViewById(R.id.iv_icon2);
        phoneLabel = (TextView) findViewById(R.id.tv_phone);
        phoneInput = (AccountTextView) findViewById(R.id.et_auth_person_phone);
        identityIcon = (ImageView) findViewById(R.id.iv_icon3);
        identityLabel = (TextView) findViewById(R.id.tv_identity_num);
        identityInput = (ContainNoEmojiEditText) findViewById(R.id.et_auth_person_identity);
        photoGrid = (NoScrollListView) findViewById(R.id.gv_upload);
        titleView = (TextView) findViewById(R.id.tv_head_title);
        parentScroll = (ScrollView) findViewById(R.id.sl_parent);
        submitView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    private void initData() {
        submitView.setEnabled(false);
        watchInput(nameInput);
        watchInput(identityInput);
        watchInput(phoneInput);
        updateSubmitState();
        initPhotos();
        // The adapter gets the same list object, so slot updates made in uploadImage are passed
        // back to it through setItems.
        photoAdapter = new AuthPhotoPerAdapter(this,2,photoPaths);
        photoGrid.setAdapter(photoAdapter);
        photoAdapter.setOnClickImageListener(this);
        // Prefills only when the saved info is of type PERSONAL; each setText fires the watchers,
        // so the submit state is recomputed as the fields fill.
        if (authInfo != null && getAuthInfo().getType().equals("PERSONAL")) {
            phoneInput.setText(getAuthInfo().getMobile());
            identityInput.setText(getAuthInfo().getIdNumber());
            nameInput.setText(getAuthInfo().getContactPerson());
            StringUtils.moveCursorToEnd(nameInput);
        }
        // "-1" means not yet certified, so the fields stay editable
        if (authInfo != null && !getAuthInfo().getCertificState().equals("-1")) {
            identityInput.setEnabled(false);
            nameInput.setEnabled(false);
            phoneInput.setEnabled(false);
        } else {
            identityInput.setEnabled(true);
            nameInput.setEnabled(true);
            phoneInput.setEnabled(true);
        }
        // Direct real-name auth keeps its own title, while the other flow relabels the button as a
        // next step.
        if (isRealNameAuth()) {
            titleView.setText(getString(R.string.real_name_comfir_per));
        } else {
            submitView.setText(getString(R.string.next));
            titleView.setText(getString(R.string.real_name_zi_comfir_per));
        }
    }


    /**
     * Always appends the front slot and then the back slot. A slot takes the saved image only when
     * authInfo exists, that image is non-empty and the type is PERSONAL; otherwise it gets
     * "noImage".
     */
    private void initPhotos() {
        if (photoPaths == null)
            photoPaths = new ArrayList<>();
        if (authInfo != null && !TextUtils.isEmpty(getAuthInfo().getIdPositiveImg()) && getAuthInfo().getType().equals("PERSONAL")) {
            photoPaths.add(getAuthInfo().getIdPositiveImg());
        } else {
            photoPaths.add("noImage");
        }
        if (authInfo != null && !TextUtils.isEmpty(getAuthInfo().getIdNegativeImg()) && getAuthInfo().getType().equals("PERSONAL")) {
            photoPaths.add(getAuthInfo().getIdNegativeImg());
        } else {
            photoPaths.add("noImage");
        }
    }

    /**
     * Checks run in order (name, phone, photos, ID number) and any branch with an empty body stops
     * submission there; only when every check lets it through does the flow continue.
     */
    private void submit() {
        if (ABRegUtil.checkNotEmpty(this, getName(), getString(R.string.name2))) {

        } else if (!com.braderex.app.utils.ABRegUtil.checkPhone(this, getPhone())) {

        } else if (!checkPhotos()) {

        } else if (!ABRegUtil.checkIdCard(this, getIdNumber2())) {

        } else {
            if (isRealNameAuth()) {
                submitAuth(getName(), getIdNumber2(), getPhone());
            } else {
                // In the non-direct flow the raw slot values go into AuthBean. Only the direct
                // submit converts them with removeImageQuery.
                AuthBean authBean = new AuthBean(getName(), getPhone(), getIdNumber2(), photoPaths.get(0), photoPaths.get(1));
                MineModuleManager.openPersonalRealNameAuthTwo(authInfo, authBean);
            }
        }
    }

    /**
     * Builds a signed parameter map with type 0 and sends it. The request is tied to the activity
     * lifecycle, its result is unwrapped and a loading dialog is shown while it runs; an empty
     * success result opens the submit dialog.
     */
    private void submitAuth(String name, String identityNum, String phoneNum) {
        ParamsBuilder params = new ParamsBuilder();
        params.add("idNegativeImg", StringUtils.removeImageQuery(photoPaths.get(1)));
        params.add("idNumber", identityNum);
        params.add("idPositiveImg", StringUtils.removeImageQuery(photoPaths.get(0)));
        params.add("mobile", phoneNum);
        params.add("name", name);
        params.add("type", 0);
        ServiceManager.getMineModule().saveRealAuthInfo(params.toSignedMap())
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        AuthInforHelper.showSubmitDialog(RealNameAuthPerActivity.this);
                    }
                });
    }

    /**
     * The comparison ignores case, so "realnameauth" also counts as direct submission.
     */
    private boolean isRealNameAuth(){
        if (authType.equalsIgnoreCase("RealNameAuth")) {
            return true;
        }
        return false;
    }
    /**
     * The front slot is checked first, so when both slots are empty only the front-card error is
     * shown.
     */
    private boolean checkPhotos(){
        if ("noImage".equals(photoPaths.get(0))){
            SimpleToast.showToast(getResources().getString(R.string.error_front_idcard));
            return false;
        }else if ("noImage".equals(photoPaths.get(1))){
            SimpleToast.showToast(getResources().getString(R.string.error_reverse_idcard));
            return false;
        }else
            return true;
    }

    /**
     * Only afterTextChanged is used, so the button state is recomputed once per edit, after the
     * text has changed.
     */
    private void watchInput(EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
    }

    /**
     * The button is enabled only when all three trimmed fields are non-empty and neither slot
     * holds "noImage". For example, if the name, ID and phone are filled but slot 1 is "noImage",
     * the button stays disabled and gets the grey background.
     */
    private void updateSubmitState() {
        if (TextUtils.isEmpty(getName()) || TextUtils.isEmpty(getIdNumber2()) || TextUtils.isEmpty(getPhone())
                 ||"noImage".equals(photoPaths.get(0))||"noImage".equals(photoPaths.get(1))) {
            submitView.setEnabled(false);
            submitView.setBackgroundResource(R.color.auth_next_grad);
        } else {
            submitView.setEnabled(true);
            submitView.setBackgroundResource(R.color.auth_next_bg);
        }
    }

    private String getName() {
        return nameInput.getText().toString().trim();
    }

    private String getIdNumber2() {
        return identityInput.getText().toString().trim();
    }

    /**
     * Spaces are removed as well as trimmed, so "123 456 789" becomes "123456789" before it is
     * checked or sent.
     */
    private String getPhone() {
        return StringUtils.removeSpaces(phoneInput.getText().toString().trim());
    }

    /**
     * Dereferences authInfo directly, so every caller checks authInfo for null first.
     */
    private AuthInfoBean.AuthInfo getAuthInfo() {
        return authInfo.getAuthInfo();
    }

    @Override
    public void onImageClick(int pos) {
        // Photos can be changed only when there is no saved info or the certificate state is still
        // "-1", matching the rule that keeps the text fields editable.
        if (authInfo == null || getAuthInfo().getCertificState().equals("-1")) {
            photoIndex = showPickerDialog(this,pos);
        }
    }

    protected void compressImage(String path) {
        // The slot is captured when compression starts, because photoIndex can change before the
        // asynchronous callback runs.
        final int index = photoIndex;
        AuthInforHelper.compressImage(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {

            }

            @Override
            public void onCompressSuccess(File file) {
                uploadImage(file,index);
            }

            @Override
            public void onCompressError(Throwable e) {
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }

    /**
     * Replaces the slot by removing it and inserting at the same index, which keeps the list at
     * two entries. A null response or a null URI leaves the slot and the button state as they
     * were.
     */
    private void uploadImage(File file, final int index) {
        AuthInforHelper.uploadIdImage(this, file, new CommonObserver<UpLoadFileBean>() {
            @Override
            public void onSuccess(UpLoadFileBean upLoadFileBean) {
                if (upLoadFileBean != null && upLoadFileBean.getUri() != null){
                    photoPaths.remove(index);
                    photoPaths.add(index,upLoadFileBean.getUri());
                    photoAdapter.setItems(photoPaths);
                    updateSubmitState();
                }
            }

            @Override
            public void onError(HttpRespException e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first picked picture is used; a cancelled pick or a null intent does nothing.
        if(data!= null && requestCode == REQUEST_PICK_PHOTO && resultCode == Activity.RESULT_OK){
            List<PictureItem> list = (List<PictureItem>) data.getSerializableExtra("extra_result_pick_pictures");
            String path = list.get(0).filePath;
            // 压缩图片、上传图片
            compressImage(path);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {//提交
            submit();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }
}
