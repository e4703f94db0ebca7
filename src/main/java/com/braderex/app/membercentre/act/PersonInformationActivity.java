/*
 * Shows the signed-in member's profile and lets each row be edited. init builds the address and
 * date pickers, then fetches the profile once from the member-detail endpoint and fills each row,
 * falling back to placeholders or derived text where a field is empty. Gender, birth date, weixin,
 * QQ and region are posted from here to the changeUser endpoint, and a row's text changes only
 * inside the success callback. Nickname, personal intro, expertise and detail address are edited
 * in child screens, and their returned text is shown in onActivityResult. The avatar goes from a
 * popup to either the camera (permission check, then crop) or the album, then through Luban
 * compression and upload, which updates the cached user info and posts an event.
 */
package com.braderex.app.membercentre.act;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.act.custom.PullableScrollView;
import com.braderex.app.act.utils.ToastUtils;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.helper.PermissionHelper;
import com.braderex.app.membercentre.bean.ChangeAvatarBean;
import com.braderex.app.membercentre.bean.UserChangerBean;
import com.braderex.app.membercentre.bean.UserInformationBean;
import com.braderex.app.membercentre.event.ChangeUserInfoEvent;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.app.utils.FormatUtil;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.AddressPickerView;
import set.view.ContainsEmojiEditText;
import com.braderex.app.view.MyPopupWindow;
import com.braderex.kdlibrary.utils.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.action.PhotoPickerHelper;
import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人资料
 */
public class PersonInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for the child edit screens. onActivityResult applies a result only when the
     * child returns this same number as its result code. Codes 1 and 2 are also used for the
     * camera and crop requests, which are told apart because those come back with RESULT_OK
     * instead.
     */
    public static int NICE_NAME = 1;//请求码，设置昵称
    public static int DETAIL_ADDRESS = 2;// 请求码，设置所在地
    public static int PERSION_INFORMATION = 3;//请求码，个人说明
    public static int PERSION_EXPERTISE = 4;//请求码，个人专长
    protected static final int CAMERA_OK = 100;// 相机请求码
    /**
     * Local area table that getAddress uses to turn province, city and county ids into display
     * names.
     */
    private AreaDao areaDao;
    @BindView(R.id.head_click)
    LinearLayout head_click;
    @BindView(R.id.set_name)
    LinearLayout setName;
    @BindView(R.id.set_gender)
    LinearLayout setGender;
    @BindView(R.id.set_weixin)
    LinearLayout setWeixin;
    @BindView(R.id.set_QQ)
    LinearLayout setQQ;
    @BindView(R.id.detail_address_click)
    LinearLayout detailAddressClick;
    @BindView(R.id.persion_expertise_cilck)
    LinearLayout persionExpertiseCilck;
    @BindView(R.id.persion_information_click)
    LinearLayout persionInformationClick;
    @BindView(R.id.set_addresspicker_click)
    LinearLayout setAddresspickerClick;
    @BindView(R.id.persion_time_click)
    LinearLayout persionTimeClick;
    @BindView(R.id.set_scrollview)
    PullableScrollView setScrollview;
    @BindView(R.id.set_person_head)
    ShapedImageView setPersonHead;
    @BindView(R.id.set_nicename_text)
    TextView setNicenameText;
    @BindView(R.id.uesr_id)
    TextView uesrId;
    @BindView(R.id.set_gender_text)
    TextView setGenderText;
    @BindView(R.id.set_wenxin_text)
    TextView setWenxinText;
    @BindView(R.id.set_QQ_text)
    TextView setQQText;
    @BindView(R.id.detail_address_text)
    TextView detailAddressText;
    @BindView(R.id.persion_information_text)
    TextView persionInformationText;
    @BindView(R.id.persion_expertise_text)
    TextView persionExpertiseText;
    @BindView(R.id.set_addresspicker_text)
    TextView setAddresspickerText;
    @BindView(R.id.persion_time_text)
    TextView persionTimeText;
    @BindView(R.id.set_email_text)
    TextView setEmailText;
    @BindView(R.id.set_email)
    LinearLayout setEmail;
    @BindView(R.id.user_phone)
    TextView userPhone;
    /**
     * Holds the most recent gender dialog so the success callback in UserChangerInformation can
     * close it.
     */
    private Dialog dialogGender;
    private AddressPickerView addressPickerView;
    private TimePickerView pvTime;//PickerView
    /**
     * Holds the most recent weixin/QQ dialog. setContantData replaces it on every call, and the
     * update success callback dismisses it.
     */
    private Dialog dialogInformation;
    /**
     * 使用照相机拍照获取图片
     */
    private ImageCaptureManager captureManager;
    /**
     * 使用相册中的图片
     */
    private PhotoPickerHelper photoPickerHelper;
    /**
     * Set by takeCamera and read in onActivityResult. When true, a camera shot is sent to cropping
     * before upload; when false, it is uploaded directly.
     */
    private boolean isPortrait;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_persion;
    }

    @Override
    protected void init() {
        // The dao must exist before initData or the picker callback reach getAddress.
        areaDao = new AreaDao(getThis());
        // Starts the scroll view at the top.
        setScrollview.smoothScrollTo(0, 0);
        setNavTitle("个人资料");
        isShowTitleLine(true);
        // Order matters: listeners and both pickers are built before the network load, so pvTime
        // and addressPickerView already exist when a row is tapped.
        initView();
        initPickView();

        initTimePickerView();

        initData();
    }

    //显示数据
    private UserInformationBean.DataBean data;

    /**
     * Posts with the login token to the member-detail endpoint. BeanCallback delivers the parsed
     * UserInformationBean to onSuccess on success, and each non-empty field is written to its row.
     */
    private void initData() {
        OkHttpUtil.postByToken(PersonInformationActivity.this, "openapi/V1/memberapi/userDetailV2").build().execute(new BeanCallback<UserInformationBean>(PersonInformationActivity.this) {
            @Override
            public void onSuccess(UserInformationBean response) {

                //得到集合里面的数据
                data = response.getData();

                // When the response carries no data, every row keeps its layout default.
                if (data != null) {
                    //头像
                    if (!TextUtils.isEmpty(data.getAvatar())) {
                        // The avatar image is loaded only when a URL is present, so an empty value
                        // leaves the layout's placeholder image in place.
                        ImageUtil.loadPicByIv(PersonInformationActivity.this, data.getAvatar(), setPersonHead);
                    }
                    //用户id（编号）
                    if (!TextUtils.isEmpty(data.getLoginName())) {
                        uesrId.setText(String.valueOf(data.getLoginName()));
                    }
                    //昵称
                    if (!TextUtils.isEmpty(data.getNickName())) {
                        // An empty nickname falls back to the login name, so the row never shows
                        // blank while a login name exists.
                        setNicenameText.setText(data.getNickName());
                    } else {
                        setNicenameText.setText(data.getLoginName());
                    }
                    //手机号
                    if (!TextUtils.isEmpty(data.getPhoneStr())) {
                        userPhone.setText(data.getPhoneStr());
                        // A known phone is shown in the normal text colour. Otherwise a grey
                        // prompt to verify is shown, and tapping it only shows a toast.
                        userPhone.setTextColor(getResources().getColor(R.color.textColor_2));

                    } else {
                        userPhone.setTextColor(getResources().getColor(R.color.gray_6));
                        userPhone.setText("去验证手机号");
                    }

                    //性别
                    if ("0".equals(data.getGender())) {
                        setGenderText.setText("男");
                    } else if ("1".equals(data.getGender())) {
                        setGenderText.setText("女");
                    } else {
                        setGenderText.setText("保密");
                    }
                    //出生年月
                    if (!TextUtils.isEmpty(data.getBirth())) {
                        persionTimeText.setText(data.getBirth());
                    }
                    //微信号
                    if (!TextUtils.isEmpty(data.getWeixinNumberContact()) && !"0".equals(data.getWeixinNumberContact())) {
                        setWenxinText.setText(data.getWeixinNumberContact());
                    }

                    //QQ号
                    if (!TextUtils.isEmpty(data.getQqNumberContact())) {
                        setQQText.setText(data.getQqNumberContact());

                    }
                    //邮箱
                    if (!TextUtils.isEmpty(data.getEmailStr())) {
                        // Email follows the same pattern as phone: the real value in the normal
                        // colour, or a grey prompt to verify.
                        setEmailText.setText(data.getEmailStr());
                        setEmailText.setTextColor(getResources().getColor(R.color.textColor_2));

                    } else {
                        setEmailText.setTextColor(getResources().getColor(R.color.gray_6));
                        setEmailText.setText("去验证邮箱");
                    }
                    //地址
                    if (!TextUtils.isEmpty(data.getProvince()) && !TextUtils.isEmpty(data.getCity()) && !TextUtils.isEmpty(data.getCounty())) {
                        String address = getAddress(data.getProvince(), data.getCity(), data.getCounty());
                        setAddresspickerText.setText(address);
                    }
                    //详细地址
                    if (!TextUtils.isEmpty(data.getLocationInfo())) {
                        detailAddressText.setText(data.getLocationInfo());

                    }
                    //个人说明
                    if (!TextUtils.isEmpty(data.getBriefInfo())) {
                        persionInformationText.setText(data.getBriefInfo());
                    }
                    //个人专长
                    if (!TextUtils.isEmpty(data.getAdeptInfo())) {
                        persionExpertiseText.setText(data.getAdeptInfo());
                    }
                }
            }
        });

    }

    private void initView() {
        // Every tappable row routes to this activity's onClick. For email and phone the TextView
        // itself is the target, not a surrounding row layout.
        head_click.setOnClickListener(this);
        setName.setOnClickListener(this);
        setGender.setOnClickListener(this);
        setWeixin.setOnClickListener(this);
        setQQ.setOnClickListener(this);
        detailAddressClick.setOnClickListener(this);

        persionExpertiseCilck.setOnClickListener(this);
        persionInformationClick.setOnClickListener(this);
        setAddresspickerClick.setOnClickListener(this);
        persionTimeClick.setOnClickListener(this);
        setEmailText.setOnClickListener(this);
        userPhone.setOnClickListener(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields from the inflated layout, and they are null
        // until it has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Each click is first reported to MobileDispatcher.monitorListener with the clicked view
        // in a list plus fixed class and method strings, then handled by view id below.
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonInformationActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.head_click://头像
                setHead();//设置头像
                break;
            case R.id.set_name://昵称
                Bundle bundle = new Bundle();
                // The current nickname text is passed as "persionName" so SetNickNameActivity can
                // prefill it. The new name comes back in the "niceName" extra.
                bundle.putString("persionName", setNicenameText.getText().toString());
                gotoActivityForResult(SetNickNameActivity.class, NICE_NAME, bundle);//设置昵称
                break;

            case R.id.user_phone://手机号
                // The toast appears only once the profile has loaded and the phone is empty. A tap
                // on a filled phone does nothing.
                if (data != null && TextUtils.isEmpty(data.getPhoneStr())) {
                    ToastUtils.showToast(getThis(), "请在电脑端修改");
                }
                break;
            case R.id.set_gender://性别
                setGenderData();//设置性别
                break;

            case R.id.persion_time_click:// 出生年月
                // The picker was built in initTimePickerView, and selecting a date posts it
                // straight away.
                pvTime.show();//时间选择器
                break;
            case R.id.set_weixin://微信号
                String title = "添加您的微信";
                String hint = "例如：100011000";
                // The title string is also the selector: setContantData compares it to the same
                // literal to choose the weixin field, so both places must change together.
                setContantData(title, hint, setWenxinText, setWenxinText.getText().toString());
                break;

            case R.id.set_QQ:// QQ
                String titleQQ = "添加您的QQ";
                String hintQQ = "例如：100011000";
                setContantData(titleQQ, hintQQ, setQQText, setQQText.getText().toString());
                break;
            case R.id.set_email_text://邮箱
                // Same rule as the phone row: a toast only when the profile is loaded and has no
                // email.
                if (data != null && TextUtils.isEmpty(data.getEmailStr())) {
                    ToastUtils.showToast(getThis(), "请在电脑端修改");
                }
                break;
            case R.id.set_addresspicker_click://所在地
                // Built in initPickView. Choosing a region posts the ids and updates the row on
                // success.
                addressPickerView.showPickView();//地址选择器
                break;

            case R.id.persion_information_click:// 个人说明
                Bundle bundlePersion = new Bundle();
                bundlePersion.putString("set_detail", persionInformationText.getText().toString());
                // "set_detail_difference" tells PersonDetailActivity which field it is editing.
                // The result comes back under an extra named for that field, "detail_persion"
                // here.
                bundlePersion.putString("set_detail_difference", "persion");

                gotoActivityForResult(PersonDetailActivity.class, PERSION_INFORMATION, bundlePersion);

                break;
            case R.id.persion_expertise_cilck://个人专长
                Bundle bundleExpertise = new Bundle();
                bundleExpertise.putString("set_detail", persionExpertiseText.getText().toString());
                // Same screen in expertise mode. The result returns under "detail_expertise" with
                // result code PERSION_EXPERTISE.
                bundleExpertise.putString("set_detail_difference", "expertise");
                gotoActivityForResult(PersonDetailActivity.class, PERSION_EXPERTISE, bundleExpertise);
                break;
            case R.id.detail_address_click:// 详细地址
                Bundle bundleAddress = new Bundle();
                bundleAddress.putString("set_detail", detailAddressText.getText().toString());
                // Address mode. The result returns under "detail_address" with result code
                // DETAIL_ADDRESS.
                bundleAddress.putString("set_detail_difference", "address");

                gotoActivityForResult(PersonDetailActivity.class, DETAIL_ADDRESS, bundleAddress);
                break;
            default:
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void initTimePickerView() {
        // A year-month-day wheel that starts at the current date, does not wrap around, and can be
        // cancelled.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                FormatUtil.getTime(date);
                // The birth date is sent as a decimal string of epoch milliseconds.
                // UserChangerInformation parses this same string back with Long.valueOf to format
                // the row text.
                long time1 = date.getTime();
                UserChangerInformation("birth", String.valueOf(time1), persionTimeText);

            }
        });
    }
    //地址选择器

    private void initPickView() {
        // Any exception while building the address picker is printed and swallowed. If the
        // constructor throws, addressPickerView stays null.
        try {
            addressPickerView = new AddressPickerView(this);
            addressPickerView.initPickView(this);
            addressPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    String provinceId = addressPickerView.getOptionItem1().get(options1).getAreaId();//省的id
                    String cityId = addressPickerView.getOptionItem2().get(options1).get(option2).getAreaId();//市的id
                    String countyId = addressPickerView.getOptionsItems3().get(options1).get(option2).get(options3).getAreaId();//区县的id
                    // The display text is resolved before posting, so the row is updated from the
                    // captured text once the server accepts the ids.
                    String address = getAddress(provinceId, cityId, countyId);

                    UserChangerAddress(provinceId, cityId, countyId, address);


                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 修改用户地址
     *
     * @param province 省id
     * @param city     市id
     * @param county   县id
     */
    private void UserChangerAddress(String province, String city, String county, final String text) {
        // Only the three ids are sent. The final text parameter is used only for the row label
        // after success.
        Map<String, Object> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        // Both this call and UserChangerInformation post to the same changeUser endpoint with a
        // map of the changed keys, and the success toast uses the shared edit_success string.
        OkHttpUtil.postByToken(this, "openapi/V1/memberapi/changeUser", map).build().execute(new BeanCallback<UserChangerBean>(this) {
            @Override
            public void onSuccess(UserChangerBean response) {
                ToastUtil.showToast(getString(R.string.edit_success));
                setAddresspickerText.setText(text);
            }
        });

    }

    /**
     * 设置联系方式，微信号和qq
     */
    private void setContantData(final String title, String hint, final TextView text, String str) {
        // A new dialog is created on each tap and stored in dialogInformation, replacing any
        // earlier reference.
        dialogInformation = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.dialog_set_contant_information, null);
        //获取dialog对应的Window对象
        Window window = dialogInformation.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //修改dialog的尺寸
        lp.width = DensityUtil.dip2px(this, 270);
        lp.height = DensityUtil.dip2px(this, 165);
        window.setAttributes(lp);

        dialogInformation.setContentView(view);
        TextView set_contant_title = (TextView) view.findViewById(R.id.set_contant_title);
        set_contant_title.setText(title);
        final ContainsEmojiEditText set_contant_information = (ContainsEmojiEditText) view.findViewById(R.id.set_contant_information);
        if (!TextUtils.isEmpty(str)) {
            // The current row text is prefilled with the cursor placed at its end. An empty value
            // leaves only the hint visible.
            set_contant_information.setText(str);
            set_contant_information.setSelection(str.length());
        }
        set_contant_information.setHint(hint);
        TextView set_sure = (TextView) view.findViewById(R.id.set_sure);
        TextView set_cancel = (TextView) view.findViewById(R.id.set_cancel);

        //点击确认，提交修改的微信号或QQ
        set_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonInformationActivity$5",
                        "onClick", "onClick(Landroid/view/View;)V");
                String string = set_contant_information.getText().toString();
                // Empty input is rejected with a toast, and the dialog stays open for correction.
                if (TextUtils.isEmpty(string)) {
                    ToastUtil.showToast("输入的内容不能为空");
                } else {
                    // The field key is chosen by matching the dialog title. A title other than
                    // these two literals posts nothing.
                    if ("添加您的微信".equals(title)) {
                        UserChangerInformation("weixinNumberContact", string, text);
                    }
                    if ("添加您的QQ".equals(title)) {
                        UserChangerInformation("qqNumberContact", string, text);
                    }
                }

            }
        });
        // Cancel only dismisses the dialog. Nothing is sent and the row keeps its text.
        set_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonInformationActivity$6",
                        "onClick", "onClick(Landroid/view/View;)V");
                //这可以设置取消编辑，在这只是执行一个dismiss操作
                dialogInformation.dismiss();
            }
        });
        dialogInformation.show();

    }

    /**
     * 修改性别的dialog
     */
    private void setGenderData() {
        // A bottom sheet for gender: full width, 188 dp high, with a slide animation style.
        dialogGender = new Dialog(this, R.style.newset_dialog);
        View view = View.inflate(this, R.layout.dialog_set_gender, null);
        //获取dialog对应的Window对象
        Window window = dialogGender.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置dialog的动画
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取window的对应的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //修改dialog的尺寸
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dip2px(this, 188);
        window.setAttributes(lp);
        dialogGender.setContentView(view);
        TextView gender_girl = (TextView) view.findViewById(R.id.gender_girl);
        TextView gender_boy = (TextView) view.findViewById(R.id.gender_boy);
        TextView gender_cancel = (TextView) view.findViewById(R.id.gender_cancel);
        gender_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonInformationActivity$7",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The display label 男 is passed, and UserChangerInformation converts it to the
                // server code "0" while showing the label on success.
                UserChangerInformation("gender", "男", setGenderText);
            }
        });
        gender_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonInformationActivity$8",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Same path as above, with 女 sent as "1".
                UserChangerInformation("gender", "女", setGenderText);
            }
        });
        gender_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/PersonInformationActivity$9",
                        "onClick", "onClick(Landroid/view/View;)V");
                dialogGender.dismiss();     //取消
            }
        });
        dialogGender.show();
    }

    /**
     * 修改性别   和 出生年月 和 联系方式
     */
    private void UserChangerInformation(final String key, final String value, final TextView textView) {
        // Values 男 and 女 are sent as the codes "0" and "1", and every other value is sent
        // unchanged. For example, ("gender", "女") posts gender=1 and then shows 女 in the row.
        Map<String, Object> map = new HashMap<>();
        if ("男".equals(value)) {
            map.put(key, "0");
        } else if ("女".equals(value)) {
            map.put(key, "1");
        } else {
            map.put(key, value);
        }
        OkHttpUtil.postByToken(this, "openapi/V1/memberapi/changeUser", map).build().execute(new BeanCallback<UserChangerBean>(this) {
            @Override
            public void onSuccess(UserChangerBean response) {
                ToastUtil.showToast(getString(R.string.edit_success));
                // For birth, the millisecond string is parsed back into a Date and formatted with
                // FormatUtil.getTime. Every other key shows the raw value, such as the gender
                // label or the typed contact.
                if ("birth".equals(key)) {
                    //设置时间显示
                    Long aLong = Long.valueOf(value);
                    Date date = new Date(aLong);
                    textView.setText(FormatUtil.getTime(date));
                } else {
                    textView.setText(value);
                }

                // Both possible dialogs are dismissed after any successful update, whichever one
                // started it, so the open dialog closes only after the server accepts the change.
                if (dialogGender != null) {
                    dialogGender.dismiss();
                }
                if (dialogInformation != null) {
                    dialogInformation.dismiss();
                }
            }
        });
    }

    /**
     * Shows a popup under the title bar with two buttons: camera and album.
     */
    private void setHead() {
        MyPopupWindow.Builder builder = new MyPopupWindow.Builder(this)
                .setCommonBtn(getThis().getResources().getString(R.string.camera), R.color.set_head, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        // Runtime permission is checked only above LOLLIPOP_MR1. Request code 1 is
                        // answered in onRequestPermissionsResult, which calls takeCamera once
                        // access is granted.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                            if (ContextCompat.checkSelfPermission(PersonInformationActivity.this,
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(PersonInformationActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                            } else {
                                takeCamera(true);
                            }
                        } else {
                            takeCamera(true);
                        }
                    }
                }).setCommonBtn(getThis().getResources().getString(R.string.my_photo_album), R.color.set_head, new MyPopupWindow.OnCommenBtn() {
                    @Override
                    public void onClick() {
                        // The album path returns through onActivityResult under
                        // PhotoPicker.REQUEST_CODE.
                        getPhotoPickerHelper().selectPortrait();
                    }
                });
        builder.createPopupwindow().showAsDropDown(getTitleBar());
    }

    private void takeCamera(boolean isPortrait) {
        // The flag is stored before launching so onActivityResult knows whether to crop. Every
        // call in this class passes true.
        this.isPortrait = isPortrait;
        try {
            // The capture manager creates the target file and intent. An IOException here means
            // the camera cannot be opened, and the user sees a toast.
            Intent intent = getCaptureManager().dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("无法打开相机");
        }
    }

    /**
     * 摄像返回图片
     */
    private ImageCaptureManager getCaptureManager() {
        // Created lazily and then reused, so the photo path recorded when the camera launches is
        // still available when the result arrives.
        if (captureManager == null) {
            captureManager = new ImageCaptureManager(this);
        }
        return captureManager;
    }

    /**
     * 获取相册管理对象
     */
    protected PhotoPickerHelper getPhotoPickerHelper() {
        // Lazily created album helper, also reused in sendUserIcon to show the uploaded image.
        if (photoPickerHelper == null) {
            photoPickerHelper = new PhotoPickerHelper(getThis());
        }
        return photoPickerHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Photo and crop results are handled only on RESULT_OK. The profile-field results below
        // use their own result codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                List<String> photos = null;
                if (data != null) {
                    photos = data
                            .getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // IS_CAMERA picks between the two upload paths. Both end in cameraResult with the
                // first selected path.
                boolean isCamera = data.getBooleanExtra(
                        "IS_CAMERA", false);
                if (isCamera) { // 提示是拍照
                    cameraResult(photos.get(0));

                } else {
                    onResult(photos);
                }
                // Returning here keeps an album result from reaching the camera and profile checks
                // below.
                return;
            }
            if (getCaptureManager().getCurrentPhotoPath() != null) {
                // Request 1 is the camera shot. The photo is added to the gallery first, then
                // cropped when isPortrait is set.
                if (requestCode == 1) {
                    captureManager.galleryAddPic();

                    if (isPortrait) {
                        // 头像，去裁剪
                        takeCrop(getCaptureManager().getCurrentPhotoPath());
                    } else {
                        cameraResult(getCaptureManager().getCurrentPhotoPath());
                    }
                } else if (requestCode == 2) {
                    // 裁剪后的图片
                    cameraResult(getCaptureManager().getCurrentPhotoPath());
                }
            }
        }
        // Each block applies a child's text only when both codes match and the returned string is
        // non-empty.
        if (requestCode == NICE_NAME && resultCode == NICE_NAME) {// 设置昵称
            String niceName = data.getStringExtra("niceName");
            if (!TextUtils.isEmpty(niceName)) {
                setNicenameText.setText(niceName);//显示昵称
            }
        }
        if (requestCode == DETAIL_ADDRESS && resultCode == DETAIL_ADDRESS) {
            String detail_address = data.getStringExtra("detail_address");
            if (!TextUtils.isEmpty(detail_address)) {
                detailAddressText.setText(detail_address);
            }
        }
        if (requestCode == PERSION_INFORMATION && resultCode == PERSION_INFORMATION) {// 设置个人说明
            String persion_information = data.getStringExtra("detail_persion");
            if (!TextUtils.isEmpty(persion_information)) {
                persionInformationText.setText(persion_information);//显示个人说明
            }
        }
        if (requestCode == PERSION_EXPERTISE && resultCode == PERSION_EXPERTISE) {// 设置个人专长
            String persion_information = data.getStringExtra("detail_expertise");
            if (!TextUtils.isEmpty(persion_information)) {
                persionExpertiseText.setText(persion_information);//显示个人专长
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        // super is called first, then request 1, the camera request from setHead, is handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // The camera opens only if the first grant result is granted. Otherwise
                // PermissionHelper reports the denial with the camera-permission message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takeCamera(true);
                } else {
                    PermissionHelper.getInstance(getThis()).onDenied(getResources().getString(R.string.camera_permission));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the first selected photo is uploaded.
     */
    private void onResult(List<String> photos) {
        cameraResult(photos.get(0));
    }

    /**
     * 相机和手机文件夹返回结果
     */
    protected void cameraResult(String filePath) {
        L.e(TAG, filePath);
        // Compresses the image with Luban at gear 3 and uploads the compressed file on success. A
        // compression error shows a toast and nothing is sent.
        Luban.get(this)
                .load(new File(filePath))
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        sendUserIcon(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * 图片裁剪
     */
    private void takeCrop(String filePath) {
        // Launches cropping with request code 2. If the crop intent cannot be built, the uncropped
        // file is uploaded instead.
        try {
            Intent intent = getCaptureManager().dispatchTakeCropIntent(
                    filePath);
            startActivityForResult(intent, 2);
        } catch (IOException e) {
            e.printStackTrace();
            cameraResult(filePath);
        }
    }

    /**
     * 头像
     */
    private void sendUserIcon(final File file) {

        // Uploads the compressed file as multipart field "avatar", named with the current time in
        // milliseconds plus ".jpg".
        OkHttpUtil.postByToken(PersonInformationActivity.this, "openapi/V1/memberapi/changeAvatar").addFile("avatar", System.currentTimeMillis() + ".jpg", file).build().execute(new BeanCallback<ChangeAvatarBean>(this) {
            @Override
            public void onSuccess(ChangeAvatarBean response) {
                ToastUtil.showToast(getString(R.string.edit_success));
                // On success the local compressed file is shown at once, the returned avatar value
                // is stored in the cached UserInfo, and ChangeUserInfoEvent is posted for EventBus
                // subscribers.
                getPhotoPickerHelper().displayImage(setPersonHead, file);
                UserInfo.getUserInfo(PersonInformationActivity.this).setAvatar(response.getData());
                EventBus.getDefault().post(new ChangeUserInfoEvent());
            }

        });
    }


    /**
     * Resolves three area ids to names by walking three levels. It finds the province in the list
     * queried with an empty parent id, then searches that province's children for the city, then
     * the city's children for the county.
     */
    private String getAddress(String shen, String shi, String xian) {
        String shen1 = null;
        String shi1 = null;
        String xian1 = null;
        // Each level is queried only after a match at the level above, so ids that do not fit
        // together leave the later names unset.
        List<AreaBean> provinceBeen = areaDao.queryByParentId("");
        for (int i = 0; i < provinceBeen.size(); i++) {
            if (provinceBeen.get(i).getAreaId().equals(shen)) {
                shen1 = provinceBeen.get(i).getAreaName();
                List<AreaBean> cityBeen = areaDao.queryByParentId(provinceBeen.get(i).getAreaId());
                for (int j = 0; j < cityBeen.size(); j++) {
                    if (shi.equals(cityBeen.get(j).getAreaId())) {
                        shi1 = cityBeen.get(j).getAreaName();
                        List<AreaBean> countyBeen = areaDao.queryByParentId(cityBeen.get(j).getAreaId());
                        for (int z = 0; z < countyBeen.size(); z++) {
                            if (xian.equals(countyBeen.get(z).getAreaId())) {
                                xian1 = countyBeen.get(z).getAreaName();
                            }
                        }
                    }
                }
            }
        }
        // The names are joined with no separator. For example, names A, B and C give "ABC".
        return shen1 + shi1 + xian1;
    }
}
