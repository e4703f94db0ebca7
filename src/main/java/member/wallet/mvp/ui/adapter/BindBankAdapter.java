/*
 * Fills each row of a BaseQuickAdapter list, inflated from item_bank_list, with one bound bank
 * entry's logo and name.
 */
package member.wallet.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.BindBankListBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class BindBankAdapter extends BaseQuickAdapter<BindBankListBean, BaseViewHolder> {

    public BindBankAdapter(@Nullable List<BindBankListBean> data) {
        super(R.layout.item_bank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankListBean item,int index) {
        AppContext.imageLoader().loadImage(AppContext.getContext(), ImageConfigImpl.builder()
                .imageView((ImageView) helper.getView(R.id.img_bank_logo))
                .url("https:" + item.getBankIconPath())
                .placeholder(R.mipmap.default_icon_32)
                .build()
        );
        helper.setText(R.id.text_bank_name,item.getBankName());
    }
}
