/*
 * Shows a user's real-name certification state for either a person (certifType 1) or a company
 * (certifType 2). It also routes the user to the screens that pick, fill in, upload or view that
 * certification. initData reads two intent flags and asks the presenter to load data. The
 * presenter answers through showCertificationInfo, which stores the bean and its statuses in
 * fields and rebuilds every panel's visibility and text. onViewClicked, selectCertifType and
 * onBackPressed read those fields, so they rely on a load having run first. showSubmitSuccess,
 * onSubmitFailed and onEventRefresh come back from the presenter or the event bus and either reset
 * the view or load again.
 */
package set.realnameauth.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;
import app.braderex.com.module_mine.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.base.BaseMvpActivity;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.ui.widget.CommonTitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import set.event.RefreshEvent;
import set.realnameauth.di.component.DaggerRealNameCertificationComponent;
import set.realnameauth.di.module.RealNameCertificationModule;
import set.realnameauth.mvp.contract.RealNameCertificationContract;
import set.realnameauth.mvp.presenter.RealNameCertificationPresenter;
import set.view.ClearableEditText;
import set.view.HintDialog;

/**
 * Registers the activity with ARouter under this path, so other modules can open it by path
 * without a direct class reference.
 */
@Route(path = "/mine/RealNameCertificationActivity")
public class RealNameCertificationActivity extends BaseMvpActivity<RealNameCertificationPresenter> implements RealNameCertificationContract.View {

    @BindView(R2.id.ctb_real_name)
    CommonTitleBar ctbRealName;
    @BindView(R2.id.ll_result_header)
    PercentLinearLayout llResultHeader;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.tv_person_phone_status)
    TextView tvPersonPhoneStatus;
    @BindView(R2.id.ll_person_cer_info)
    LinearLayout llPersonCerInfo;
    @BindView(R2.id.ll_company_cer_info)
    LinearLayout llCompanyCerInfo;
    @BindView(R2.id.ll_no_auth)
    RelativeLayout llNoAuth;
    @BindView(R2.id.rl_parent_auth_type)
    LinearLayout rlParentAuthType;
    @BindView(R2.id.rl_parent_no_auth)
    RelativeLayout rlParentNoAuth;
    @BindView(R2.id.tv_person_id_confirm_status)
    TextView tvPersonIdConfirmStatus;
    @BindView(R2.id.ll_person_id_confirm_status)
    LinearLayout llPersonIdConfirmStatus;
    @BindView(R2.id.tv_company_contact_phone_status)
    TextView tvCompanyContactPhoneStatus;
    @BindView(R2.id.tv_company_id_confirm_status)
    TextView tvCompanyIdConfirmStatus;
    @BindView(R2.id.ll_company_id_confirm_status)
    LinearLayout llCompanyIdConfirmStatus;
    @BindView(R2.id.tv_company_corporation_id_confirm_status)
    TextView tvCompanyCorporationIdConfirmStatus;
    @BindView(R2.id.ll_company_corporation_id_confirm_status)
    LinearLayout llCompanyCorporationIdConfirmStatus;
    @BindView(R2.id.tv_company_legal_id_confirm_status)
    TextView tvCompanyLegalIdConfirmStatus;
    @BindView(R2.id.ll_company_legal_id_confirm_status)
    LinearLayout llCompanyLegalIdConfirmStatus;
    @BindView(R2.id.tv_result_title)
    TextView tvResultTitle;
    @BindView(R2.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R2.id.rl_parent_auth_per)
    RelativeLayout rlParentAuthPer;
    @BindView(R2.id.rl_parent_auth_com)
    RelativeLayout rlParentAuthCom;
    @BindView(R2.id.ll_person_id_date)
    LinearLayout llPersonIdDate;
    @BindView(R2.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R2.id.tv_person_id)
    TextView tvPersonId;
    @BindView(R2.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R2.id.tv_person_id_date)
    TextView tvPersonIdDate;
    @BindView(R2.id.tv_person_id_confirm_todo)
    TextView tvPersonIdConfirmStatusTodo;
    @BindView(R2.id.tv_company_id_confirm_status_todo)
    TextView tvCompanyIdConfirmStatusTodo;
    @BindView(R2.id.tv_company_corporation_id_confirm_status_todo)
    TextView tvCompanyCorporationIdConfirmStatusTodo;
    @BindView(R2.id.tv_company_legal_id_confirm_status_todo)
    TextView tvCompanyLegalIdConfirmStatusTodo;
    @BindView(2131494266)
    TextView tvManualAudit;
    @BindView(R2.id.tv_per_auth)
    TextView tvPerAuth;
    @BindView(R2.id.tv_com_auth)
    TextView tvComAuth;
    @BindView(R2.id.ic_auth_com)
    ImageView icAuthCom;
    @BindView(R2.id.iv_auth_per)
    ImageView ivAuthPer;
    @BindView(R2.id.iv_no_auth_icon)
    ImageView ivNoAuthIcon;
    @BindView(R2.id.tv_type_des)
    TextView tvTypeDes;
    @BindView(R2.id.tv_no_auth)
    TextView tvNoAuth;
    @BindView(R2.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R2.id.tv_company_id)
    TextView tvCompanyId;
    @BindView(R2.id.et_company_contact_name)
    ClearableEditText etCompanyContactName;
    @BindView(R2.id.tv_company_contact_name_status)
    TextView tvCompanyContactNameStatus;
    @BindView(R2.id.tv_company_contact_phone)
    TextView tvCompanyContactPhone;
    @BindView(2131494143)
    TextView tvCompanyIdUpdateFailedReson;
    @BindView(2131494139)
    TextView tvCompanyCorporationIdUpdateFailedReson;
    @BindView(2131494146)
    TextView tvCompanyLegalIdUpdateFailedReson;
    @BindView(2131494308)
    TextView tvPersonIdUpdateFailedReason;
    @BindView(R2.id.go_activity)
    TextView goActivity;
    /**
     * Certification type from the last load: 1 means person, 2 means company, and other values
     * fill neither detail panel.
     */
    private int certifType;
    /**
     * Overall status from the last load: -1 not certified, 0 shows the manual-audit view, 1
     * certified; it starts at 0 until data arrives.
     */
    private int verifyStatus = 0;
    /**
     * showSelect makes an uncertified load show the type picker instead of details; needsRefresh
     * makes the next back press reload the picker instead of leaving.
     */
    private boolean showSelect = false, needsRefresh;
    /**
     * Last loaded bean; click handlers read it and pass it on to the next screens, so it is null
     * until the first showCertificationInfo.
     */
    private RealNameCertificationInfoBean info;
    /**
     * Person or company main material status, set only on a certified load and read by the two
     * id-confirm click branches.
     */
    private int certifMaterialStatus;


    /**
     * Returning true asks for event bus delivery, which onEventRefresh needs to receive
     * RefreshEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component plus a module holding this view, then
        // injects; mPresenter is only usable after this runs.
        DaggerRealNameCertificationComponent
                .builder()
                .appComponent(appComponent)
                .realNameCertificationModule(new RealNameCertificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentView() {
        return R.layout.mine_activity_real_name_certification_dev;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The header height is 28/69 of the first value DensityUtils returns, using integer maths:
        // for 1080 that is 1080*28 = 30240, and 30240/69 = 438 pixels.
        int itemHeight = DensityUtils.getScreenPixelSize(RealNameCertificationActivity.this)[0] * 28 / 69;
        LinearLayout.LayoutParams layoutParamsParent = (LinearLayout.LayoutParams) llResultHeader.getLayoutParams();
        layoutParamsParent.height = itemHeight;
        llResultHeader.setLayoutParams(layoutParamsParent);
        // With the right button hidden, the ACTION_RIGHT_BUTTON case below only fires if something
        // makes the button visible again.
        ctbRealName.getRightImageButton().setVisibility(View.GONE);
        // Title bar events are forwarded to onTitleBarClick, so new title actions are handled
        // there.
        ctbRealName.setListener((view, action, extra) -> {
            onTitleBarClick(view, action, extra);
        });
    }

    private void onTitleBarClick(View view, int action, String extra) {
        switch (action) {
            // Only the right button is handled; every other title bar action is ignored.
            case CommonTitleBar.ACTION_RIGHT_BUTTON:
                new HintDialog(RealNameCertificationActivity.this, getString(R.string.auth_pic_tips), false).show();
                break;
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras default to false when absent: showSelect decides whether an uncertified user
        // sees the type picker, and isShowEnter decides whether go_activity can appear once
        // certified.
        showSelect = getIntent().getBooleanExtra("isShowSelect", false);
        isShowEnter = getIntent().getBooleanExtra("isShowActivity", false);
        // The result arrives asynchronously through showCertificationInfo; nothing on screen is
        // filled until then.
        mPresenter.loadCertificationInfo();
    }

    @Override
    public void onBackPressed() {
        // After selectCertifType reloaded the current type's details, the first back press clears
        // the flag and reloads with the picker shown. Only the next back press closes the screen.
        if (needsRefresh) {
            needsRefresh = false;
            showSelect = true;
            mPresenter.loadCertificationInfo();
        } else
            super.onBackPressed();
    }

    @Override
    public void showCertificationInfo(RealNameCertificationInfoBean bean) {
        // Each load stores the bean and both statuses; later clicks depend on them matching what
        // is on screen.
        info = bean;
        verifyStatus = bean.getVerifyStatus();
        certifType = bean.getCertifType();
        // The picker shows a generic title; otherwise type 1 shows the person title and any other
        // type shows the company title.
        ctbRealName.getCenterTextView().setText(showSelect ? "实名认证" : certifType == 1 ? "个人实名认证" : "企业实名认证");


        // These lines first set a baseline for every panel, and the status branches below override
        // parts of it. For example, verifyStatus 0 with type 1 hides the header and both detail
        // panels and shows only the manual-audit view, because no branch below handles 0.
        rlParentNoAuth.setVisibility(View.GONE);
        rlParentAuthType.setVisibility(View.GONE);
        llResultHeader.setVisibility(verifyStatus == 0 ? View.GONE : View.VISIBLE);
        llPersonCerInfo.setVisibility(verifyStatus != 0 && certifType == 1 ? View.VISIBLE : View.GONE);
        llCompanyCerInfo.setVisibility(verifyStatus != 0 && certifType == 2 ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility(verifyStatus == -1 ? View.VISIBLE : View.GONE);
        tvManualAudit.setVisibility(verifyStatus == 0 ? View.VISIBLE : View.GONE);
        // The phone-change link is hidden only for an uncertified person; the rows after it follow
        // the same rule for their own type.
        tvPersonPhoneStatus.setVisibility(verifyStatus == -1 && certifType == 1 ? View.GONE : View.VISIBLE);
        // Hides the validity row when the main material is not uploaded (-1) or under review (0).
        // The value is read from the bean, because the field is assigned further
        // down.
        llPersonIdDate.setVisibility(certifType == 1 && (bean.getCertifMaterialStatus() == -1 || bean.getCertifMaterialStatus() == 0) ? View.GONE : View.VISIBLE);
        llPersonIdConfirmStatus.setVisibility(verifyStatus == -1 && certifType == 1 ? View.GONE : View.VISIBLE);
        tvCompanyContactPhoneStatus.setVisibility(verifyStatus == -1 && certifType == 2 ? View.GONE : View.VISIBLE);
        tvCompanyContactNameStatus.setVisibility(verifyStatus == -1 && certifType == 2 ? View.GONE : View.VISIBLE);
        llCompanyIdConfirmStatus.setVisibility(verifyStatus == -1 && certifType == 2 ? View.GONE : View.VISIBLE);
        llCompanyCorporationIdConfirmStatus.setVisibility(verifyStatus == -1 && certifType == 2 ? View.GONE : View.VISIBLE);
        llCompanyLegalIdConfirmStatus.setVisibility(verifyStatus == -1 && certifType == 2 ? View.GONE : View.VISIBLE);

        // Uncertified: the promotion link is always hidden. Then either the picker is shown or,
        // for a matching pending type, the failure details are filled.
        if (verifyStatus == -1) {//未认证
            goActivity.setVisibility(View.GONE);
            // The picker state hides every result panel and the submit button that the baseline
            // may have shown.
            if (showSelect) {
                rlParentNoAuth.setVisibility(View.VISIBLE);
                rlParentAuthType.setVisibility(View.VISIBLE);
                llResultHeader.setVisibility(View.GONE);
                llPersonCerInfo.setVisibility(View.GONE);
                llCompanyCerInfo.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
            } else {
                if (certifType == 1) {//个人认证失败
                    // Failure details are filled only when the picked type equals the loaded type.
                    // pendingCertifType is 0 until a type is picked, so before that these fields
                    // keep whatever text they held.
                    if (pendingCertifType == 1) {
                        llResultHeader.setBackgroundResource(R.mipmap.mine_person_cer_failed);
                        tvResultTitle.setText("失败原因");
                        tvResultDesc.setText(bean.getReason());
                        tvPersonName.setText(bean.getIdentityName());
                        tvPersonId.setText(bean.getIdentityNo());
                        tvPersonPhone.setText(bean.getMobile());
                    }
                } else if (certifType == 2 && pendingCertifType == 2) {//企业认证失败
                    llResultHeader.setBackgroundResource(R.mipmap.mine_company_cer_failed);
                    tvResultTitle.setText("失败原因");
                    tvResultDesc.setText(bean.getReason());
                    tvCompanyName.setText(bean.getEtpName());
                    tvCompanyId.setText(bean.getLicenseNumber());
                    etCompanyContactName.setText(bean.getEtpLinkman());
                    tvCompanyContactPhone.setText(bean.getContactMobile());

                }
            }
        } else if (verifyStatus == 1) {//已认证
            // The promotion link appears only when the opening intent asked for it with
            // isShowActivity.
            if (isShowEnter)
                goActivity.setVisibility(View.VISIBLE);
            else
                goActivity.setVisibility(View.GONE);
            if (certifType == 1) {//个人认证
                llResultHeader.setBackgroundResource(R.mipmap.mine_person_cer_success);
                tvResultTitle.setText("认证时间");
                tvResultDesc.setText(bean.getVerifyTime() + "");
                tvPersonName.setText(bean.getIdentityName());
                tvPersonId.setText(bean.getIdentityNo());
                tvPersonPhone.setText(bean.getMobile());
                // Validity is written only for material status -2 or 1. A flag of 0 shows the
                // permanent text; otherwise the begin-end range is shown only when both ends are
                // non-null, and if not, the row keeps its earlier text.
                if (bean.getCertifMaterialStatus() == -2 || bean.getCertifMaterialStatus() == 1) {
                    if (bean.getMaterialIsEverlasting() == 0)
                        tvPersonIdDate.setText("永久");
                    else if (bean.getMaterialBeginTime() != null && bean.getMaterialEndTime() != null) {
                        llPersonIdDate.setVisibility(View.VISIBLE);
                        tvPersonIdDate.setText(bean.getMaterialBeginTime() + "-" + bean.getMaterialEndTime());
                    }

                }

                // Stored so the person id-confirm click can choose between viewing and uploading.
                certifMaterialStatus = bean.getCertifMaterialStatus();
                String idCount = "";
                String actionName = "";
                // These views keep state from a previous load, so the failure reason, action link
                // and normal colour are reset before the status picks new values.
                tvPersonIdUpdateFailedReason.setVisibility(View.GONE);
                tvPersonIdConfirmStatusTodo.setVisibility(View.VISIBLE);
                tvPersonIdConfirmStatus.setTextColor(getResources().getColor(R.color.gray_33));
                // Person material mapping: -2 means review failed, shown in red with the reason
                // and a re-upload action. -1 means not uploaded, 0 means manual review with no
                // action link, and 1 means uploaded with a view action. Any other value leaves
                // both texts empty.
                if (certifMaterialStatus == -2) {//重新上传
                    tvPersonIdConfirmStatus.setTextColor(getResources().getColor(R.color.color_FF6743));
                    idCount = "审核失败";
                    actionName = "重新上传";
                    tvPersonIdUpdateFailedReason.setVisibility(View.VISIBLE);
                    tvPersonIdUpdateFailedReason.setText(bean.getReason());
                } else if (certifMaterialStatus == -1) {//未上传
                    //前往上传
                    idCount = "未上传";
                    actionName = "前往上传";
                } else if (certifMaterialStatus == 0) {//人工审核中
                    idCount = "人工审核中";
                    tvPersonIdConfirmStatusTodo.setVisibility(View.GONE);
                } else if (certifMaterialStatus == 1) {//已上传
                    idCount = "已上传";
                    actionName = "查看";
                }
                tvPersonIdConfirmStatus.setText(idCount);
                tvPersonIdConfirmStatusTodo.setText(actionName);

            } else if (certifType == 2) {//企业认证
                llResultHeader.setBackgroundResource(R.mipmap.mine_company_cer_success);
                tvResultTitle.setText("认证时间");
                tvResultDesc.setText(bean.getVerifyTime());
                tvCompanyName.setText(bean.getEtpName());
                tvCompanyId.setText(bean.getLicenseNumber());
                etCompanyContactName.setText(bean.getEtpLinkman());
                tvCompanyContactPhone.setText(bean.getContactMobile());

                // Company main material uses the same codes as the person row: -2 failed, -1 not
                // uploaded. The agent and legal rows below use -1 for failed and treat both -2 and
                // 2 as not uploaded.
                certifMaterialStatus = bean.getCertifMaterialStatus();
                String idCount = "";
                String actionName = "";
                tvCompanyIdUpdateFailedReson.setVisibility(View.GONE);
                tvCompanyIdConfirmStatus.setTextColor(getResources().getColor(R.color.gray_33));
                if (certifMaterialStatus == -2) {//重新上传
                    tvCompanyIdConfirmStatus.setTextColor(getResources().getColor(R.color.color_FF6743));
                    idCount = "审核失败";
                    actionName = "重新上传";
                    tvCompanyIdUpdateFailedReson.setVisibility(View.VISIBLE);
                    tvCompanyIdUpdateFailedReson.setText(bean.getReason());
                } else if (certifMaterialStatus == -1) {//未上传
                    //前往上传
                    idCount = "未上传";
                    actionName = "前往上传";
                } else if (certifMaterialStatus == 0) {//人工审核中
                    idCount = "人工审核中";
                } else if (certifMaterialStatus == 1) {//已上传
                    idCount = "已上传";
                    actionName = "查看";
                }
                tvCompanyIdConfirmStatus.setText(idCount);
                tvCompanyIdConfirmStatusTodo.setText(actionName);

                // Stored for the agent id-confirm click, which opens the view screen only when
                // this is 1.
                agentMaterialStatus = bean.getAgentMaterialStatus();
                idCount = "";
                actionName = "";
                tvCompanyCorporationIdUpdateFailedReson.setVisibility(View.GONE);
                tvCompanyCorporationIdConfirmStatusTodo.setVisibility(View.VISIBLE);
                tvCompanyCorporationIdConfirmStatus.setTextColor(getResources().getColor(R.color.gray_33));
                // Here -1 means review failed, and the reason comes from the agent-specific reason
                // field, not the general one.
                if (agentMaterialStatus == -1) {//重新上传
                    tvCompanyCorporationIdConfirmStatus.setTextColor(getResources().getColor(R.color.color_FF6743));
                    idCount = "审核失败";
                    actionName = "重新上传";
                    tvCompanyCorporationIdUpdateFailedReson.setVisibility(View.VISIBLE);
                    tvCompanyCorporationIdUpdateFailedReson.setText(bean.getAgentInfoReason());
                } else if (agentMaterialStatus == -2 || agentMaterialStatus == 2) {//未上传
                    //前往上传
                    idCount = "未上传";
                    actionName = "前往上传";
                } else if (agentMaterialStatus == 0) {//人工审核中
                    idCount = "人工审核中";
                    tvCompanyCorporationIdConfirmStatusTodo.setVisibility(View.GONE);
                } else if (agentMaterialStatus == 1) {//已上传
                    idCount = "已上传";
                    actionName = "查看";
                }
                tvCompanyCorporationIdConfirmStatus.setText(idCount);
                tvCompanyCorporationIdConfirmStatusTodo.setText(actionName);


                // Stored for the legal id-confirm click; the mapping matches the agent row, with
                // the reason taken from the legal-person reason field.
                legalMaterialStatus = bean.getLegalerMaterialStatus();
                idCount = "";
                actionName = "";
                tvCompanyLegalIdUpdateFailedReson.setVisibility(View.GONE);
                tvCompanyLegalIdConfirmStatusTodo.setVisibility(View.VISIBLE);
                tvCompanyLegalIdConfirmStatus.setTextColor(getResources().getColor(R.color.gray_33));
                if (legalMaterialStatus == -1) {//重新上传
                    tvCompanyLegalIdConfirmStatus.setTextColor(getResources().getColor(R.color.color_FF6743));
                    idCount = "审核失败";
                    actionName = "重新上传";
                    tvCompanyLegalIdUpdateFailedReson.setVisibility(View.VISIBLE);
                    tvCompanyLegalIdUpdateFailedReson.setText(bean.getLegalPersonInfoReason());
                } else if (legalMaterialStatus == -2 || legalMaterialStatus == 2) {//未上传
                    //前往上传
                    idCount = "未上传";
                    actionName = "前往上传";
                } else if (legalMaterialStatus == 0) {//人工审核中
                    idCount = "人工审核中";
                    tvCompanyLegalIdConfirmStatusTodo.setVisibility(View.GONE);
                } else if (legalMaterialStatus == 1) {//已上传
                    idCount = "已上传";
                    actionName = "查看";
                }
                tvCompanyLegalIdConfirmStatus.setText(idCount);
                tvCompanyLegalIdConfirmStatusTodo.setText(actionName);


            }
        }

    }

    /**
     * Agent and legal material statuses are set only on a certified company load and keep their
     * last values otherwise.
     */
    private int agentMaterialStatus;
    private int legalMaterialStatus;

    private int pendingCertifType;//待提交的认证类型
    /**
     * Set from the isShowActivity extra in initData.
     */
    private boolean isShowEnter;


    /**
     * One handler serves every listed view. The annotation needs R2 constants, which are
     * compile-time values in a library module, while the branches below compare against R ids at
     * runtime.
     */
    @OnClick({R2.id.rl_parent_auth_com, R2.id.rl_parent_auth_per,
            R2.id.tv_person_phone_status, R2.id.tv_person_id_confirm_todo,
            R2.id.tv_company_contact_phone_status, R2.id.tv_company_contact_name_status,
            R2.id.tv_company_id_confirm_status_todo, R2.id.tv_company_corporation_id_confirm_status_todo,
            R2.id.tv_company_legal_id_confirm_status_todo, R2.id.tv_submit, R2.id.go_activity})
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.rl_parent_auth_com) {//选择公司认证
            // Uncertified: with no license number on file, the company flow opens fresh; otherwise
            // selectCertifType decides between reloading and opening the prefilled form. In any
            // other status the type is recorded and the flow opens directly.
            if (verifyStatus == -1) {
                if (TextUtils.isEmpty(info.getLicenseNumber()))
                    MineModuleManager.openCompanyRealName(RealNameCertificationActivity.this);
                else
                    selectCertifType(2);
            } else {
                pendingCertifType = 2;
                MineModuleManager.openCompanyRealName(RealNameCertificationActivity.this);
            }
        } else if (id == R.id.rl_parent_auth_per) {//选择个人认证
            // Same decision as the company branch, keyed on whether an identity number is on file.
            if (verifyStatus == -1) {
                if (TextUtils.isEmpty(info.getIdentityNo()))
                    MineModuleManager.openPersonRealNameInfoEmpty(RealNameCertificationActivity.this);
                else
                    selectCertifType(1);
            } else {
                pendingCertifType = 1;
                MineModuleManager.openPersonRealNameInfoEmpty(RealNameCertificationActivity.this);
            }
        } else if (id == R.id.tv_person_phone_status) {//修改个人手机号
            MineModuleManager.openReplacePhone(RealNameCertificationActivity.this, info, 1, 0);
        } else if (id == R.id.tv_person_id_confirm_todo) {//个人三证确认
            // Status 1 opens the id card viewer; any other status, including 0, opens the upload
            // screen with the current bean.
            if (certifMaterialStatus == 1)
                MineModuleManager.openCheckIdCard(RealNameCertificationActivity.this);
            else
                MineModuleManager.openPersonRealNameUpdatePic(RealNameCertificationActivity.this, info);
        } else if (id == R.id.tv_company_contact_phone_status) {//修改企业手机号
            MineModuleManager.openReplacePhone(RealNameCertificationActivity.this, info, 2, 2);
        } else if (id == R.id.tv_company_contact_name_status) {//修改企业联系人姓名
            // The label text itself holds the edit mode. The first tap makes the field editable
            // and relabels it; the second validates and submits.
            if (tvCompanyContactNameStatus.getText().toString().equals("修改")) {
                etCompanyContactName.setFocusable(true);
                etCompanyContactName.setFocusableInTouchMode(true);
                etCompanyContactName.requestFocus();
                tvCompanyContactNameStatus.setText("确认");
            } else {
                String name = etCompanyContactName.getText().toString();
                // An empty name shows a toast and returns, so the label stays in confirm mode and
                // the field stays editable.
                if (TextUtils.isEmpty(name)) {
                    SimpleToast.showToast("联系人姓名不能为空");
                    return;
                }
                tvCompanyContactNameStatus.setText("修改");
                // The name is sent with the phone as currently displayed; the presenter replies
                // with showSubmitSuccess or onSubmitFailed.
                mPresenter.submitLinkman(name, tvCompanyContactPhone.getText().toString(), 2);
            }
        } else if (id == R.id.tv_company_id_confirm_status_todo) {//企业三证确认
            if (certifMaterialStatus == 1)
                MineModuleManager.openCheckCompanyIdCard(RealNameCertificationActivity.this);
            else
                MineModuleManager.openCompanyRealNameUpdatePic(RealNameCertificationActivity.this, info);
        } else if (id == R.id.tv_company_corporation_id_confirm_status_todo) {//授权人三证确认
            // Status 1 opens the viewer; otherwise the confirm screen opens. The final 0 selects
            // the agent variant, and the legal branch passes 1 to the same two screens.
            if (agentMaterialStatus == 1)
                MineModuleManager.openCheckCompanyLegalIdCard(RealNameCertificationActivity.this, 0);
            else
                MineModuleManager.openConfirmLegalIdCard(RealNameCertificationActivity.this, info, 0);
        } else if (id == R.id.tv_company_legal_id_confirm_status_todo) {//法人三证确认
            if (legalMaterialStatus == 1)
                MineModuleManager.openCheckCompanyLegalIdCard(RealNameCertificationActivity.this, 1);
            else
                MineModuleManager.openConfirmLegalIdCard(RealNameCertificationActivity.this, info, 1);
        } else if (id == R.id.tv_submit) {
            // Submit is only visible for an uncertified non-picker load. It clears any pending
            // back-press reload and opens the form for the loaded type, and does nothing for other
            // types.
            needsRefresh = false;
            if (certifType == 1) {
                MineModuleManager.openPersonRealNameInfo(RealNameCertificationActivity.this, info);
            } else if (certifType == 2)
                MineModuleManager.openCompanyRealNameWithInfo(RealNameCertificationActivity.this, info);
        } else if (id == R.id.go_activity) {
            // Opens the promotion page through the content module and closes this screen.
            ContentModuleManager.openWebViewByUrl("https://m.portal.example/activity/promotion");
            finish();
        }
    }

    /**
     * Records the picked type and leaves picker mode. If it matches the loaded type, the screen
     * reloads in place and the back press is armed to return to the picker; otherwise the chosen
     * type's form opens with the current bean. Example: loaded type 1 and person picked gives
     * pending 1, and the reload then fills the person failure details because 1 equals 1.
     */
    private void selectCertifType(int type) {
        pendingCertifType = type;
        showSelect = false;
        if (certifType == pendingCertifType) {
            needsRefresh = true;
            mPresenter.loadCertificationInfo();
        } else if (type == 1) {
            MineModuleManager.openPersonRealNameInfo(RealNameCertificationActivity.this, info);
        } else if (type == 2) {
            MineModuleManager.openCompanyRealNameWithInfo(RealNameCertificationActivity.this, info);
        }
    }


    @Override
    public void showSubmitSuccess() {
        // Returns to the type selection screen. showSelect is set so that a reload after this
        // keeps the type selection shown.
        rlParentNoAuth.setVisibility(View.VISIBLE);
        rlParentAuthType.setVisibility(View.VISIBLE);
        llResultHeader.setVisibility(View.GONE);
        llPersonCerInfo.setVisibility(View.GONE);
        llCompanyCerInfo.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvManualAudit.setVisibility(View.GONE);
        showSelect = true;
    }

    @Override
    public void onSubmitFailed() {
        // The edit is abandoned: the contact field is locked and data is reloaded so the field
        // shows the stored name again.
        etCompanyContactName.setFocusable(false);
        etCompanyContactName.setFocusableInTouchMode(false);
        mPresenter.loadCertificationInfo();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event) {
        // Only refresh type 2 is handled. The picker is shown at once and, because showSelect is
        // now true, an uncertified reload keeps showing it.
        if (event.getRefreshType() == 2) {
            showSubmitSuccess();
            mPresenter.loadCertificationInfo();
        }
    }
}
