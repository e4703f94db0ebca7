/*
 * Fills one list row per contract subject. It picks a personal layout when the subject type is
 * "PERSONAL" and a company layout otherwise, then shows the name, license or ID number, address,
 * upload or certification status and a default-subject checkbox. A delete tap opens a confirmation
 * dialog and, on confirm, reports to removeCallback. An edit tap opens the edit screen through
 * MineModuleManager, and a checkbox tap reports to setDefaultCallback. Both callbacks are stored
 * fields set through their setters, and the click handlers call them directly, so the hosting
 * screen must register both before rows can be tapped.
 */
package set.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;

import set.seting.mvp.ui.activity.EditContractDetailActivity;
import set.view.ConfirmTipsDialog;

/**
 * 合同模块 - 合同设置 adapter
 */
public class ContractKnowledgeAdapter extends AbsAdapter<ContractBodyBean.SubjectListBean> {

    /**
     * Scratch value rewritten by every bindView call: 0 when the row being bound is already the
     * default, 1 when it is not. All rows share this field, so click handlers read the per-row
     * copy taken right after it is set, not the field.
     */
    private int defaultFlag;
    /**
     * Both callbacks are invoked from click handlers without a null check, so they must be set
     * before a user can confirm a delete or tap the checkbox.
     */
    ContractRemoveData removeCallback;
    ContractSetDefaultData setDefaultCallback;

    /**
     * The fixed row layout id goes to AbsAdapter, and bindView fills that layout for each item.
     */
    public ContractKnowledgeAdapter(Context context) {
        super(context, R.layout.layout_module_mine_contract_knowledge_list_item2);

    }

    /**
     * Called for each bound row. Each view it writes gets a value on every branch, so a recycled
     * row never keeps text, visibility or checkbox state from an earlier item.
     */
    @Override
    public void bindView(final AbsAdapter<ContractBodyBean.SubjectListBean>.ViewHolder holder, final  ContractBodyBean.SubjectListBean itemData, final Context context, final int position) {
        final  CheckBox box = (CheckBox) holder.findView(R.id.cb_default);//设置默认主体
        TextView    contract_type= (TextView) holder.findView(R.id.contract_type);
        TextView    contract_name= (TextView) holder.findView(R.id.contract_name);
        TextView    contract_license= (TextView) holder.findView(R.id.contract_license);
        TextView    contract_address= (TextView) holder.findView(R.id.contract_address);
        TextView    contract_detail_address= (TextView) holder.findView(R.id.contract_detail_address);
        TextView    contract_license_is_exist= (TextView) holder.findView(R.id.contract_license_is_exist);
        Button      contract_address_list_item_contract_delete= (Button) holder.findView(R.id.contract_address_list_item_contract_delete);//删除按钮
        Button       contract_address_list_item_contract_update= (Button) holder.findView(R.id.contract_address_list_item_contract_update);//编辑按钮
        LinearLayout ll_detail_address = (LinearLayout) holder.findView(R.id.ll_detail_address);//详细地址布局
        TextView tv_contract_name = (TextView) holder.findView(R.id.tv_contract_name);
        TextView tv_contract_license = (TextView) holder.findView(R.id.tv_contract_license);
        TextView tv_contract_address = (TextView) holder.findView(R.id.tv_contract_address);
        TextView tv_contract_other = (TextView) holder.findView(R.id.tv_contract_other);
//        个人代表经营合同主体
        if ("PERSONAL".equals(itemData.getSubjectType())){
            tv_contract_name.setText(R.string.person_name);
            tv_contract_license.setText(R.string.certificates_number);
            tv_contract_address.setText(R.string.identity_card_address);
            tv_contract_other.setText(R.string.mbody_papers_per);
            ll_detail_address.setVisibility(View.VISIBLE);
            contract_type.setText(R.string.person);
            contract_license.setText(itemData.getIdentityNo());
            // Personal rows judge upload status by identity images, while company rows use the
            // general images field instead.
            if (TextUtils.isEmpty(itemData.getIdentityImages())) {
                contract_license_is_exist.setText(R.string.no_click_uploaded);
            } else {
                contract_license_is_exist.setText(R.string.click_uploaded);
            }
        }else {
//        公司性质的合同主体
            if (TextUtils.isEmpty( itemData.getImages())) {
                contract_license_is_exist.setText(R.string.no_click_uploaded);
            } else {
                contract_license_is_exist.setText(R.string.click_uploaded);
            }
            ll_detail_address.setVisibility(View.GONE);
            tv_contract_name.setText(R.string.order_detail_company_name);
            tv_contract_license.setText(R.string.company_license_num2);
            tv_contract_address.setText("所在地：");
            tv_contract_other.setText(R.string.business_license_num3);
            contract_type.setText(R.string.company);
            contract_license.setText(itemData.getBusinessLicenseNo());
        }
        // Runs after the type branch, so a certified subject (isCert 1) has either upload message
        // replaced by the certified label; any other value keeps the upload message.
        if (itemData.getIsCert()==1){
            contract_license_is_exist.setText("已认证");
        }
        if (!TextUtils.isEmpty(itemData.getSubjectName())) {
            contract_name.setText(itemData.getSubjectName());
        } else {
            contract_name.setText("");
        }
        // The address falls back in three steps. If province, city and area are all present, it
        // shows province+city+area+detail. If only province and city are present, it shows those
        // plus detail. Otherwise it shows the detail address alone.
        if(!TextUtils.isEmpty(itemData.getProvinceName()) && !TextUtils.isEmpty(itemData.getCityName()) && !TextUtils.isEmpty(itemData.getAreaName())){
            contract_address.setText(itemData.getProvinceName() + itemData.getCityName() + itemData.getAreaName() + itemData.getDetailAddress());
        }else if (!TextUtils.isEmpty(itemData.getProvinceName()) && !TextUtils.isEmpty(itemData.getCityName())){
            contract_address.setText(itemData.getProvinceName() + itemData.getCityName() + itemData.getDetailAddress());
        }else{
            contract_address.setText(itemData.getDetailAddress());
        }
        // A null or empty detail address clears the text, so a recycled row does not show a
        // previous item's detail.
        if (!TextUtils.isEmpty(itemData.getDetailAddress())) {
            contract_detail_address.setText(itemData.getDetailAddress());
        } else {
            contract_detail_address.setText("");
        }

        // Example: isDefault 1 gives a checked, orange "默认主体" box and defaultFlag 0, while any
        // other value, such as 0, gives an unchecked "设为默认" box and defaultFlag 1.
        if (itemData.getIsDefault() == 1) {//默认状态
            box.setText("默认主体");
            defaultFlag = 0;
            box.setChecked(true);
            box.setTextColor(context.getResources().getColor(R.color.orange));
        } else {//非默认
            box.setText("设为默认");
            defaultFlag = 1;
            box.setChecked(false);
            box.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        // 当前条目的默认标记，供点击时使用
        final int itemDefaultFlag = defaultFlag;
//        编辑参数对象赋值
        final ContractBodyBean.SubjectListBean subjectListBean = new ContractBodyBean.SubjectListBean();
        subjectListBean.setSubjectName(itemData.getSubjectName());
        subjectListBean.setProvinceName(itemData.getProvinceName());
        subjectListBean.setCityName(itemData.getCityName());
        subjectListBean.setTelPhone(itemData.getTelPhone());
        subjectListBean.setContactPerson(itemData.getContactPerson());
        subjectListBean.setCreateDate(itemData.getCreateDate());
        subjectListBean.setId(itemData.getId());
        subjectListBean.setAreaId(itemData.getAreaId());
        subjectListBean.setUserId(itemData.getUserId());
        subjectListBean.setIsDefault(itemData.getIsDefault());
        subjectListBean.setCityId(itemData.getCityId());
        subjectListBean.setProvinceId(itemData.getProvinceId());
        subjectListBean.setEmail(itemData.getEmail());
        subjectListBean.setIsCert(itemData.getIsCert());
        subjectListBean.setIsDelete(itemData.getIsDelete());
        subjectListBean.setMemberId(itemData.getMemberId());
        subjectListBean.setMobile(itemData.getMobile());
        subjectListBean.setSubjectCategory(itemData.getSubjectCategory());
        subjectListBean.setSubjectType(itemData.getSubjectType());
        subjectListBean.setIdentityNo(itemData.getIdentityNo());

        contract_address_list_item_contract_delete.setOnClickListener(new View.OnClickListener() {//删除按钮点击事件
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. Only onConfirm reports the removal, and
                // onCancel just closes the dialog.
                final ConfirmTipsDialog dialog = new ConfirmTipsDialog(context);
                dialog.setInfo(context.getResources().getString(R.string.is_sure_delete_address));
                dialog.setConfirmCallback(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        // Reports the adapter position, the item's current isDefault, a fixed
                        // isDelete value of 1 and the subject id. The adapter does not remove the
                        // item itself, so updating the list is left to the callback.
                        removeCallback.onRemove(position,itemData.getIsDefault(),1,itemData.getId());
                    }


                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        contract_address_list_item_contract_update.setOnClickListener(new View.OnClickListener() {//编辑按钮点击事件
            @Override
            public void onClick(View v) {
                // Clears the edit activity's static flag before navigating. The second argument is
                // always 2, and the third is 1 for personal subjects and 2 for every other type.
                EditContractDetailActivity.isEditMode = false;

                if ("PERSONAL".equals(itemData.getSubjectType()) ) {
                    MineModuleManager.openEditContractDetail(itemData,2,1);

                }else {
                    MineModuleManager.openEditContractDetail(itemData,2,2);
                }

            }
        });
        box.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    // Sends the captured per-row flag (0 when already default, 1 when not)
                    // together with the item's isDelete and id. The checkbox's checked state after
                    // the tap is not read, and it is reset on the next bind.
                    setDefaultCallback.onSetDefault(position, itemDefaultFlag,itemData.getIsDelete(),itemData.getId());
            }
        });

    }


    public void setRemoveCallback(ContractRemoveData removeCallback) {
        this.removeCallback = removeCallback;
    }

    public interface ContractRemoveData {
        void onRemove(int position,int isDefault,int isDelete,String subjectId);
    }


    public void setSetDefaultCallback(ContractSetDefaultData setDefaultCallback) {
        this.setDefaultCallback = setDefaultCallback;
    }

    /**
     * defaultFlag arrives inverted relative to isDefault: 0 when the tapped row is already the
     * default, 1 when it is not.
     */
    public interface ContractSetDefaultData {
        void onSetDefault(int position, int defaultFlag,int isDelete,String subjectId);
    }

}
