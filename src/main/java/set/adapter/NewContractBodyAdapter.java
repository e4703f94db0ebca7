/*
 * Binds each contract-subject entry to a NewContractBodyAHolder row in a RecyclerView, filling the
 * type, name, license and contact fields and showing the telephone and email rows only when they
 * hold text. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder, and
 * bindHolder reads the entry by position from the base adapter's items. The usable, isDefault and
 * isCert flags are applied in that order, so a later step can hide a label an earlier one showed.
 * When selectMode is nonzero, a checkbox column appears and taps on usable rows go to the select
 * listener. Edit, delete and set-default taps go to listeners registered through the setters,
 * which need to be set before rows are tapped.
 */
package set.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.common.basic.util.DensityUtils;

import java.util.List;

import set.adapter.holder.NewContractBodyAHolder;

/**
 * 合同主体列表界面适配器
 */
public class NewContractBodyAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used only to look up string resources for the type and field labels.
     */
    private Context context;
    /**
     * Zero hides the checkbox column; any other value shows it and sends row taps to
     * selectListener.
     */
    private int selectMode;
    /**
     * Scratch reference reused across binds; it ends up holding the overlay params of the last
     * bound row whose usable flag is 0.
     */
    private ViewGroup.LayoutParams itemLayoutParams;
    /**
     * Callbacks stored by the setters below and invoked directly when the matching label is
     * tapped.
     */
    private EditOnClickListener editListener;
    private DeleteOnClickListener deleteListener;
    private SetDefaultOnClickListener setDefaultListener;
    private SelectContractBodyOnClickListener selectListener;

    /**
     * 构造方法
     */
    public NewContractBodyAdapter(Context context, List Items, int selectMode) {
        // The base adapter keeps this list, and bindHolder reads it back through items by
        // position.
        super(Items);
        this.context = context;
        this.selectMode = selectMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder as a NewContractBodyAHolder.
        bindHolder((NewContractBodyAHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NewContractBodyAHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder layout.
        return new NewContractBodyAHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(NewContractBodyAHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final NewContractBodyAHolder mHolder = holder;

        // The list must contain only SubjectList entries, or this cast throws.
        final NewContractBodyBean.SubjectList subject = ((NewContractBodyBean.SubjectList) items.get(position));

        // The literal is the receiver, so a null subject type does not throw. Any type other than
        // PERSONAL, including null, falls to the company branch and shows the business license
        // number.
        if ("PERSONAL".equalsIgnoreCase(subject.getSubjectType())) {
            mHolder.getTypeText().setText(context.getResources().getText(R.string.mine_body_type_person));
            mHolder.getLicenseText().setText(subject.getIdentityNo());
            mHolder.getTipNameText().setText(context.getResources().getText(R.string.mine_person_name));
            mHolder.getTipLicenseText().setText(context.getResources().getText(R.string.mine_certificates_number));
        } else {
            mHolder.getTypeText().setText("公司");
            mHolder.getLicenseText().setText(subject.getBusinessLicenseNo());
            mHolder.getTipNameText().setText(context.getResources().getText(R.string.mine_company_name));
            mHolder.getTipLicenseText().setText(context.getResources().getText(R.string.mine_company_license_num));
        }

        // Each text field is written even when it is empty, because recycled holders would
        // otherwise keep the previous row's text.
        if (!TextUtils.isEmpty(subject.getSubjectName())) {
            mHolder.getNameText().setText(subject.getSubjectName());
        } else {
            mHolder.getNameText().setText("");
        }

        if (!TextUtils.isEmpty(subject.getContactPerson())) {
            mHolder.getLinkmanText().setText(subject.getContactPerson());
        } else {
            mHolder.getLinkmanText().setText("");
        }

        if (!TextUtils.isEmpty(subject.getMobile())) {
            mHolder.getPhoneText().setText(subject.getMobile());
        } else {
            mHolder.getPhoneText().setText("");
        }

        if (!TextUtils.isEmpty(subject.getWeixinNo())) {
            mHolder.getWechatText().setText(subject.getWeixinNo());
        } else {
            mHolder.getWechatText().setText("");
        }

        if (!TextUtils.isEmpty(subject.getDetailAddress())) {
            mHolder.getAddressText().setText(subject.getDetailAddress());
        } else {
            mHolder.getAddressText().setText("");
        }

        // Empty telephone or email rows collapse together with their dividers, and the overlay
        // height chosen below depends on how many of them are showing.
        if (!TextUtils.isEmpty(subject.getTelPhone())) {
            mHolder.getTelephoneLayout().setVisibility(View.VISIBLE);
            mHolder.getTelephoneDivider().setVisibility(View.VISIBLE);
            mHolder.getTelephoneText().setText(subject.getTelPhone());
        } else {
            mHolder.getTelephoneLayout().setVisibility(View.GONE);
            mHolder.getTelephoneDivider().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subject.getEmail())) {
            mHolder.getEmailLayout().setVisibility(View.VISIBLE);
            mHolder.getEmailDivider().setVisibility(View.VISIBLE);
            mHolder.getEmailText().setText(subject.getEmail());
        } else {
            mHolder.getEmailLayout().setVisibility(View.GONE);
            mHolder.getEmailDivider().setVisibility(View.GONE);
        }

        // An unusable subject gets an overlay and keeps its edit and delete labels; the default
        // badge, the set-default label and the change label are hidden.
        if (subject.getUsable() == 0) {
            mHolder.getCannotUseLayout().setVisibility(View.VISIBLE);
            itemLayoutParams = mHolder.getCannotUseLayout().getLayoutParams();
            // The overlay height depends on the optional rows shown: 290 when neither is shown,
            // 385 when both are, and 340 when exactly one is, each passed through
            // DensityUtils.dip2px. For example, a telephone with no email takes the last branch
            // and gets 340.
            if (TextUtils.isEmpty(subject.getTelPhone()) && TextUtils.isEmpty(subject.getEmail())) {
                itemLayoutParams.height = DensityUtils.dip2px(290);
            } else if (!TextUtils.isEmpty(subject.getTelPhone()) && !TextUtils.isEmpty(subject.getEmail())) {
                itemLayoutParams.height = DensityUtils.dip2px(385);
            } else {
                itemLayoutParams.height = DensityUtils.dip2px(340);
            }
            // Setting the params again is what applies the new height to the view.
            mHolder.getCannotUseLayout().setLayoutParams(itemLayoutParams);
            mHolder.getDefaultText().setVisibility(View.GONE);
            mHolder.getEditText().setVisibility(View.VISIBLE);
            mHolder.getDeleteText().setVisibility(View.VISIBLE);
            mHolder.getSetDefaultText().setVisibility(View.GONE);
            mHolder.getChangeText().setVisibility(View.GONE);
        } else {
            // A usable row shows either the default badge (isDefault == 1) or the set-default
            // label, never both.
            if (subject.getIsDefault() == 1) {
                mHolder.getDefaultText().setVisibility(View.VISIBLE);
                mHolder.getSetDefaultText().setVisibility(View.GONE);
            } else {
                mHolder.getDefaultText().setVisibility(View.GONE);
                mHolder.getSetDefaultText().setVisibility(View.VISIBLE);
            }

            mHolder.getCannotUseLayout().setVisibility(View.GONE);
            mHolder.getEditText().setVisibility(View.VISIBLE);
            mHolder.getDeleteText().setVisibility(View.VISIBLE);
        }

        // This runs after the usable branch, so it overrides it. An isCert value of 2 or 1 shows
        // the matching label and hides delete, even on an unusable row. Any other value hides the
        // label.
        if (subject.getIsCert() == 2) {
            mHolder.getChangeText().setVisibility(View.VISIBLE);
            mHolder.getChangeText().setText("实名变更中");
            mHolder.getDeleteText().setVisibility(View.GONE);
        } else if (subject.getIsCert() == 1) {
            mHolder.getChangeText().setVisibility(View.VISIBLE);
            mHolder.getChangeText().setText("实名主体");
            mHolder.getDeleteText().setVisibility(View.GONE);
        } else {
            mHolder.getChangeText().setVisibility(View.GONE);
        }

        if (selectMode != 0) {
            mHolder.getCheckBoxLayout().setVisibility(View.VISIBLE);
            // The cast assumes the info content sits inside a LinearLayout; the right margin of 15
            // leaves room beside the checkbox column.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.getInfoContentLayout().getLayoutParams();
            layoutParams.setMargins(0, 0, DensityUtils.dip2px(15), 0);
            mHolder.getInfoContentLayout().setLayoutParams(layoutParams);
            // Unusable rows cannot be selected; their checked state still follows the subject.
            if (subject.getUsable() == 0) {
                mHolder.getSelectCheckBox().setEnabled(false);
                mHolder.getSelectCheckBox().setChecked(subject.isCheck());
                // Clearing all three listeners matters because holders are recycled, and a row
                // that was usable before would otherwise still report taps.
                mHolder.getSelectCheckBox().setOnClickListener(null);
                mHolder.getCheckBoxLayout().setOnClickListener(null);
                mHolder.getContentLayout().setOnClickListener(null);
            } else {
                mHolder.getSelectCheckBox().setEnabled(true);
                mHolder.getSelectCheckBox().setChecked(subject.isCheck());
                // The checkbox, its column and the content area all report the same subject and
                // the position captured at bind time. The adapter never writes isCheck, so the
                // stored checked state is left to the listener.
                mHolder.getSelectCheckBox().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectListener.onSelect(subject, position);
                    }
                });
                mHolder.getCheckBoxLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectListener.onSelect(subject, position);
                    }
                });
                mHolder.getContentLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectListener.onSelect(subject, position);
                    }
                });
            }
        } else {
            // Outside select mode only the column is hidden; the info margin stays as inflated.
            mHolder.getCheckBoxLayout().setVisibility(View.GONE);
        }

        // These three listeners are reset on every bind so that a recycled holder always carries
        // its current subject.
        mHolder.getEditText().setOnClickListener(v -> {
            onEditClick(subject, v);
        });

        mHolder.getDeleteText().setOnClickListener(v -> {
            onDeleteClick(subject, v);
        });

        mHolder.getSetDefaultText().setOnClickListener(v -> {
            onSetDefaultClick(subject, v);
        });
    }

    /**
     * 编辑按钮点击事件
     */
    private void onEditClick(NewContractBodyBean.SubjectList subject, View v) {
        // Only the edit path checks for a null subject before calling its listener.
        if (subject != null) {
            editListener.OnListener(subject);
        }
    }

    /**
     * 删除按钮点击事件
     */
    private void onDeleteClick(NewContractBodyBean.SubjectList subject, View v) {
        deleteListener.onListener(subject);
    }

    /**
     * 设为默认按钮点击事件
     */
    private void onSetDefaultClick(NewContractBodyBean.SubjectList subject, View v) {
        setDefaultListener.onListener(subject);
    }

    /** 编辑按钮点击监听 */
    public void setEditListener(EditOnClickListener editListener) {
        this.editListener = editListener;
    }

    /** 删除按钮点击监听 */
    public void setDeleteListener(DeleteOnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /** 设为默认按钮点击监听 */
    public void setSetDefaultListener(SetDefaultOnClickListener setDefaultListener) {
        this.setDefaultListener = setDefaultListener;
    }

    /** 选择按钮点击监听 */
    public void setSelectListener(SelectContractBodyOnClickListener selectListener) {
        this.selectListener = selectListener;
    }

    /** listener */
    public interface EditOnClickListener {
        /**
         * Receives the subject whose edit label was tapped.
         */
        void OnListener(NewContractBodyBean.SubjectList subject);
    }

    public interface DeleteOnClickListener {
        void onListener(NewContractBodyBean.SubjectList subject);
    }

    public interface SetDefaultOnClickListener {
        void onListener(NewContractBodyBean.SubjectList subject);
    }

    public interface SelectContractBodyOnClickListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onSelect(NewContractBodyBean.SubjectList subject, int position);
    }
}
