/*
 * Shows one of two fixed text panels, chosen by the type argument: trade-goods information taken
 * from a CommentServiceBean, or design-demand information taken from a ShopServiceBean.
 * newInstance packs the type and both beans into the arguments; initView reads them back, finds
 * the text views and then fills them. The titles are always set, while each value is written only
 * when its source data is present and non-empty, otherwise the layout's own text stays.
 */
package member.mine.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.CommentServiceBean;
import com.braderex.app.lib.common.module.mine.bean.ShopServiceBean;
import com.braderex.app.lib.pub.base.fragment.BaseFragment;

public class GoodsCommonFragment extends BaseFragment {

    private int type;
    private ShopServiceBean serviceBean;
    private CommentServiceBean commentServiceBean;
    private TextView tvCommendDetail;
    private TextView tvCommendName;
    private TextView tvShopName;
    private TextView tvCommendContext;
    private TextView tvShopContext;
    private ShopServiceBean.DetailBean detailBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_module_mine_goods_common;
    }

    @Override
    protected void initView(View view) {

        // Without arguments, type stays 0 and both beans stay null, so showContent takes the
        // design-demand branch and only sets the titles.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            serviceBean = (ShopServiceBean) getArguments().getSerializable("data");
            commentServiceBean = (CommentServiceBean) getArguments().getSerializable("dataComment");
            if (serviceBean != null) {
                detailBean = serviceBean.getDetail();
            }
        }

        initViews(view);

        showContent();
    }


    private void initViews(View view) {
        tvCommendDetail = (TextView) view.findViewById(R.id.tv_commend_detail);
        tvCommendName = (TextView) view.findViewById(R.id.tv_commend_name);
        tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
        tvCommendContext = (TextView) view.findViewById(R.id.tv_commend_context);
        tvShopContext = (TextView) view.findViewById(R.id.tv_shop_context);
    }


    private void showContent() {
        // Types 9 and 10 read from commentServiceBean; every other type, including the default 0,
        // reads from the detail of serviceBean.
        if (type == 9 || type == 10) {
            setTitles("交易品信息", "交易品名称：", "服务内容：");
            if (commentServiceBean != null && commentServiceBean.getStatusDTO() != null) {
                if (!TextUtils.isEmpty(commentServiceBean.getStatusDTO().getGoodsName()))
                    tvShopName.setText(commentServiceBean.getStatusDTO().getGoodsName());
                // Only the first detail entry is shown, as its name and value joined by "--"; an
                // empty detail list leaves the text unchanged.
                if (commentServiceBean.getDetail() != null && !commentServiceBean.getDetail().isEmpty())
                    tvShopContext.setText(commentServiceBean.getDetail().get(0).getName() + "--" + commentServiceBean.getDetail().get(0).getValue());
            }
        } else {
            setTitles("设计需求", "需求类型：", "需求说明：");
            // detailBean is set in initView only when serviceBean was non-null, so this check
            // covers a missing bean and a missing detail.
            if (serviceBean != null && detailBean != null) {
                if (!TextUtils.isEmpty(detailBean.getDemandTypeName()))
                    tvShopName.setText(detailBean.getDemandTypeName());
                if (!TextUtils.isEmpty(detailBean.getDemandDescription()))
                    tvShopContext.setText(detailBean.getDemandDescription());
            }
        }
    }

    private void setTitles(String tvCommendStr, String tvName, String tvContent) {
        tvCommendDetail.setText(tvCommendStr);
        tvCommendName.setText(tvName);
        tvCommendContext.setText(tvContent);
    }


    /**
     * The argument keys written here must match the keys initView reads; either bean may be null.
     */
    public static GoodsCommonFragment newInstance(int type, ShopServiceBean serviceBean, CommentServiceBean commentServiceBean) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("data", serviceBean);
        args.putSerializable("dataComment", commentServiceBean);
        GoodsCommonFragment fragment = new GoodsCommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is deferred: all content is filled in initView.
     */
    @Override
    protected void lazyLoad() {
    }
}
