/*
 * Shows the user's verification status for one of two flows, chosen by the "type" extra:
 * "RealNameAuth" selects real-name verification, and any other value selects qualification
 * verification. When the network is up, init fetches the auth record through AuthInforHelper, and
 * initViews turns its certificState or qualificState into a failed, reviewing or passed panel.
 * With no network, a null record or a failed request, it falls back to initStaticViews, which
 * shows only the personal/company choice panel. The fields authType, data and sortList carry state
 * between the fetch callback, the click handler and the category popup. The activity registers
 * with EventBus in init and unregisters in onDestroy, and an OnRefreshEvent reruns the fetch.
 */
package com.braderex.app.membercentre.act;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.adapter.AuthSortAdapter;
import com.braderex.app.membercentre.bean.AuthInfoBean;
import com.braderex.app.membercentre.event.OnRefreshEvent;
import com.braderex.app.membercentre.helper.AuthInforHelper;
import com.braderex.app.membercentre.service.ChooseAddressService;
import com.braderex.app.membercentre.view.HintDialog;
import com.braderex.app.utils.NetUtil;
import com.braderex.app.utils.StringUtils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc:实名认证 ,
 */

public class RealNameAuthActivity extends BaseActivity {


    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_infor)
    TextView tvTitleInfo;

    @BindView(R.id.iv_title_hint)
    ImageView ivTitleHint;

    // 未认证界面（公司认证或者个人认证）界面
    @BindView(R.id.rl_parent_auth_per)
    PercentRelativeLayout rlParentAuthPer;
    @BindView(R.id.rl_parent_auth_com)
    PercentRelativeLayout rlParentAuthCom;
    @BindView(R.id.rl_parent_auth_type)
    PercentLinearLayout rlParentAuthType;


    // 个人未通过 原因显示
    @BindView(R.id.ll_reason_fail)
    PercentLinearLayout llPersonFail;  // 个人 未通过原因
    @BindView(R.id.tv_reason_des)
    TextView tvReasonDes;  // 未通过原因
    @BindView(R.id.tv_type_des)
    TextView tvTypeDes; // 重新上传；


    @BindView(R.id.iv_no_auth_icon)
    ImageView ivNoAuthIcon;
    @BindView(R.id.tv_no_auth)
    TextView tvNoAuth;


    // 已经认证界面（公司认证或者个人认证）界面
    @BindView(R.id.iv_auth_type)
    ImageView ivAuthType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_has_auth)
    PercentRelativeLayout llHasAuth;  // 有认证通过的


    // 显示能够去认证的部分 （提示部分）
    @BindView(R.id.iv_auth_per)
    ImageView ivAuthPer;
    @BindView(R.id.tv_per_auth)
    TextView tvPerAuth;
    @BindView(R.id.ic_auth_com)
    ImageView icAuthCom;
    @BindView(R.id.tv_com_auth)
    TextView tvComAuth;
    @BindView(R.id.iv_auth_status)
    ImageView ivAuthStatus;

    @BindView(R.id.pl_type)
    PercentLinearLayout plType;   // 资质 （选择分类）
    @BindView(R.id.iv_sort)
    ImageView ivSort;  //  显示箭头
    private PopupWindow sortPopupWindow;

    public static final String AUTH_INFO = "authData";
    private String authType;

    private AuthInfoBean.DataBean data;
    private List<String> sortList = new ArrayList<>();

    public static final int AUTH_REALNAME_PER = 2;
    public static final int AUTH_TYPE_COM = 1; // 公司 or 个人
    public static final int AUTH_TYPE_PER = 0; // 公司 or 个人

    public static final String NO_IMAGE = "noImage";
    public static final int AUTH_ZI_PER = 1; // 个人
    /**
     * Opens this screen with the flow key under the "type" extra; the value must be non-null
     * because isRealNameAuth calls equalsIgnoreCase on it.
     */
    public static void gotoAuthType(Activity act, String type) {
        Intent intent = new Intent(act, RealNameAuthActivity.class);
        intent.putExtra("type", type);
        act.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void init() {

        hideTitleBar();
        // Every later isRealNameAuth check reads this value, so it must be set before any view
        // setup below.
        authType = getIntent().getStringExtra("type");

        tvTitleInfo.setVisibility(View.GONE);
        ivTitleHint.setVisibility(View.VISIBLE);

        // Offline, data stays null, so only the static path is used; initStaticViews reads
        // authType and not data.
        if(NetUtil.isNetworkConnected(getThis())){
            initData();
        }else{
            rlParentAuthType.setVisibility(View.VISIBLE);
            initStaticViews();
        }

        // 开启获取地址的services
        Intent intent = new Intent(this, ChooseAddressService.class);
        startService(intent);
        // Paired with the unregister in onDestroy; while registered, onEventRefresh reloads the
        // record.
        EventBus.getDefault().register(this);


    }

    private void initData() {

        // Each response replaces the field data; a null body and an error both fall back to the
        // choice panel, so the screen never stays blank.
        AuthInforHelper.getAuthData(getThis(), new BeanCallback<AuthInfoBean>(getThis()) {
            @Override
            public void onSuccess(AuthInfoBean response) {
                data = response.getData();

                if(data!=null){
                    // Passes the nested AuthInfo; inside initViews the parameter shadows the
                    // field, while isPerson and getSort still read the field.
                    initViews(data.getAuthInfo());
                }else {
                    rlParentAuthType.setVisibility(View.VISIBLE);
                    initStaticViews();
                }
            }
            @Override
            public void onError(int errorCode, String desc) {
                // The base callback's handling runs first, before this screen shows its fallback
                // panel.
                super.onError(errorCode, desc);
                rlParentAuthType.setVisibility(View.VISIBLE);
                initStaticViews();
            }


        });
    }


    /**
     * desc: 根据认证状态显示相应的信息
     */
    private void initViews(AuthInfoBean.AuthInfo data) {

        // Becomes certificState in the real-name flow and qualificState in the qualification flow;
        // -1, 0 and 1 pick a panel in the switch, and any other value only sets the header.
        int state ;

        if(isRealNameAuth()){
            state = data.getCertificState();
        }else{
            // In the qualification flow the personal entry is tinted by certificState: a personal
            // account is greyed only while it is 0, and a company is greyed and disabled while it
            // is 0 or 1, e.g. enabled again at -1.
            if (isPerson()) {
                if (data.getCertificState() == 0) {
                    tvPerAuth.setTextColor(getResources().getColor(R.color.textColor_2));
                } else {
                    tvPerAuth.setTextColor(getResources().getColor(R.color.new_blcak));
                }
            } else {
                if ((data.getCertificState() == 1) || (data.getCertificState() == 0)) {
                    tvPerAuth.setTextColor(getResources().getColor(R.color.textColor_2));
                    rlParentAuthPer.setEnabled(false);
                } else {
                    tvPerAuth.setTextColor(getResources().getColor(R.color.new_blcak));
                    rlParentAuthPer.setEnabled(true);
                }
            }

            // A qualificState of 0 with no zgzsImage means nothing was submitted, so the choice
            // panel is shown and no status panel is drawn.
            if ((data.getQualificState() == 0) && (TextUtils.isEmpty(data.getZgzsImage()))) {
                // 资质未认证的情况, 直接exit
                rlParentAuthType.setVisibility(View.VISIBLE);
                initStaticViews();
                return;
            }

            // 如果是机构, 进件之后, 审核没通过, 然后进入到这里面来了，需要显示静态的信息给他.
            if (!isPerson()) {
                // A company whose qualification failed also gets the choice panel instead of the
                // failure panel.
                if (data.getQualificState() == -1) {
                    rlParentAuthType.setVisibility(View.VISIBLE);
                    initStaticViews();
                    return;
                }
            }

            state = data.getQualificState();
        }

        // Sets the header for the flow and account type before the panels are switched on.
        initDataViews();
        switch (state) {
            // The failure panel also reopens the choice panel so the user can resubmit; the reason
            // shown is certificRemark or qualificRemark, depending on the flow.
            case -1: // 未通过
                if(isRealNameAuth()){
                    ivAuthType.setImageResource(isPerson() ? R.mipmap.real_name_auth_per_fail : R.mipmap.real_name_auth_com_fail);
                }else{ //资质认证
                    ivAuthType.setImageResource( R.mipmap.zi_auth_per_fail);
                }

                llHasAuth.setVisibility(View.VISIBLE);

                llPersonFail.setVisibility(View.VISIBLE);
                rlParentAuthType.setVisibility(View.VISIBLE);

                tvReasonDes.setText(isRealNameAuth()? data.getCertificRemark():data.getQualificRemark());
                tvTypeDes.setText(getString(R.string.refill));
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_fail);

                break;
            case 0:  // 审核中
                llHasAuth.setVisibility(View.VISIBLE);   //有认证通过的
                rlParentAuthType.setVisibility(View.GONE); // 重新认证
                llPersonFail.setVisibility(View.GONE);
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_ing);
                if(isRealNameAuth()){
                    ivAuthType.setImageResource(isPerson() ? R.mipmap.real_name_auth_per_ing : R.mipmap.real_name_auth_com_ing);
                }else{
                    ivAuthType.setImageResource(isPerson() ? R.mipmap.zi_auth_per_ing : R.mipmap.zi_auth_com_ing);
                }

                break;
            case 1:  // 认证通过
                llHasAuth.setVisibility(View.VISIBLE);   //有认证通过的

                rlParentAuthType.setVisibility(View.GONE); // 重新认证

                llPersonFail.setVisibility(View.GONE);
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_success);

                if(isRealNameAuth()){
                    ivAuthType.setImageResource(isPerson() ? R.mipmap.real_name_auth_per_success : R.mipmap.real_name_auth_com_success);
                }else{

                    ivAuthType.setImageResource(isPerson() ? R.mipmap.zi_auth_per_success : R.mipmap.zi_auth_com_success);
                }
                break;
        }

        //资质 ，显示 category
        if(!isRealNameAuth()){
            plType.setVisibility(View.VISIBLE);
            sortList = getSort();
            if(sortList.size()>1){
                ivSort.setVisibility(View.VISIBLE);
            }else{
                ivSort.setVisibility(View.GONE);
            }

            // An empty list gives empty text; otherwise the first path is passed with 15 through
            // StringUtils.getSort.
            tvType.setText(sortList.isEmpty() ? "" : StringUtils.getSort(15,sortList.get(0)));
            tvName.setText(AuthInforHelper.getContent(data.getName()));
            if(isPerson()){
                tvLicense.setText(AuthInforHelper.getContent(data.getCityName()+data.getAddress()));
            }else{
                tvLicense.setText(AuthInforHelper.getContent(data.getCityName()+data.getAddress()));
            }
        }else{
            // A personal account shows a masked ID number, and a company shows its license number
            // as returned.
            tvName.setText(AuthInforHelper.getContent(data.getName()));
            tvLicense.setText(isPerson()?getIdNumber(data.getIdNumber()):data.getLicenseNumber());

        }
    }

    //获取分类
    private List<String> getSort() {
        // Flattens the category tree into "root>child>grandchild" strings; e.g. root A with child
        // B (subs C, D) and child E (no subs) gives A>B>C, A>B>D and A>E. A null child list gives
        // an empty list, but getCategoryList on the field data must be non-null.
        List<String> list = new ArrayList<>();
        AuthInfoBean.CategoryList sortBean = data.getCategoryList();
        List<AuthInfoBean.CategoryList> subFrontCategorys = sortBean.getSubFrontCategorys();
        for(int i=0;subFrontCategorys!=null&&i<subFrontCategorys.size();i++){
            AuthInfoBean.CategoryList categoryList = subFrontCategorys.get(i);
            List<AuthInfoBean.CategoryList> frontCategorys = categoryList.getSubFrontCategorys();
            if(frontCategorys!=null&&frontCategorys.size()!=0){
                for(int j=0;j<frontCategorys.size();j++){
                    AuthInfoBean.CategoryList categoryList1 = frontCategorys.get(j);
                    String sort = sortBean.getName()+">"+categoryList.getName()+">"+categoryList1.getName();
                    list.add(sort);

                }
            }else{
                String sort = sortBean.getName()+">"+categoryList.getName();
                list.add(sort);
            }
        }

        return list;

    }

    /**
     * desc:显示最上面的 "您正在实名认证" or "您正在企业认证"
     */
    private void initStaticViews() {
        // Uses a title that does not depend on account type, because data may be null on this
        // path.
        if(isRealNameAuth()){
            tvHeadTitle.setText(getString(R.string.real_name_comfir));
        }else{
            tvHeadTitle.setText(getString(R.string.real_name_zi_comfir));
        }
        initCommendView();

    }

    /**
     * desc:显示最上面的 "您正在实名认证" or "您正在企业认证"
     */
    private void initDataViews() {
        if(isRealNameAuth()){
            if (isPerson()) {
                tvHeadTitle.setText(getString(R.string.real_name_comfir_per));
            } else {
                tvHeadTitle.setText(getString(R.string.real_name_comfir_com));
            }
        }else{
            if (isPerson()) {
                tvHeadTitle.setText(getString(R.string.real_name_zi_comfir_per));
            } else {
                tvHeadTitle.setText(getString(R.string.real_name_zi_comfir_com));
            }
        }

        initCommendView();

    }

    /**
     * desc: 显示默认实名认证和资质认证文字
     */
    private void initCommendView() {

        // Sets only the icons and labels of the two entry options and the no-auth text from
        // authType, so it is usable before any record is loaded.
        if(isRealNameAuth()){
            ivNoAuthIcon.setImageResource(R.mipmap.no_real_name_auth);
            ivAuthPer.setImageResource(R.mipmap.real_name_auth_per_select_type);
            icAuthCom.setImageResource(R.mipmap.real_name_auth_com_select_type);

            tvComAuth.setText(getString(R.string.real_name_comfir_com));
            tvPerAuth.setText(getString(R.string.real_name_comfir_per));
            tvNoAuth.setText(getString(R.string.no_real_name_comfir));
        }else{

            ivNoAuthIcon.setImageResource(R.mipmap.no_zi_auth);
            ivAuthPer.setImageResource(R.mipmap.zi_auth_per_select_type);
            icAuthCom.setImageResource(R.mipmap.zi_auth_company_select_type);

            tvComAuth.setText(getString(R.string.real_name_zi_comfir_com));
            tvPerAuth.setText(getString(R.string.real_name_zi_comfir_per));
            tvNoAuth.setText(getString(R.string.no_real_name_zi_comfir));
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_title_hint, R.id.rl_parent_auth_per, R.id.rl_parent_auth_com,R.id.pl_type})
    public void onClick(View view) {

        // Dispatches on the clicked view's id; the binding class forwards all five click targets
        // here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_title_hint:  // 提示弹框
                showHint();
                break;
            case R.id.pl_type:
                if(sortList.size()>1){
                    showSortPopupWindow();
                }
                break;
            case R.id.rl_parent_auth_per: //个人认证
                // While certification is under review (state 0), a dialog replaces the personal
                // form.
                if(data!=null&&data.getAuthInfo().getCertificState() == 0){
                    HintDialog dialog = new HintDialog(getThis(),getString(R.string.auth_no_per),true);
                    dialog.show();
                }else{
                    if(!isRealNameAuth()){
                        // In the qualification flow, a failed certification with a qualification
                        // that has not failed opens the personal form with null, so it starts
                        // empty; otherwise the current record, possibly null, is passed.
                        if((data!=null)&&(data.getAuthInfo().getCertificState() == -1)&&(data.getAuthInfo().getQualificState()!=-1)){
                            RealNameAuthPerActivity.gotoAuth(getThis(), authType,null);
                            break;
                        }
                    }
                    RealNameAuthPerActivity.gotoAuth(getThis(), authType,data);
                }
                break;
            case R.id.rl_parent_auth_com://公司认证
                // The company form opens only in the real-name flow; the qualification flow shows
                // the auth_no_com dialog.
                if(isRealNameAuth()){
                    RealNameAuthComActivity.gotoAuth(getThis(), authType,data);
                }else{
                    HintDialog dialog = new HintDialog(getThis(),getString(R.string.auth_no_com),true);
                    dialog.show();
                }

                break;

        }
    }

    private void showSortPopupWindow() {
        // 加载popupWindow的布局文件
        int width = plType.getMeasuredWidth();
        int height = tvType.getMeasuredHeight();
        View contentView = LayoutInflater.from(getThis()).inflate(R.layout.pop_auth_sort, null);
        sortPopupWindow = new PopupWindow(contentView,
                width+60, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopupWindow.setContentView(contentView);

        sortPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.auth_sort_white_bg));

        sortPopupWindow.setOutsideTouchable(true);

        ListView lvSort = (ListView) contentView.findViewById(R.id.lv_sort);


        final AuthSortAdapter sortAdapter = new AuthSortAdapter(getThis());

        // The adapter's own callback also dismisses the popup, in addition to the item click
        // listener below.
        sortAdapter.setMyOnClick(new AuthSortAdapter.MyOnClick() {
            @Override
            public void setOnClick() {
                sortPopupWindow.dismiss();
            }
        });
        // The list shown is whatever sortList held when the popup opened; a refresh afterwards
        // does not change an open popup.
        sortAdapter.setList(sortList);
        lvSort.setAdapter(sortAdapter);
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 上报点击事件监控
                List<Object> args = new ArrayList<>();
                // The listener's four arguments are reported with identifying strings to
                // MobileDispatcher.monitorListener before the click's own work runs.
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(args, "com/braderex/app/membercentre/act/RealNameAuthActivity$3",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The chosen path replaces the row text, shortened the same way as the first path
                // in initViews.
                tvType.setText(StringUtils.getSort(15,sortList.get(position)));
                sortPopupWindow.dismiss();
            }
        });
        // 显示PopupWindow
        sortPopupWindow.showAsDropDown(plType, 0, -height);
    }

    /**
     * desc: 显示提示弹框
     */
    private void showHint() {

        HintDialog dialog = new HintDialog(getThis(),getString(R.string.auth_pic_tips),false);
        dialog.show();

    }

    private boolean isPerson() {
        // Reads the field data, so it is called only after a record is loaded; "PERSONAL" in any
        // case means a personal account.
        return (data.getAuthInfo().getType().equalsIgnoreCase("PERSONAL")) ;//type=PERSONAL 个人
    }

    @Subscribe
    public void onEventRefresh(OnRefreshEvent event) {
        // Reruns the whole fetch; views are updated only when the callback returns.
        initData();
    }


    //是否为认证认证接口认证
    private boolean isRealNameAuth(){
        // Case-insensitive match on the intent value; the fetch result never changes the flow.
        return authType.equalsIgnoreCase("RealNameAuth");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init, so no refresh event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Keeps the first 6 and last 4 characters and puts exactly four asterisks in between, whatever
     * the hidden length; e.g. "ABCDEF12345678WXYZ" becomes "ABCDEF****WXYZ". Null or empty input
     * gives "".
     */
    private String getIdNumber(String idNumber) {
        String number ;
        if(TextUtils.isEmpty(idNumber)){
            number = "";
        }else{
            int length = idNumber.length();
            number = idNumber.substring(0,6)+"****"+idNumber.substring(length-4,length);
        }
        return number;

    }
}
