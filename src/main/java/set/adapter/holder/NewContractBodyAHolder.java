/*
 * A RecyclerView row holder for one contract-heading entry, which inflates its layout once and
 * caches each view the row shows. Those views are the unit fields and their change tips, the
 * contact, telephone and email rows with their dividers, the edit, delete and default controls,
 * the not-usable overlay and a selection checkbox in its own container. The holder binds no data
 * and changes no visibility itself. Whatever a caller sets on these views, such as texts, the
 * checked state or which rows are shown, survives recycling until the caller sets it again for the
 * next item.
 */
package set.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

/**
 *
 * 合同抬头ViewHolder
 */

public class NewContractBodyAHolder extends RecyclerView.ViewHolder {
    private TextView typeText; // 单位属性
    private TextView nameText; // 单位名称
    private TextView licenseText; // 统一社会信用代码
    private TextView tipNameText; // 提示单位名称是否有变更
    private TextView tipLicenseText; // 提示统一社会信用代码是否有变更
    private TextView wechatText; //微信号
    private TextView addressText; // 单位地址
    private TextView linkmanText; // 联系人
    private TextView phoneText; // 联系方式
    private TextView changeText; // 撤销变更
    private TextView editText; // 编辑
    /**
     * A row container and its value text are held separately: hiding the whole telephone line
     * needs the layout, while the text alone only carries the number. The email pair below works
     * the same way.
     */
    private LinearLayout telephoneLayout; // 联系电话整体
    private TextView telephoneText; // 联系电话
    private LinearLayout emailLayout; // 邮箱整体
    private TextView emailText; // 邮箱

    private TextView deleteText; // 删除
    private TextView setDefaultText; // 设置默认
    private TextView defaultText; // 默认内容

    private RelativeLayout cannotUseLayout; // 不可使用

    /**
     * Outer and inner content containers from ll_content and ll_info_content; the holder only
     * exposes them and never changes them.
     */
    private LinearLayout contentLayout;
    private LinearLayout infoContentLayout;

    /**
     * The dividers are not children reached through the row getters, so a caller hiding the
     * telephone or email row decides separately whether its divider goes too.
     */
    private View telephoneDivider;
    private View emailDivider;

    /**
     * The wrapper and the CheckBox are exposed separately, so the selection area and the box's
     * checked state can be changed independently.
     */
    private LinearLayout checkBoxLayout; // 选择框布局
    private CheckBox selectCheckBox; // 是否选择

    /**
     * Inflating with attachToRoot false uses the parent only for layout parameters; the
     * RecyclerView attaches the row itself.
     */
    public NewContractBodyAHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.layout_module_mine_new_contract_body_item_new, parent, false));
    }

    /**
     * Each lookup runs once per holder; an id missing from the inflated layout leaves that field
     * null, and the getter then returns null.
     */
    public NewContractBodyAHolder(View rootView) {
        super(rootView);
        typeText = (TextView) rootView.findViewById(R.id.tv_contract_body_type);
        nameText = (TextView) rootView.findViewById(R.id.tv_contract_body_name);
        licenseText = (TextView) rootView.findViewById(R.id.tv_contract_body_license);
        tipNameText = (TextView) rootView.findViewById(R.id.tv_tip_name);
        tipLicenseText = (TextView) rootView.findViewById(R.id.tv_tip_license);
        addressText = (TextView) rootView.findViewById(R.id.tv_contract_body_address);
        linkmanText = (TextView) rootView.findViewById(R.id.tv_contract_body_linkman);
        phoneText = (TextView) rootView.findViewById(R.id.tv_contract_body_phone);
        // The WeChat text comes from tv_contract_body_wechatno and is set in the middle of the
        // text lookups, though its getter is the last one in the class.
        wechatText=(TextView)rootView.findViewById(R.id.tv_contract_body_wechatno);
        changeText = (TextView) rootView.findViewById(R.id.tv_change);
        editText = (TextView) rootView.findViewById(R.id.tv_edit);
        deleteText = (TextView) rootView.findViewById(R.id.tv_delete);
        defaultText = (TextView) rootView.findViewById(R.id.tv_is_default);
        telephoneLayout = (LinearLayout) rootView.findViewById(R.id.ll_contract_body_telephone);
        telephoneText = (TextView) rootView.findViewById(R.id.tv_contract_body_telephone);
        emailLayout = (LinearLayout) rootView.findViewById(R.id.ll_contract_body_email);
        emailText = (TextView) rootView.findViewById(R.id.tv_contract_body_email);
        cannotUseLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cannot_use);
        setDefaultText = (TextView) rootView.findViewById(R.id.tv_set_default);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        infoContentLayout = (LinearLayout) rootView.findViewById(R.id.ll_info_content);
        telephoneDivider = rootView.findViewById(R.id.v_telphone);
        emailDivider = rootView.findViewById(R.id.v_email);
        checkBoxLayout = (LinearLayout) rootView.findViewById(R.id.ll_check_box);
        // The constructor ends without touching any checked state or visibility, so a reused
        // holder still shows the previous item's checkbox state until a caller resets it.
        selectCheckBox = (CheckBox) rootView.findViewById(R.id.cb_select);
    }

    public TextView getTypeText() {
        return typeText;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getLicenseText() {
        return licenseText;
    }

    public TextView getAddressText() {
        return addressText;
    }

    public TextView getLinkmanText() {
        return linkmanText;
    }

    public TextView getPhoneText() {
        return phoneText;
    }

    public TextView getChangeText() {
        return changeText;
    }

    public TextView getEditText() {
        return editText;
    }

    /**
     * Name and license tip texts are separate views from the name and license values, so a caller
     * can show a change hint without altering the value text.
     */
    public TextView getTipNameText() {
        return tipNameText;
    }

    public TextView getTipLicenseText() {
        return tipLicenseText;
    }

    public TextView getDeleteText() {
        return deleteText;
    }

    public TextView getSetDefaultText() {
        return setDefaultText;
    }

    public TextView getDefaultText() {
        return defaultText;
    }

    public LinearLayout getTelephoneLayout() {
        return telephoneLayout;
    }

    public TextView getTelephoneText() {
        return telephoneText;
    }

    public LinearLayout getEmailLayout() {
        return emailLayout;
    }

    public TextView getEmailText() {
        return emailText;
    }

    /**
     * Returns the RelativeLayout overlay from rl_cannot_use; as with every other view here, its
     * visibility is left entirely to the caller.
     */
    public RelativeLayout getCannotUseLayout() {
        return cannotUseLayout;
    }

    public View getTelephoneDivider() {
        return telephoneDivider;
    }

    public View getEmailDivider() {
        return emailDivider;
    }

    public LinearLayout getCheckBoxLayout() {
        return checkBoxLayout;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public LinearLayout getInfoContentLayout() {
        return infoContentLayout;
    }

    public CheckBox getSelectCheckBox() {
        return selectCheckBox;
    }

    public TextView getWechatText() {
        return wechatText;
    }
}
