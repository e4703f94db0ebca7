/*
 * Binds contracting-subject records into list rows on top of AbsAdapter, which supplies the row
 * inflation, the item list and the view lookup cache. For each row, bindView fills the labels for
 * a personal or a company subject, builds the address line, marks the default subject and wires
 * three buttons. Delete and set-default do not change the list themselves. Instead they pass the
 * row position and the record's id to listeners the host registers through the setters. Edit opens
 * the detail screen through MineModuleManager.
 */
package set.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean.SubjectListBean;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;

import set.seting.mvp.ui.activity.EditContractDetailActivity;
import set.view.ConfirmTipsDialog;

public class ContractBodyAdapter extends AbsAdapter<SubjectListBean> {
    /**
     * A scratch value rewritten by every bindView call: 0 when the row being bound is the default
     * subject, 1 otherwise.
     */
    private int defaultIndex;
    ContractRemoveLrData removeListener;
    ContractSetDefaultLrData setDefaultListener;
    CheckContract checkListener;
    public ContractBodyAdapter(Context context) {
        super(context, R.layout.layout_module_mine_contract_body_list_item2);
    }


    @Override
    public void bindView(final ViewHolder viewHolder, final SubjectListBean item, final Context context, final int position) {
        // Each findView goes through the holder's cache, so after the first bind of a row these
        // lookups are map reads.
        final CheckBox  cbDefault= (CheckBox) viewHolder.findView(R.id.cb_default);
        TextView companytype = (TextView) viewHolder.findView(R.id.contract_address_list_item_contract_type);
        TextView company = (TextView) viewHolder.findView(R.id.contract_address_list_item_contract_company_type);
        TextView companynum = (TextView) viewHolder.findView(R.id.contract_address_list_item_contract_company_license);
        TextView address = (TextView) viewHolder.findView(R.id.contract_address_list_item_contract_address);
        TextView name = (TextView) viewHolder.findView(R.id.contract_address_list_item_contract_name);
        TextView phone = (TextView) viewHolder.findView(R.id.contract_address_list_item_contract_phone);
        TextView t1=(TextView) viewHolder.findView(R.id.tv_contract_name);
        TextView t2=(TextView) viewHolder.findView(R.id.tv_contract_license);
        Button delete = (Button) viewHolder.findView(R.id.contract_address_list_item_contract_delete);
        Button update = (Button) viewHolder.findView(R.id.contract_address_list_item_contract_update);
        //作为个人的处理
        if ("PERSONAL".equals(item.getSubjectType())) {
            // The subject type "PERSONAL" switches the labels to person name and identity number
            // and shows the identity number. Any other value is treated as a company and shows the
            // business license number.
            t1.setText(R.string.person_name);
            t2.setText(R.string.certificates_number);
            companytype.setText(R.string.personal);
            if (!TextUtils.isEmpty(item.getIdentityNo())) {
                companynum.setText(item.getIdentityNo());
            }
        } else {
            t2.setText(R.string.business_license_num3);
            t1.setText(R.string.company_name);
            companytype.setText(R.string.company);
            if (!TextUtils.isEmpty(item.getBusinessLicenseNo())) {
                companynum.setText(item.getBusinessLicenseNo());
            }
        }
        //公司名称
        if (!TextUtils.isEmpty(item.getSubjectName())) {
            company.setText(item.getSubjectName());
        }
        //签约地址
        if (!TextUtils.isEmpty(item.getProvinceName()) && !TextUtils.isEmpty(item.getCityName()) && !TextUtils.isEmpty(item.getAreaName())) {
            // There are three cases, decided by which region names are non-empty. When province,
            // city and area are all present, the line is province, city, area and detail. When
            // only province and city are present, it is province, city and area, without the
            // detail. Otherwise only the detail address is shown.
            address.setText(item.getProvinceName() + item.getCityName() + item.getAreaName() + item.getDetailAddress());
        } else if (!TextUtils.isEmpty(item.getProvinceName()) && !TextUtils.isEmpty(item.getCityName())) {
            address.setText(item.getProvinceName() + item.getCityName() + item.getAreaName());
        }else {
            address.setText(item.getDetailAddress());
        }
        //签约人
        if (!TextUtils.isEmpty(item.getContactPerson())) {
            name.setText(item.getContactPerson());
        }
        //联系电话
        if (!TextUtils.isEmpty(item.getMobile())) {
            phone.setText(item.getMobile());
        }

        // An isDefault value of 1 shows the checked box with the orange default label. Any other
        // value shows the unchecked prompt in the normal text color.
        if (item.getIsDefault() == 1) {
            cbDefault.setText("默认主体");
            defaultIndex = 0;
            cbDefault.setChecked(true);
            cbDefault.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            cbDefault.setText("设为默认");
            defaultIndex = 1;
            cbDefault.setChecked(false);
            cbDefault.setTextColor(context.getResources().getColor(R.color.textColor));
        }
        //当前条目的取值，供点击时使用
        final int itemDefaultIndex = defaultIndex;
        //复制当前条目的数据
        final SubjectListBean contractBodyBean = new SubjectListBean();

        contractBodyBean.setFaxNo(item.getFaxNo());
        contractBodyBean.setImages(item.getImages());
        contractBodyBean.setCreateDate(item.getCreateDate());
        contractBodyBean.setBusinessLicenseNo(item.getBusinessLicenseNo());
        contractBodyBean.setDetailAddress(item.getDetailAddress());
        contractBodyBean.setIdentityNo(item.getIdentityNo());
        contractBodyBean.setSubjectName(item.getSubjectName());
        contractBodyBean.setProvinceName(item.getProvinceName());
        contractBodyBean.setCityName(item.getCityName());
        contractBodyBean.setTelPhone(item.getTelPhone());
        contractBodyBean.setContactPerson(item.getContactPerson());
        contractBodyBean.setCreateDate(item.getCreateDate());
        contractBodyBean.setId(item.getId());
        contractBodyBean.setAreaId(item.getAreaId());
        contractBodyBean.setUserId(item.getUserId());
        contractBodyBean.setIsDefault(item.getIsDefault());
        contractBodyBean.setCityId(item.getCityId());
        contractBodyBean.setProvinceId(item.getProvinceId());
        contractBodyBean.setEmail(item.getEmail());
        contractBodyBean.setIsCert(item.getIsCert());
        contractBodyBean.setIsDelete(item.getIsDelete());
        contractBodyBean.setMemberId(item.getMemberId());
        contractBodyBean.setMobile(item.getMobile());
        contractBodyBean.setSubjectCategory(item.getSubjectCategory());
        contractBodyBean.setSubjectType(item.getSubjectType());
        contractBodyBean.setIdentityNo(item.getIdentityNo());

        /**
         * 删除签约主体
         */
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through a confirmation dialog. Only confirm reaches the remove
                // listener, passing isDelete fixed at 1, the record's isDefault and its id; cancel
                // just closes the dialog. The adapter's list is left unchanged here.
                final ConfirmTipsDialog dialog = new ConfirmTipsDialog(context);
                dialog.setInfo(context.getResources().getString(R.string.is_sure_delete_address));
                dialog.setConfirmCallback(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        removeListener.onRemove2(position,item.getIsDefault(),1,item.getId() );
                    }
                    @Override
                    public void onCancel() {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });

        /**
         * 更新签约主体
         */
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static isEditMode flag on the edit screen is set to false before the screen
                // is opened. The third argument is 1 for a PERSONAL subject and 2 for any other.
                EditContractDetailActivity.isEditMode = false;
                if ("PERSONAL".equals(item.getSubjectType())) {
                    MineModuleManager.openEditContractDetail(item, 1, 1);
                } else {
                    MineModuleManager.openEditContractDetail(item, 1, 2);
                }
            }
        });
        /**
         * 设置默认主体
         */
        cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemDefaultIndex is captured at bind time because every later bindView
                // overwrites the defaultIndex field. For example, if row 0 is the default and row
                // 1 is not, the field holds 1 after both binds, yet tapping row 0 still sends 0.
                // The isDelete argument is the record's own isDelete value.
                setDefaultListener.onSetDefault2(position,itemDefaultIndex, item.getIsDelete(),item.getId());
            }
        });


    }

    /**
     * The remove and set-default listeners are read when a button is tapped, so both must be set
     * before the user can tap a row.
     */
    public void setRemoveListener(ContractRemoveLrData removeListener) {
        this.removeListener = removeListener;
    }

    public void setSetDefaultListener(ContractSetDefaultLrData setDefaultListener) {
        this.setDefaultListener = setDefaultListener;
    }

    public void setCheckListener(CheckContract checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Callback for a confirmed delete. It receives the row position, the record's isDefault value,
     * an isDelete value that bindView always sends as 1, and the record id.
     */
    public  interface ContractRemoveLrData {
        void onRemove2(int position,int isDefault,int isDelete, String id);
    }
    /**
     * Callback for a tap on the default checkbox. Its isDefault parameter receives 0 when the row
     * is already the default and 1 when it is not.
     */
    public interface  ContractSetDefaultLrData{
        void onSetDefault2(int position,int isDefault,int isDelete, String id);
    }

    public  interface CheckContract{
        void onCheck(int checkType, int position);
    }
}
