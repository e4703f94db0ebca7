/*
 * Binds each asset change record to one row of the mine_asset_item layout: a title chosen by
 * account item id, a signed and coloured change amount, the balance after the change, the app id,
 * the pay type and the creation time. Every text view is set on each call, including empty strings
 * in the fallback branches, so a recycled row never keeps text from the record it showed before.
 */
package member.minewallet.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.AssetListBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;

import set.utils.FormatUtil;

/**
 * 资产列表adapter
 */

public class AssetListAdapter extends BaseQuickAdapter<AssetListBean.RowsBean,BaseViewHolder> {

    /**
     * Used only to resolve the amount text colours.
     */
    private Context context;

    public AssetListAdapter(ArrayList<AssetListBean.RowsBean> data, Context context) {
        super(R.layout.mine_asset_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetListBean.RowsBean item, int position) {
        // Only account item ids 1 and 4 get a title; any other id clears it.
        if(item.getAcctItemId()==1){
            helper.setText(R.id.tv_asset_title,"名称：账户余额（知商）");
        }else if(item.getAcctItemId()==4){
            helper.setText(R.id.tv_asset_title,"结算余额（资源商）");
        }else{
            helper.setText(R.id.tv_asset_title,"");
        }

        TextView tvChangeAmount = helper.getView(R.id.tv_asset_transaction_amount);
        // chgType 0 counts as an increase: it uses colour mine_color_FF5B4D and adds a "+" before
        // the formatted amount. Any other value uses gray_3 and shows the formatted amount with no
        // sign added.
        if(item.getChgType()==0){
            tvChangeAmount.setTextColor(context.getResources().getColor(R.color.mine_color_FF5B4D));
            helper.setText(R.id.tv_asset_transaction_amount,"+" + FormatUtil.formatMoney(item.getChgAmt()));
        }else{
            tvChangeAmount.setTextColor(context.getResources().getColor(R.color.gray_3));
            helper.setText(R.id.tv_asset_transaction_amount,FormatUtil.formatMoney(item.getChgAmt()));
        }

        helper.setText(R.id.tv_asset_id,item.getAppId());
        helper.setText(R.id.tv_asset_balance,FormatUtil.formatMoney(item.getAfterchgAmt()));
        if(!EmptyUtils.isEmpty(item.getAppType())){
            helper.setText(R.id.tv_asset_pay_type,item.getAppType());
        }else{
            helper.setText(R.id.tv_asset_pay_type,"");
        }
        helper.setText(R.id.tv_asset_create_time,item.getCreateTime());
    }

}
