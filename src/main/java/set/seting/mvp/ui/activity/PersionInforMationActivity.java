/*
 * Shows and edits the signed-in user's profile on one screen. initData asks the presenter to load
 * the profile, and the presenter hands it back through showUserInformation, which fills the rows.
 * Taps on rows then open a dialog, a picker or a separate editor screen. Dialog and picker choices
 * go to mPresenter.updateUserInfo together with the last chosen area ids, and success comes back
 * through onUserInformationUpdated, which passes the field code to updateField to refresh one row.
 * Editor screens return their new text through onActivityResult instead, and a new avatar goes
 * from pick to compress to upload to showAvatar.
 */
package set.seting.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.im.provider.ImProviderManager;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.common.module.mine.bean.UserInformationBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.imagepicker.ImageCompress;
import com.braderex.app.lib.pub.imagepicker.ImageSelector;
import com.braderex.app.lib.pub.imagepicker.listener.OnImageCompressListener;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.PermissionUtil;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;
import com.braderex.common.ui.pickerview.listener.OnTimeSelectListener;
import com.braderex.common.ui.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import member.utils.CommonUtil;
import member.utils.DensityUtil;
import member.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import set.event.ChangeUserInfoEvent;
import set.seting.di.component.DaggerPersionInforMationComponent;
import set.seting.di.module.PersionInforMationModule;
import set.seting.mvp.contract.PersionInforMationContract;
import set.seting.mvp.presenter.PersionInforMationPresenter;
import set.utils.CommentUtil;
import set.utils.FormatUtil;
import com.app.lib_selector.view.AddressPicker;
import set.view.ContainsEmojiEditText;
import set.view.Pickers;
import set.view.ScrollSelectView;
import set.view.TimePicker;

/**
 * Registered with ARouter under the annotated path, so it can be opened by that route. It is the
 * click listener for the rows bound in initWidget. It is also the OnOptionsSelectListener for
 * AddressPicker, whose selection arrives in onOptionsSelect.
 */
@Route(path = "/mine/PersionInforMationActivity")
public class PersionInforMationActivity extends BaseMvpActivity<PersionInforMationPresenter> implements View.OnClickListener, OnOptionsSelectListener, PersionInforMationContract.View {

    //个人头像
    @BindView(R2.id.set_person_head)
    RoundImageView setPersonHead;
    //用户名
    @BindView(R2.id.uesr_name)
    TextView uesrName;
    //手机号
    @BindView(R2.id.phone_text)
    TextView phoneText;
    //用户昵称
    @BindView(R2.id.set_nicename_text)
    TextView setNicenameText;
    //公司名
    @BindView(R2.id.company_name_text)
    TextView companyNameText;
    //性别
    @BindView(R2.id.persion_gender_text)
    TextView persionGenderText;
    //生日
    @BindView(R2.id.birthday_text)
    TextView birthdayText;
    //所在区域
    @BindView(R2.id.set_quyu_text)
    TextView setQuYuText;
    //性质
    @BindView(R2.id.xingzhi_text)
    TextView xingZhiText;
    //行业
    @BindView(R2.id.set_hangye_text)
    TextView setHangyeText;
    //人数
    @BindView(R2.id.persion_number)
    TextView persionNumberText;
    //个人简介
    @BindView(R2.id.persion_jianjie_text)
    TextView persionJianjieText;
    //擅长领域
    @BindView(R2.id.shancahng_text)
    TextView shancahngText;
    //公司简介
    @BindView(R2.id.company_text)
    TextView companyText;
    //微信号
    @BindView(R2.id.weixin_text)
    TextView weixinText;
    //QQ号
    @BindView(R2.id.QQ_text)
    TextView QQText;
    //邮箱地址
    @BindView(R2.id.email_text)
    TextView emailText;
    //推荐人
    @BindView(R2.id.tuijian_persion)
    TextView tuijianPersion;
    //个人/企业
    @BindView(R2.id.persion_type_text)
    TextView persionTypeText;
    //对应个人信息和公司信息的布局的显示和隐藏
    @BindView(R2.id.company_ll)
    ConstraintLayout companyLinearLayout;
    /**
     * Holds the rows for a personal account. Each switch to 个人 or 企业, in fillUserInfo or in the
     * type dialog, shows one of this layout and companyLinearLayout and hides the other.
     */
    @BindView(R2.id.persion_type_ll)
    ConstraintLayout persionTypeLinearLayout;

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    //性质
    private String nature = "外资";
    //人数
    private String scale = "50-99人";
    /**
     * Labels for the nature picker. setupScrollSelect tags each label with its index as the picker
     * value and matches the current row text against these labels to preselect one.
     */
    private String[] natureOptions = {"国企", "民营", "外资", "合资", "个体"};
    /**
     * Labels for the scale picker, used the same way as natureOptions. The default scale value
     * 50-99人 is index 2 here.
     */
    private String[] scaleOptions = {"10人以下", "10-49人", "50-99人", "100-500人", "500人以上"};
    //个人公司或企业类型
    private int NATURE_SELECT = 0x01;
    /**
     * NATURE_SELECT is 1 and this is 2. showOptionDialog and setupScrollSelect compare against
     * these two values to pick both the option list and the update field code.
     */
    private int SCALE_SELECT = 0x01 << 1;
    /**
     * GENDER_TYPE and COMPANY_TYPE tell showTypeDialog whether its two buttons mean 男/女 or 个人/企业.
     */
    private int GENDER_TYPE = 0x00;
    private int COMPANY_TYPE = 0x01;
    /**
     * WEIXIN_FIELD and QQ_FIELD choose the title and the update field code inside
     * showContactDialog.
     */
    private int WEIXIN_FIELD = 0x00;
    private int QQ_FIELD = 0x01;
    /**
     * COMPANY_NAME_FIELD and HANGYE_FIELD serve as request codes when opening the company-name and
     * industry editors, and onActivityResult matches them again.
     */
    private int COMPANY_NAME_FIELD = 0x02;
    private int HANGYE_FIELD = 0x03;
    /**
     * Kept in fields so the button listeners created inside showTypeDialog and showContactDialog
     * can dismiss them. Each call builds a new dialog and replaces the reference.
     */
    private Dialog companyDialog;
    private Dialog contactDialog;
    /**
     * Both pickers are created on the first tap of their row and reused on later taps.
     */
    private AddressPicker addressPicker = null;
    private TimePicker timePicker = null;
    /**
     * Assigned in initWidget. Anonymous listeners and onOptionsSelect pass it to the presenter as
     * the context.
     */
    private Activity activity;
    /**
     * 更新的字段类型
     */
    private int TYPE_ENTERPRISE = 0x01;
    /**
     * Field codes sent to mPresenter.updateUserInfo and then handed to updateField. FIELD_GENDER
     * is TYPE_ENTERPRISE shifted left once, so it equals 2, between TYPE_ENTERPRISE (1) and
     * FIELD_BIRTH (3). That keeps all eight codes distinct for the if-chain in updateField.
     */
    private int FIELD_GENDER = TYPE_ENTERPRISE << 1;
    private int FIELD_BIRTH = 3;
    private int FIELD_NATURE = 4;
    private int FIELD_SCALE = 5;
    private int FIELD_WEIXIN = 6;
    private int FIELD_QQ = 7;
    private int FIELD_AREA = 8;
    /**
     * Area ids of the last AddressPicker choice. Only onOptionsSelect assigns them, so they stay
     * null until the user picks an area on this screen. Every updateUserInfo call sends them along
     * with whichever field is being changed.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    /**
     * The compressed avatar, stored when compression succeeds so that showAvatar can display the
     * local file once the upload reports back.
     */
    private File avatarFile = null;
    /**
     * 图片
     */
    public static final int REQUEST_IMAGE = 0x01;
    /**
     * 个人简介
     */
    public static final int REQUEST_BRIEF = 4;
    /**
     * 擅长领域
     */
    public static final int REQUEST_ADEPT = 5;
    /**
     * 公司简介
     */
    public static final int REQUEST_COMPANY_BRIEF = 6;
    /**
     * 用户昵称
     */
    public static final int REQUEST_NICKNAME = 1;


    /**
     * Builds the Dagger component from the app component and a module wrapping this view, then
     * injects mPresenter. initData and every listener call mPresenter, so they depend on this
     * inject call having run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersionInforMationComponent //如找不到该类 ,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .persionInforMationModule(new PersionInforMationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_new_persion_cl;
    }

    /**
     * Routes taps on every bound row, plus the back arrow, to this activity's onClick, which
     * dispatches by view id.
     */
    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // This must be set before any listener fires, because those listeners pass activity to the
        // presenter.
        activity = this;
        setPersonHead.setOnClickListener(this);
        setNicenameText.setOnClickListener(this);
        persionTypeText.setOnClickListener(this);
        setQuYuText.setOnClickListener(this);
        xingZhiText.setOnClickListener(this);
        setHangyeText.setOnClickListener(this);
        persionNumberText.setOnClickListener(this);
        persionJianjieText.setOnClickListener(this);
        shancahngText.setOnClickListener(this);
        companyText.setOnClickListener(this);
        companyNameText.setOnClickListener(this);
        persionGenderText.setOnClickListener(this);
        birthdayText.setOnClickListener(this);
        weixinText.setOnClickListener(this);
        QQText.setOnClickListener(this);
        emailText.setOnClickListener(this);
        uesrName.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        tuijianPersion.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loaded profile comes back through showUserInformation. Until then, each row shows
        // its layout default.
        mPresenter.loadUserInfo(this);
    }

    @Override
    public void showUserInformation(UserInformationBean userInfo) {
        // A null profile leaves every row untouched.
        if (userInfo != null) {
            fillUserInfo(userInfo);
        }
    }

    /**
     * The presenter calls this after an update succeeds. The bean is not read here; only the field
     * code and value reach updateField, which decides which row changes.
     */
    @Override
    public void onUserInformationUpdated(UserChangerBean changerBean, int field, Object value) {
        SimpleToast.showToast(getString(R.string.edit_success));
        updateField(field, value);
    }

    @Override
    public void showAvatar(String url) {
        SimpleToast.showToast(getString(R.string.edit_success));
        // Displays the local compressed avatarFile rather than fetching url. This relies on
        // compressImage having stored the file before the upload began.
        Glide.with(this).load(avatarFile).into(setPersonHead);
        //更新用户头像地址并保存
        UserInfoManager.getInstance().getUserInfo().setAvatar(url);
        // The avatar url is written into the cached user info before it is set back and passed on.
        // That way, both the IM provider update and the ChangeUserInfoEvent listeners see the new
        // avatar.
        UserInfoManager.getInstance().setUserInfo(UserInfoManager.getInstance().getUserInfo());
        //更新IM用户信息表中的头像地址
        ImProviderManager.getImDataProvider().updateUserInfo(UserInfoManager.getInstance().getUserInfo());
        //发送更新用户信息事件
        EventBus.getDefault().post(new ChangeUserInfoEvent());
    }

    /**
     * Copies each non-empty text value of the profile into its row. An empty or null string leaves
     * the row's current text, so a partial profile does not blank out text already shown.
     */
    private void fillUserInfo(UserInformationBean userInfo) {
        /**
         * 用户头像
         */
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            ImageUtil.loadImage(this, userInfo.getAvatar(), setPersonHead);
        }
        /**
         * 用户名
         */
        if (!TextUtils.isEmpty(userInfo.getLoginName())) {
            uesrName.setText(userInfo.getLoginName());
        }
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            setNicenameText.setText(userInfo.getNickName());
        }
        // isCompany is a string. "0" shows the personal section, "1" shows the company section,
        // and any other value leaves both layouts as they are.
        String isCompany = userInfo.getIsCompany();
        /**
         * 个人类型
         */
        if (!TextUtils.isEmpty(isCompany)) {
            if ("0".equals(isCompany)) {
                persionTypeText.setText("个人");
                companyLinearLayout.setVisibility(View.GONE);
                persionTypeLinearLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(isCompany)) {
                persionTypeText.setText("企业");
                companyLinearLayout.setVisibility(View.VISIBLE);
                persionTypeLinearLayout.setVisibility(View.GONE);
            }
        }
        /**
         * 公司名称
         */
        if (!TextUtils.isEmpty(userInfo.getEnterpriseName())) {
            companyNameText.setText(userInfo.getEnterpriseName());
        }
        /**
         * 性别
         */
        if (userInfo.getGender() == 0) {
            persionGenderText.setText("男");
        } else if (userInfo.getGender() == 1) {
            persionGenderText.setText("女");
        } else if (userInfo.getGender() == 2) {
            persionGenderText.setText("保密");
        }
        /**
         * 生日
         */
        if (!TextUtils.isEmpty(userInfo.getBirth())) {
            birthdayText.setText(userInfo.getBirth());
        }
        /**
         * 地区
         */
        if (!TextUtils.isEmpty(userInfo.getProvince()) && !TextUtils.isEmpty(userInfo.getCity()) && !TextUtils.isEmpty(userInfo.getCounty())) {

            String addressStr = mPresenter.resolveAddress(activity, userInfo.getProvince(), userInfo.getCity(), userInfo.getCounty());
            setQuYuText.setText(addressStr);
        }
        /**
         * 公司性质
         */
        if (!TextUtils.isEmpty(userInfo.getNature())) {
            // Stored in nature as well as shown. If the loaded value matches no entry in
            // natureOptions and the user confirms the picker without scrolling, this loaded value
            // is what gets sent.
            nature = userInfo.getNature();
            xingZhiText.setText(userInfo.getNature());
        }
        /**
         * 行业
         */
        if (!TextUtils.isEmpty(userInfo.getFixedIndustry())) {
            setHangyeText.setText(userInfo.getFixedIndustry());
        }

        /**
         * 公司规模
         */
        if (!TextUtils.isEmpty(userInfo.getScale())) {
            // Stored in scale for the same reason as nature: a value outside scaleOptions survives
            // until the user scrolls the picker.
            scale = userInfo.getScale();
            persionNumberText.setText(userInfo.getScale());
        }
        /**
         * 个人简介
         */
        if (!TextUtils.isEmpty(userInfo.getBriefInfo())) {
            persionJianjieText.setText(userInfo.getBriefInfo());
        }

        /**
         * 擅长领域
         */
        if (!TextUtils.isEmpty(userInfo.getAdeptInfo())) {
            shancahngText.setText(userInfo.getAdeptInfo());
        }
        /**
         * 企业简介
         */
        if (!TextUtils.isEmpty(userInfo.getDescritpion())) {
            companyText.setText(userInfo.getDescritpion());
        }
        /**
         * 手机号
         */
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            // The number is masked through CommentUtil.maskPhone before display. The phone row
            // cannot be edited, so the unmasked text is not needed later.
            phoneText.setText(CommentUtil.maskPhone(userInfo.getPhone()));
        }
        /**
         * 邮箱
         */
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            emailText.setText(userInfo.getEmail());
        }
        /**
         * 微信号
         */
        if (!TextUtils.isEmpty(userInfo.getWeixinNumberContact())) {
            weixinText.setText(userInfo.getWeixinNumberContact());
        }
        /**
         * qq号
         */
        if (!TextUtils.isEmpty(userInfo.getQqNumberContact())) {
            QQText.setText(userInfo.getQqNumberContact());
        }

        /**
         * 推荐人
         */
        if (!TextUtils.isEmpty(userInfo.getReferee())) {
            tuijianPersion.setText(userInfo.getReferee());
        }
    }

    /**
     * Dispatches by view id. Every branch except back checks CommonUtil.isClickAllowed() before
     * acting. Birthday and area create their picker before that check.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {//返回
            finish();
        } else if (id == R.id.set_person_head) {//头像

            if (CommonUtil.isClickAllowed()) {
                requestCameraAndPick();
            }

        } else if (id == R.id.uesr_name) {//用户名

            if (CommonUtil.isClickAllowed()) {
                SimpleToast.showToast("该功能暂不支持更改");
            }

        } else if (id == R.id.phone_text) {//手机

            if (CommonUtil.isClickAllowed()) {
                SimpleToast.showToast("该功能暂不支持更改");
            }

        } else if (id == R.id.set_nicename_text) {//用户昵称

            if (CommonUtil.isClickAllowed()) {
                // Passes the current nickname and REQUEST_NICKNAME. The edited name comes back in
                // onActivityResult, not through the presenter.
                MineModuleManager.openSetNickName(this, setNicenameText.getText().toString(), REQUEST_NICKNAME);
            }

        } else if (id == R.id.persion_type_text) {//个人或公司

            if (CommonUtil.isClickAllowed()) {
                // COMPANY_TYPE makes the shared type dialog offer 个人 and 企业 with its layout's own
                // labels.
                showTypeDialog(COMPANY_TYPE);
            }

        } else if (id == R.id.company_name_text) {//公司名称

            if (CommonUtil.isClickAllowed()) {
                // COMPANY_NAME_FIELD is the request code here. onActivityResult pairs it with
                // CompanyNameActivity.RESULT_CODE_EDIT.
                MineModuleManager.openCompanyName(this, companyNameText.getText().toString(), COMPANY_NAME_FIELD);
            }

        } else if (id == R.id.persion_gender_text) {//个人性别

            if (CommonUtil.isClickAllowed()) {
                showTypeDialog(GENDER_TYPE);
            }

        } else if (id == R.id.birthday_text) {//生日
            if (timePicker == null) {
                timePicker = new TimePicker(this);
            }
            if (CommonUtil.isClickAllowed() && timePicker != null) {
                // The row's current text goes to the picker along with the listener.
                String birthday = birthdayText.getText().toString();
                timePicker.show(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date travels as its epoch milliseconds in string form. For
                        // example, getTime() of 1000 is sent as "1000", and updateField later
                        // parses that same string back with Long.valueOf.
                        long timeStamp = date.getTime();
                        mPresenter.updateUserInfo(activity, FIELD_BIRTH, String.valueOf(timeStamp), provinceId,
                                cityId, countyId);

                    }
                }, birthday);
            }

        } else if (id == R.id.set_quyu_text) {//所在地区
            // Passes this activity both as context and as the options listener, so a confirmed
            // choice lands in onOptionsSelect.
            if(addressPicker == null)
                addressPicker = new AddressPicker(this,this);
            if (CommonUtil.isClickAllowed() && addressPicker != null) {
                addressPicker.show();
            }

        } else if (id == R.id.xingzhi_text) {//性质

            if (CommonUtil.isClickAllowed()) {
                // Opens the bottom option dialog with the nature list.
                showOptionDialog(NATURE_SELECT);
            }

        } else if (id == R.id.set_hangye_text) {//行业

            if (CommonUtil.isClickAllowed()) {
                // HANGYE_FIELD is the request code for the industry editor, matched with
                // HangYeActivity.RESULT_CHANGED on return.
                MineModuleManager.openHangYe(this, setHangyeText.getText().toString(), HANGYE_FIELD);
            }

        } else if (id == R.id.persion_number) {//人数

            if (CommonUtil.isClickAllowed()) {
                showOptionDialog(SCALE_SELECT);
            }

        } else if (id == R.id.persion_jianjie_text) {//个人简介

            if (CommonUtil.isClickAllowed()) {
                // The three text editors share openJianJie and are told apart only by request
                // code: REQUEST_BRIEF, REQUEST_ADEPT or REQUEST_COMPANY_BRIEF. Each has its own
                // result code in onActivityResult. Unlike the other openers, this one takes the
                // request code before the text.
                MineModuleManager.openJianJie(this, REQUEST_BRIEF, persionJianjieText.getText().toString());
            }

        } else if (id == R.id.shancahng_text) {//擅长领域

            if (CommonUtil.isClickAllowed()) {
                MineModuleManager.openJianJie(this, REQUEST_ADEPT, shancahngText.getText().toString());
            }

        } else if (id == R.id.company_text) {//公司简介

            if (CommonUtil.isClickAllowed()) {
                MineModuleManager.openJianJie(this, REQUEST_COMPANY_BRIEF, companyText.getText().toString());
            }

        } else if (id == R.id.weixin_text) {//微信

            if (CommonUtil.isClickAllowed()) {
                // The dialog is prefilled with the current WeChat text. An empty row gets a hint
                // instead.
                showContactDialog(WEIXIN_FIELD, weixinText.getText().toString());
            }

        } else if (id == R.id.QQ_text) {//QQ

            if (CommonUtil.isClickAllowed()) {
                showContactDialog(QQ_FIELD, QQText.getText().toString());
            }

        } else if (id == R.id.email_text) {//邮箱

            if (CommonUtil.isClickAllowed()) {
                SimpleToast.showToast("请在电脑端修改");
            }

        } else if (id == R.id.tuijian_persion) {//推荐人

            if (CommonUtil.isClickAllowed()) {
                SimpleToast.showToast("该功能暂不支持更改");
            }

        }
    }

    /**
     * 申请相机权限后打开图片选择
     */
    private void requestCameraAndPick() {
        // Asks for camera permission first. Only on success does it open the selector for a single
        // image with REQUEST_IMAGE, whose result returns through onActivityResult. A plain denial
        // shows a toast, and a denial with never-ask-again does nothing.
        PermissionUtil.launchCamera(this, new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                ImageSelector.open(PersionInforMationActivity.this, ImageSelector.createBuilder()
                        .setSingle(true)
                        .setMaxSelectCount(1)
                        .setRequestCode(REQUEST_IMAGE));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                SimpleToast.showToast("请在设置中打开相机权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        });
    }

    private void showContactDialog(int field, String content) {
        // Each call builds a fresh centered dialog, 270 dp wide and 165 dp tall, and keeps it in
        // contactDialog for the buttons to dismiss.
        contactDialog = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.dialog_set_contant_information, null);
        Window window = contactDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.dp2px(this, 270.0F);
        layoutParams.height = DensityUtil.dp2px(this, 165.0F);
        window.setAttributes(layoutParams);
        contactDialog.setContentView(view);
        //标题
        TextView contactTitle = (TextView) view.findViewById(R.id.set_contant_title);
        // Any field other than WEIXIN_FIELD or QQ_FIELD keeps the layout's own title.
        if (field == WEIXIN_FIELD) {
            contactTitle.setText("请添加您的微信");
        } else if (field == QQ_FIELD) {
            contactTitle.setText("请添加您的QQ");
        }
        //内容
        final ContainsEmojiEditText input = (ContainsEmojiEditText) view.findViewById(R.id.set_contant_information);
        // With existing text, the cursor goes after its last character; for example, content
        // "12345" gives selection 5.
        if (TextUtils.isEmpty(content)) {
            input.setHint("例如：100011000");
        } else {
            input.setText(content);
            input.setSelection(content.length());
        }
        TextView sure = (TextView) view.findViewById(R.id.set_sure);
        TextView cancel = (TextView) view.findViewById(R.id.set_cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input or input over 20 characters shows a toast and keeps the dialog open;
                // for example, 21 characters are rejected and 20 are sent. Only accepted input
                // dismisses the dialog.
                String con = input.getText().toString();
                if (TextUtils.isEmpty(con)) {
                    SimpleToast.showToast("输入的内容不能为空");
                } else if (con.length() > 20) {
                    SimpleToast.showToast("不能超过20个字符");
                } else {
                    // field is captured from the enclosing call, so one listener sends either
                    // FIELD_WEIXIN or FIELD_QQ. The row text itself changes only when updateField
                    // runs after success.
                    if (field == WEIXIN_FIELD) {//微信
                        mPresenter.updateUserInfo(activity, FIELD_WEIXIN, con, provinceId,
                                cityId, countyId);
                    } else if (field == QQ_FIELD) {//QQ
                        mPresenter.updateUserInfo(activity, FIELD_QQ, con, provinceId,
                                cityId, countyId);
                    }
                    contactDialog.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactDialog.dismiss();
            }
        });
        contactDialog.show();
    }

    private void showOptionDialog(int field) {
        // Builds a bottom sheet, full width and 216 dp tall, holding one scroll list. Cancel only
        // dismisses it; nature or scale keep whatever the list last set while scrolling.
        Dialog dialog = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.dialog_xingzhi_select, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px(this, 216.0F);
        window.setAttributes(layoutParams);
        dialog.setContentView(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        ScrollSelectView selectView = (ScrollSelectView) view.findViewById(R.id.select_start);
        // Must run before the buttons can be used, because it seeds nature or scale from the row
        // text, and confirm sends that field.
        setupScrollSelect(selectView, field);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the shared field rather than a value read from the list. The list listener
                // keeps that field current.
                if (field == NATURE_SELECT) {//性质

                    mPresenter.updateUserInfo(activity, FIELD_NATURE, nature, provinceId,
                            cityId, countyId);
                } else if (field == SCALE_SELECT) {//规模

                    mPresenter.updateUserInfo(activity, FIELD_SCALE, scale, provinceId,
                            cityId, countyId);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills the list with the labels for field, each tagged with its index as a string. It then
     * selects the label equal to the row's text and copies it into nature or scale. For example,
     * row text 民营 matches index 1 of natureOptions, so item 1 is selected and nature becomes 民营.
     * Text that matches no label selects nothing and leaves the field as it was.
     */
    private void setupScrollSelect(ScrollSelectView selectView, final int field) {
        ArrayList<Pickers> options = new ArrayList<>();
        if (field == NATURE_SELECT) {
            for (int i = 0; i < natureOptions.length; i++) {
                options.add(new Pickers(natureOptions[i], String.valueOf(i)));
            }
        } else if (field == SCALE_SELECT) {
            for (int i = 0; i < scaleOptions.length; i++) {
                options.add(new Pickers(scaleOptions[i], String.valueOf(i)));
            }
        }
        selectView.setData(options);
        if (field == NATURE_SELECT) {
            String content = xingZhiText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                for (int i = 0; i < natureOptions.length; i++) {
                    if (natureOptions[i].equals(content)) {
                        selectView.setSelected(i);
                        nature = natureOptions[i];
                    }
                }
            }
        } else if (field == SCALE_SELECT) {
            String content = persionNumberText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                for (int i = 0; i < scaleOptions.length; i++) {
                    if (scaleOptions[i].equals(content)) {
                        selectView.setSelected(i);
                        scale = scaleOptions[i];
                    }
                }
            }
        }
        // Each scroll selection overwrites nature or scale immediately, and the confirm button
        // sends that value.
        selectView.setOnSelectListener(new ScrollSelectView.onSelectListener() {
            @Override
            public void onSelected(Pickers pickers) {
                if (field == NATURE_SELECT) {
                    nature = pickers.getText();
                } else if (field == SCALE_SELECT) {
                    scale = pickers.getText();
                }
            }
        });
    }

    private void showTypeDialog(final int field) {

        // One layout serves two choices. With GENDER_TYPE, the title and buttons are relabeled
        // 请选择, 男 and 女. The window is bottom-aligned, full width and 227 dp tall, with 12 px side
        // padding and 10 px bottom padding on the decor view.
        companyDialog = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.dialog_set_company, null);
        Window window = companyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(12, 0, 12, 10);
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px(this, 227.0F);
        window.setAttributes(layoutParams);
        companyDialog.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView personBtn = (TextView) view.findViewById(R.id.persion);
        TextView company = (TextView) view.findViewById(R.id.company);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        if (field == GENDER_TYPE) {
            title.setText("请选择");
            personBtn.setText("男");
            company.setText("女");
        }
        personBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching account type changes the label and the visible section right away,
                // before the update call. The code sent comes from CommentUtil.accountTypeCode.
                // Gender instead waits for onUserInformationUpdated to change its row.
                if (field == COMPANY_TYPE) {
                    persionTypeText.setText("个人");
                    companyLinearLayout.setVisibility(View.GONE);
                    persionTypeLinearLayout.setVisibility(View.VISIBLE);
                    mPresenter.updateUserInfo(activity, TYPE_ENTERPRISE,
                            CommentUtil.accountTypeCode("个人"), provinceId,
                            cityId, countyId);
                } else if (field == GENDER_TYPE) {
                    mPresenter.updateUserInfo(activity, FIELD_GENDER,
                            CommentUtil.genderCode("男"), provinceId,
                            cityId, countyId);
                }
                companyDialog.dismiss();
            }
        });
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the first button: 企业 shows the company section, and for gender this
                // button sends the code for 女.
                if (field == COMPANY_TYPE) {
                    persionTypeText.setText("企业");
                    companyLinearLayout.setVisibility(View.VISIBLE);
                    persionTypeLinearLayout.setVisibility(View.GONE);
                    mPresenter.updateUserInfo(activity, TYPE_ENTERPRISE,
                            CommentUtil.accountTypeCode("企业"), provinceId,
                            cityId, countyId);
                } else if (field == GENDER_TYPE) {
                    mPresenter.updateUserInfo(activity, FIELD_GENDER,
                            CommentUtil.genderCode("女"), provinceId,
                            cityId, countyId);
                }
                companyDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyDialog.dismiss();
            }
        });
        companyDialog.show();
    }

    /**
     * 更新UI
     *
     * @param field
     * @param object
     */
    private void updateField(int field, Object object) {
        // Maps a field code from onUserInformationUpdated to the row it refreshes, and the value
        // type differs per field. FIELD_GENDER expects an Integer code for CommentUtil.genderName.
        // FIELD_BIRTH expects a millisecond string. WeChat, QQ and area expect a String. Nature
        // and scale ignore the value and show the activity's own fields. TYPE_ENTERPRISE changes
        // nothing here, because the type dialog has already updated that row.
        if (field == TYPE_ENTERPRISE) {

        } else if (field == FIELD_GENDER) {
            persionGenderText.setText(CommentUtil.genderName((int) object));

        } else if (field == FIELD_BIRTH) {
            // For example, the value "1000" becomes new Date(1000) and is shown through
            // FormatUtil.formatDate.
            Long timeStamp = Long.valueOf((String) object);
            Date date = new Date(timeStamp);
            birthdayText.setText(FormatUtil.formatDate(date));
        } else if (field == FIELD_NATURE) {
            xingZhiText.setText(nature);
        } else if (field == FIELD_SCALE) {
            persionNumberText.setText(scale);
        } else if (field == FIELD_WEIXIN) {

            weixinText.setText((String) object);
        } else if (field == FIELD_QQ) {
            QQText.setText((String) object);
        } else if (field == FIELD_AREA) {
            setQuYuText.setText((String) object);
        }
    }


    /**
     * 处理头像选择及各编辑页面的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block checks both the request code and the result code. REQUEST_IMAGE and
        // REQUEST_NICKNAME are both 1, so the image block requires RESULT_OK (-1), while the
        // nickname block requires a result code of 1.
        if (data != null && requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first returned path is compressed, matching the single-image selector
            // opened in requestCameraAndPick.
            List<String> images = ImageSelector.obtainPathResult(data);
            if (images.size() != 0) {
                compressImage(images.get(0));
            }
        }
        // The nickname editor returns the new name under "niceName". An empty value leaves the row
        // unchanged.
        if (requestCode == REQUEST_NICKNAME && resultCode == REQUEST_NICKNAME) {
            String niceName = data.getStringExtra("niceName");
            if (!TextUtils.isEmpty(niceName)) {
                setNicenameText.setText(niceName);
            }
        }
        // Each remaining editor returns its text under its own extra key, checked together with
        // that editor's result code. Any empty text keeps the old row text. These rows change
        // locally here, without going through updateField.
        if (requestCode == COMPANY_NAME_FIELD && resultCode == CompanyNameActivity.RESULT_CODE_EDIT) {
            String changeCompanyName = data.getStringExtra("changeCompanyName");
            if (!TextUtils.isEmpty(changeCompanyName)) {
                companyNameText.setText(changeCompanyName);
            }
        }

        if (requestCode == HANGYE_FIELD && resultCode == HangYeActivity.RESULT_CHANGED) {
            String changHangYeName = data.getStringExtra("changHangYe_name");
            if (!TextUtils.isEmpty(changHangYeName)) {
                setHangyeText.setText(changHangYeName);
            }
        }

        if (requestCode == REQUEST_BRIEF && resultCode == JianJieActivity.RESULT_PERSON_INTRO) {
            String persion_jianjie = data.getStringExtra("persion_jianjie");
            if (!TextUtils.isEmpty(persion_jianjie)) {
                persionJianjieText.setText(persion_jianjie);
            }
        }

        if (requestCode == REQUEST_ADEPT && resultCode == JianJieActivity.RESULT_EXPERTISE) {
            String shanhhang_lingyu = data.getStringExtra("shanchang_lingyu");
            if (!TextUtils.isEmpty(shanhhang_lingyu)) {
                shancahngText.setText(shanhhang_lingyu);
            }
        }

        if (requestCode == REQUEST_COMPANY_BRIEF && resultCode == JianJieActivity.RESULT_COMPANY_INTRO) {
            String company_jianjie = data.getStringExtra("company_jianjie");
            if (!TextUtils.isEmpty(company_jianjie)) {
                companyText.setText(company_jianjie);
            }
        }
    }

    /**
     * The compressed file is uploaded and kept for display in showAvatar. A compression error is
     * reported in a toast.
     */
    private void compressImage(String path) {
        ImageCompress.compress(this, path, new OnImageCompressListener() {
            @Override
            public void onCompressStart() {
            }

            @Override
            public void onCompressSuccess(File file) {
                avatarFile = file;
                // The presenter receives the compressed file, not the originally picked path. Its
                // success is reported through showAvatar.
                mPresenter.uploadAvatar(activity, file);
            }

            @Override
            public void onCompressError(Throwable throwable) {
                // On failure, avatarFile and the avatar row keep their previous state, and the
                // user must pick again.
                SimpleToast.showToast("图片压缩失败，请重新选择");
            }
        });
    }



    /*
     * AddressPicker 的回调：获取地址信息并提交更新
     */
    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1, options2 and options3 index the province list, that province's city list and
        // that city's district list, in that order.
        String address = addressPicker.getProvinces().get(options1).getAreaName();
        String city = addressPicker.getCities().get(options1).get(options2).getAreaName();
        String district = "";
        // The chosen ids overwrite the shared provinceId, cityId and countyId before the update.
        // That way, this call and every later updateUserInfo call send them.
        provinceId = addressPicker.getProvinces().get(options1).getAreaId();
        cityId = addressPicker.getCities().get(options1).get(options2).getAreaId();
        // A city with no districts leaves the district name "" and sets countyId to "". For
        // example, options 2, 0, 0 on such a city yields province 2's name plus city 0's name
        // only, and options3 is never used.
        if (addressPicker.getDistricts().get(options1).get(options2).size() > 0) {
            district = addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaName();
            countyId = addressPicker.getDistricts().get(options1).get(options2).get(options3).getAreaId();
        } else {
            countyId = "";
        }
        // The names are joined with no separator. updateField shows this joined text after the
        // update succeeds.
        String address1 = address + city + district;
        mPresenter.updateUserInfo(activity, FIELD_AREA, address1, provinceId,
                cityId, countyId);

    }
}
