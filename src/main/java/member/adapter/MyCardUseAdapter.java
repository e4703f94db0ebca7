/*
 * Backs a list of coupons in the used state. Each row shows the face value, the spend condition,
 * the validity range, the code and a scope line. getView fills a recycled row from the bean at
 * that position, then fills the scope from either a shop list or a category list depending on the
 * SKU type. Whether each row's detail panel is open is kept in checkedStates, indexed by position.
 * Tapping the card flips that flag and calls notifyDataSetChanged, so every visible row is rebound
 * and picks up the new state.
 */
package member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.QueryMyAllCardBean;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import member.utils.CommonUtil;

/**
 * 已使用
 */

public class MyCardUseAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QueryMyAllCardBean.UseListBean> useList;
    /**
     * One expanded flag per row, all false at first, so every detail panel starts collapsed.
     */
    private boolean[] checkedStates;
    public MyCardUseAdapter(Context context,ArrayList<QueryMyAllCardBean.UseListBean> useList) {
        this.context=context;
        this.useList =useList;
        // The length is fixed here and getView indexes it by position, so positions must stay
        // below the list size given at construction.
        checkedStates = new boolean[useList.size()];

    }

    @Override
    public int getCount() {
        return useList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold holder = null;
        // Row views are inflated and looked up only when no recycled view is offered; the holder
        // is cached in the view's tag, so a reused row skips every findViewById.
        if (convertView == null) {
            holder = new ViewHold();
            convertView = View.inflate(context, R.layout.adapter_module_mine_mycard, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.card_title);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.card_pric);
            holder.tvUse = (TextView) convertView.findViewById(R.id.mycard_use);
            holder.tvTime = (TextView) convertView.findViewById(R.id.card_time);
            holder.tvDetailCard = (TextView) convertView.findViewById(R.id.card_detail_card);
            holder.tvCondition = (TextView) convertView.findViewById(R.id.card_condition);
            holder.tvDetailTime = (TextView) convertView.findViewById(R.id.card_detail_time);
            holder.tvScope = (TextView) convertView.findViewById(R.id.card_fanwei);
            holder.tvNum = (TextView) convertView.findViewById(R.id.card_num);
            holder.llShop= (LinearLayout) convertView.findViewById(R.id.shop_linearLayout);
            holder.tvUseShop= (TextView) convertView.findViewById(R.id.use_shop);
            holder.llCard = (LinearLayout) convertView.findViewById(R.id.card_ll);
            holder.llBackground = (LinearLayout) convertView.findViewById(R.id.ll_background);
            holder.llDetail = (LinearLayout) convertView.findViewById(R.id.card_detail);
            holder.llNoMore = (LinearLayout) convertView.findViewById(R.id.no_more_ll);
            holder.cbIcon = (CheckBox) convertView.findViewById(R.id.card_icon);

            convertView.setTag(holder);

        } else {
            holder = (ViewHold) convertView.getTag();
        }
        QueryMyAllCardBean.UseListBean bean=useList.get(position);

        // The card's tag carries the position so the shared click logic below knows which flag to
        // toggle; it is set on every bind because recycled rows move to new positions.
        holder.llCard.setTag(position);
        holder.llBackground.setBackgroundResource(R.mipmap.mycard_grad);

        // Status text and styling are the same for every row; the label is made non-focusable and
        // non-clickable so it does not take taps from the card.
        holder.tvUse.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        holder.tvUse.setText("已使用");
        holder.tvUse.setFocusable(false);
        holder.tvUse.setClickable(false);
        holder.cbIcon.setBackgroundResource(R.drawable.mycard_grad_checkbox);
        holder.tvTitle.setText(String.valueOf(bean.getCpValue()));//获取优惠券面额

        // Cleared first so a recycled row does not keep the previous coupon's condition when the
        // scope type is not 0, 1 or 2, or when types 1 and 2 have no overMoney.
        holder.tvPrice.setText("");
        if(bean.getUseScopeType()==0){//根据类型判断
            holder.tvPrice.setText("无使用限制");
        }else if(bean.getUseScopeType()==1||bean.getUseScopeType()==2){
            if(bean.getOverMoney()!=null){
                String full=bean.getOverMoney();//获取满多少钱使用
                holder.tvPrice.setText("满"+full+"可用");
            }
        }
        // Both ends go through CommonUtil.formatDate and are joined with a hyphen; the same range
        // is repeated in the detail panel below.
        holder.tvTime.setText(CommonUtil.formatDate(Long.valueOf(bean.getCpStartTime()))+"-"+CommonUtil.formatDate(Long.valueOf(bean.getCpEndTime())));//设置时间

        // Only the last row shows the no-more footer; the else branch hides it again on recycled
        // rows.
        if(position ==useList.size()-1){
            holder.llNoMore.setVisibility(View.VISIBLE);
        }else {
            holder.llNoMore.setVisibility(View.GONE);
        }

        holder.tvDetailCard.setText(String.valueOf(bean.getCpValue()));//优惠券面额
        // Copies whatever condition text tvPrice got above, including an empty string, so the
        // detail panel matches the summary.
        holder.tvCondition.setText(holder.tvPrice.getText().toString());//使用条件
        holder.tvDetailTime.setText(CommonUtil.formatDate(Long.valueOf(bean.getCpStartTime()))+"-"+CommonUtil.formatDate(Long.valueOf(bean.getCpEndTime())));

        // Default scope label by SKU type; for any type other than 2, bindCategories below
        // overwrites it when the coupon lists categories.
        if(bean.getCpSkuType()==0){
            holder.tvScope.setText("全品类");
        }else if(bean.getCpSkuType()==1){
            holder.tvScope.setText("限星禾自营商品");
        }else if(bean.getCpSkuType()==2){
            holder.tvScope.setText("部分商品可用");
        }
        holder.tvNum.setText(bean.getCpCode());


        // Hidden before binding so a row that showed shops before does not keep the panel;
        // bindShopLimit shows it again only for a non-empty shop list.
        holder.llShop.setVisibility(View.GONE);//默认隐藏适用店铺
        if(bean.getCpSkuType()==2){
            bindShopLimit(holder,bean);
        }else {
            bindCategories(holder,bean);
        }

        // Detail visibility and the checkbox both mirror the stored flag, so a rebind after a
        // toggle shows the new state.
        if(checkedStates[position]){
            holder.llDetail.setVisibility(View.VISIBLE);
            holder.cbIcon.setChecked( checkedStates[position] );
        }else {

            holder.llDetail.setVisibility(View.GONE);
            holder.cbIcon.setChecked( checkedStates[position] );
        }

        // A new listener is set on every bind; it reads the index from the card's tag set above.
        holder.llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=(int)v.getTag();
                if(checkedStates[index]){
                    checkedStates[index]=false;
                }else {
                    checkedStates[index]=true;
                }
                // Rebinds all visible rows so the toggled panel opens or closes.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    private class ViewHold{
        TextView tvTitle,tvPrice,tvUse,tvTime,tvDetailCard,tvCondition,tvDetailTime,tvScope,tvNum,tvUseShop;
        LinearLayout llCard,llDetail,llNoMore,llBackground,llShop;
        CheckBox cbIcon;
    }

    /**
     * Joins category names with commas, keeping at most the first three and appending a trailing
     * marker when there are more; substring drops the last comma, e.g. A, B, C, D gives "A,B,C"
     * plus the marker. An empty or missing list leaves tvScope as set in getView.
     */
    private void bindCategories(ViewHold holder, QueryMyAllCardBean.UseListBean bean){
        if (!EmptyUtils.isEmpty(bean.getCategoryIds())) {
            StringBuffer category = new StringBuffer();
            List<QueryMyAllCardBean.NoUseListBean.CategoryIdsBean> categories = bean.getCategoryIds();
            if (categories.size() > 3) {
                for (int j = 0; j < 3; j++) {
                    category.append(categories.get(j).getName());
                    category.append(",");
                }
                String categorys = category.toString();
                holder.tvScope.setText(categorys.substring(0, categorys.length() - 1) + "等");
            } else {
                for (int j = 0; j < categories.size(); j++) {
                    category.append(categories.get(j).getName());
                    category.append(",");
                }
                String categorys = category.toString();
                holder.tvScope.setText(categorys.substring(0, categorys.length() - 1));
            }
        }

    }
    /**
     * Same three-name join as bindCategories, applied to shop names in tvUseShop, e.g. shops X and
     * Y give "X,Y" with no marker; the shop panel is shown only when the list is non-empty.
     */
    private void bindShopLimit(ViewHold holder, QueryMyAllCardBean.UseListBean bean){
        if(!EmptyUtils.isEmpty(bean.getShopLimit())){
            StringBuffer shopname=new StringBuffer();
            List<QueryMyAllCardBean.NoUseListBean.ShopLimitBean> shopLmits=bean.getShopLimit();
            if(shopLmits.size()>3){
                for(int k=0;k<3;k++){
                    shopname.append(shopLmits.get(k).getShopName());
                    shopname.append(",");
                }
                String shopnames=shopname.toString();
                holder.tvUseShop.setText(shopnames.substring(0,shopnames.length()-1)+"等");
            }else {
                for(int k=0;k<shopLmits.size();k++){
                    shopname.append(shopLmits.get(k).getShopName());
                    shopname.append(",");
                }

                String shopnames=shopname.toString();
                holder.tvUseShop.setText(shopnames.substring(0,shopnames.length()-1));
            }
            holder.llShop.setVisibility(View.VISIBLE);
        }else {
            holder.llShop.setVisibility(View.GONE);
        }

    }

}
