/*
 * Lists the parties of an order's contract in one of two forms. setData stores a contract list, a
 * trader list and the status bean and takes shopType from the status; shopType 0 selects the
 * contract list and its layout, any other value the trader list and a second layout. getCount,
 * getItem, getItemViewType and getView all branch on that one value, so every row in the list uses
 * the same form. Both forms fill one shared ViewHolder whose fields point to different view ids
 * depending on the layout inflated.
 */
package member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;

import java.util.List;

public class ContractDetailAdapter extends BaseAdapter {

    private Context context;
    private int shopType;
    private List<OrderDetailBean.OrderDetailContractListBean> contracts;
    private List<OrderDetailBean.TraderInfoDTOListBean> traders;
    /**
     * Kept for its shop type and for the shop name shown in trader rows whose user type is not 0.
     */
    private OrderDetailBean.StatusDtoBean status;

    public ContractDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrderDetailBean.OrderDetailContractListBean> contracts,
                        List<OrderDetailBean.TraderInfoDTOListBean> traders,
                        OrderDetailBean.StatusDtoBean status) {
        this.traders = traders;
        this.contracts = contracts;
        this.status = status;
        // status must be non-null, since its shop type is read right away; the new lists take
        // effect on the notify that follows.
        this.shopType = status.getShopType();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts only the list that matches shopType; the other list is ignored for counting and
        // binding.
        List list = shopType == 0 ? contracts : traders;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return shopType == 0 ? contracts.get(position) : traders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on shopType, not on the position, so it is the same for every row.
        return shopType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder hoder;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            hoder = new ViewHolder();
            // Type 0 inflates the contract layout; the email and WeChat views exist only here, and
            // only the contract branch below touches them.
            if (viewType == 0) {
                view = View.inflate(context, R.layout.layout_module_mine_contract_detail_cl, null);
                hoder.typeText = view.findViewById(R.id.tv_contract_type);
                hoder.contactPerson = view.findViewById(R.id.tv_name);
                hoder.phone = view.findViewById(R.id.tv_phone);
                hoder.subjectCategory = view.findViewById(R.id.tv_subject_category);
                hoder.subjectName = view.findViewById(R.id.tv_subject_name);
                hoder.address = view.findViewById(R.id.tv_address);
                hoder.email = view.findViewById(R.id.tv_email_item1);
                hoder.wechatLabel = view.findViewById(R.id.txv_wechat);
                hoder.wechat = view.findViewById(R.id.tv_wechat);

                view.setTag(hoder);
            } else {
                // The trader layout points subjectCategory at tv_name and also fills tipName,
                // message and exInfoLayout, which the contract layout leaves null.
                view = View.inflate(context, R.layout.layout_module_mine_contract_detail_two_cl, null);
                hoder.typeText = view.findViewById(R.id.tv_type);
                hoder.tipName = view.findViewById(R.id.tv_tip_name);
                hoder.subjectCategory = view.findViewById(R.id.tv_name);

                hoder.subjectName = view.findViewById(R.id.tv_contract_name);
                hoder.address = view.findViewById(R.id.tv_contract_address);
                hoder.contactPerson = view.findViewById(R.id.tv_contract_person);
                hoder.phone = view.findViewById(R.id.tv_contract_phone);
                hoder.message = view.findViewById(R.id.tv_exinfor);
                hoder.exInfoLayout = view.findViewById(R.id.ll_exinfor);

                view.setTag(hoder);
            }
        } else {
            view = convertView;
            hoder = (ViewHolder) view.getTag();
        }

        if (viewType == 0) {
            // A null contract list returns the row without binding any values.
            if (contracts == null) return view;
            OrderDetailBean.OrderDetailContractListBean contract = contracts.get(position);
            // User type 0 is labelled main_body_a and shows the WeChat label and value; any other
            // user type is labelled main_body_b and hides both.
            if (contract.getUserType() == 0) {
                hoder.typeText.setText(context.getString(R.string.main_body_a));
                hoder.wechatLabel.setVisibility(View.VISIBLE);
                hoder.wechat.setVisibility(View.VISIBLE);
            } else {
                hoder.typeText.setText(context.getString(R.string.main_body_b));
                hoder.wechatLabel.setVisibility(View.GONE);
                hoder.wechat.setVisibility(View.GONE);
            }
            // Each field is set in both branches, so a recycled row never keeps the previous
            // party's text; a null or empty value gives "".
            if (!TextUtils.isEmpty(contract.getWeixinNo())) {
                hoder.wechat.setText(contract.getWeixinNo());
            } else {
                hoder.wechat.setText("");
            }
            if (!TextUtils.isEmpty(contract.getEmail())) {
                hoder.email.setText(contract.getEmail());
            } else {
                hoder.email.setText("");
            }
            // Only subject type "0" is shown as a person; null, empty or any other value is shown
            // as a company.
            if (!TextUtils.isEmpty(contract.getSubjectType()) && contract.getSubjectType().equals("0")) {
                hoder.subjectCategory.setText(context.getString(R.string.mine_body_type_person));
            } else {
                hoder.subjectCategory.setText(context.getString(R.string.mine_body_type_company));
            }
            if (!TextUtils.isEmpty(contract.getContactPerson())) {
                hoder.contactPerson.setText(contract.getContactPerson());
            } else {
                hoder.contactPerson.setText("");
            }
            if (!TextUtils.isEmpty(contract.getAddress())) {
                hoder.address.setText(contract.getAddress());
            } else {
                hoder.address.setText("");
            }
            if (!TextUtils.isEmpty(contract.getSubjectName())) {
                hoder.subjectName.setText(contract.getSubjectName());
            } else {
                hoder.subjectName.setText("");
            }
            if (!TextUtils.isEmpty(contract.getMobile())) {
                hoder.phone.setText(contract.getMobile());
            } else {
                hoder.phone.setText("");
            }
        } else {
            // A null trader list returns the row without binding any values.
            if (traders == null) return view;
            OrderDetailBean.TraderInfoDTOListBean trader = traders.get(position);

            // Trader user type 0 is party 甲: extra info is shown and trader type 0 reads as
            // person, any other as company. Other user types are party 乙: extra info is made
            // INVISIBLE, keeping its space, and the shop name from status fills the category slot.
            if (trader.getUserType() == 0) {
                hoder.typeText.setText(context.getString(R.string.main_body_c));
                hoder.tipName.setText("甲        方：");
                hoder.exInfoLayout.setVisibility(View.VISIBLE);
                if (trader.getTraderType() == 0) {
                    hoder.subjectCategory.setText(context.getString(R.string.mine_body_type_person));
                } else {
                    hoder.subjectCategory.setText(context.getString(R.string.mine_body_type_company));
                }
            } else {
                hoder.typeText.setText(context.getString(R.string.main_body_d));
                hoder.tipName.setText("乙        方：");
                hoder.exInfoLayout.setVisibility(View.INVISIBLE);
                hoder.subjectCategory.setText(status.getShopName());
            }

            if (!TextUtils.isEmpty(trader.getTraderName())) {
                hoder.subjectName.setText(trader.getTraderName());
            } else {
                hoder.subjectName.setText("");
            }
            if (!TextUtils.isEmpty(trader.getMessage())) {
                hoder.message.setText(trader.getMessage());
            } else {
                hoder.message.setText("");
            }
            if (!TextUtils.isEmpty(trader.getAddress())) {
                hoder.address.setText(trader.getAddress());
            } else {
                hoder.address.setText("");
            }
            if (!TextUtils.isEmpty(trader.getContactPerson())) {
                hoder.contactPerson.setText(trader.getContactPerson());
            } else {
                hoder.contactPerson.setText("");
            }
            if (!TextUtils.isEmpty(trader.getContactInfo())) {
                // In the trader form the phone view holds the trader's contact info.
                hoder.phone.setText(trader.getContactInfo());
            } else {
                hoder.phone.setText("");
            }
        }

        return view;
    }

    /**
     * Shared by both layouts; fields not present in the inflated layout stay null and are not
     * touched for that form.
     */
    class ViewHolder {
        TextView typeText;
        TextView  tipName;
        TextView contactPerson;
        TextView phone;
        TextView subjectCategory;
        TextView subjectName;
        TextView email;
        TextView address;
        TextView message;
        TextView wechat;
        TextView wechatLabel;
        LinearLayout exInfoLayout;
    }
}
