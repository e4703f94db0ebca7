/*
 * Lists expired coupons using the same card layout and binding steps as the unused-coupon list. On
 * every bind it applies fixed resources to the background, the use text colour and the checkbox
 * drawable. The use button is hidden, so rows offer no action. Condition, validity, scope and shop
 * texts are built the same way. Expansion is also kept in a per-position boolean array that a card
 * tap flips before calling notifyDataSetChanged.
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

public class MyCardOutTimeAdapter extends BaseAdapter {

    private ArrayList<QueryMyAllCardBean.EndTimeListBean> cards ;
    private Context context;

    /**
     * Expanded flag per position. The array is sized once in the constructor, so the list must not
     * grow afterwards.
     */
    private boolean checked[];

    public MyCardOutTimeAdapter(Context context, ArrayList<QueryMyAllCardBean.EndTimeListBean> cards) {
        this.context = context;
        this.cards = cards;
        checked = new boolean[cards.size()];
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; coupon data is reached only through cards inside
        // getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold holder ;
        if(convertView==null){
            holder = new ViewHold();
            convertView = View.inflate(context, R.layout.adapter_module_mine_mycard,null);
            holder.title = (TextView)convertView.findViewById(R.id.card_title);
            holder.price = (TextView)convertView.findViewById(R.id.card_pric);
            holder.use = (TextView)convertView.findViewById(R.id.mycard_use);
            holder.time = (TextView)convertView.findViewById(R.id.card_time);
            holder.detailCard = (TextView)convertView.findViewById(R.id.card_detail_card);
            holder.condition = (TextView)convertView.findViewById(R.id.card_condition);
            holder.detailTime = (TextView)convertView.findViewById(R.id.card_detail_time);
            holder.scope = (TextView)convertView.findViewById(R.id.card_fanwei);
            holder.number = (TextView)convertView.findViewById(R.id.card_num);
            holder.shop = (TextView)convertView.findViewById(R.id.use_shop);
            holder.shopLayout = (LinearLayout)convertView.findViewById(R.id.shop_linearLayout);
            holder.cardLayout = (LinearLayout)convertView.findViewById(R.id.card_ll);
			holder.background = (LinearLayout)convertView.findViewById(R.id.ll_background);
            holder.detailLayout = (LinearLayout)convertView.findViewById(R.id.card_detail);
            holder.noMoreLayout = (LinearLayout)convertView.findViewById(R.id.no_more_ll);
            holder.icon = (CheckBox)convertView.findViewById(R.id.card_icon);
            convertView.setTag(holder);

        }else{
            holder = (ViewHold) convertView.getTag();
        }

        QueryMyAllCardBean.EndTimeListBean card = cards.get(position);
        // The position tag lets the single click handler flip the right slot after the view has
        // been recycled.
        holder.cardLayout.setTag(position);

		// These calls run on every bind to restyle the shared layout. INVISIBLE, unlike GONE,
		// keeps the use button's space in the row.
		holder.background.setBackgroundResource(R.mipmap.mycard_grad);
		holder.use.setTextColor(context.getResources().getColor(R.color.new_text_bg));
		holder.use.setVisibility(View.INVISIBLE);
		holder.icon.setBackgroundResource(R.drawable.mycard_grad_checkbox);
		holder.title.setText(card.getCpValue()+"");
		// Scope 0 means no minimum spend, and 1 or 2 shows the threshold. Other values or a null
		// overMoney leave the price text empty.
		holder.price.setText("");
		if(card.getUseScopeType()==0){
			holder.price.setText("无使用限制");
		}else if(card.getUseScopeType()==1||card.getUseScopeType()==2){
			if(card.getOverMoney()!=null){
				String overMoney = card.getOverMoney();
				holder.price.setText("满"+overMoney+"可用");
			}
		}
		holder.time.setText(CommonUtil.formatDate(card.getCpStartTime())+"-"+CommonUtil.formatDate(card.getCpEndTime()));
		// Only the last row shows the footer; all other rows reset it to GONE for recycled views.
		if(position==cards.size()-1){
			holder.noMoreLayout.setVisibility(View.VISIBLE);
		}else{
			holder.noMoreLayout.setVisibility(View.GONE);
		}
		holder.detailCard.setText(card.getCpValue()+"");
		// The detail panel repeats the condition text just set on the summary.
		holder.condition.setText(holder.price.getText().toString());
		holder.detailTime.setText(CommonUtil.formatDate(card.getCpStartTime())+"-"+CommonUtil.formatDate(card.getCpEndTime()));
		// For types 0 and 1 this label may be replaced below by the coupon's category names.
		if(card.getCpSkuType()==0){
            holder.scope.setText("全品类");
        }else if(card.getCpSkuType()==1){
            holder.scope.setText("限示例商城自营商品");
        }else if(card.getCpSkuType()==2){
            holder.scope.setText("部分商品可用");
        }
		holder.number.setText(card.getCpCode());
		// Hidden by default; shown again only for type 2 coupons that list shops.
		holder.shopLayout.setVisibility(View.GONE);

        if(card.getCpSkuType()==2){
            setShopLimitText(holder,card);
        }else {
            setCategoryText(holder,card);
        }

        // The panel and the checkbox both follow the expanded flag for this position.
        if(checked[position]){
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.icon.setChecked(checked[position]);
        }else{
            holder.detailLayout.setVisibility(View.GONE);
            holder.icon.setChecked(checked[position]);
        }

        // Reads the position from the tag, flips the flag, and rebinds every row through
        // notifyDataSetChanged.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前页改变状态 详细卡片打开
                int postt = (int) v.getTag();
                if(checked[postt]){
                    checked[postt] = false;
                }else {
                    checked[postt] = true;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    private class ViewHold{
        TextView title;
        TextView price;
        TextView use;
        TextView time;
        TextView detailCard;
        TextView condition;
        TextView detailTime;
        TextView scope;
        TextView number;
        TextView shop;
        LinearLayout cardLayout,detailLayout,noMoreLayout,background;
		LinearLayout shopLayout;
        CheckBox icon;
    }

    /**
     * Up to three category names joined by commas, with "等" added when more exist. [A, B, C, D]
     * gives "A,B,C等". An empty list leaves the sku-type label in place.
     */
    private void setCategoryText(ViewHold holder,QueryMyAllCardBean.EndTimeListBean card){
        if(!EmptyUtils.isEmpty(card.getCategoryIds())){
            StringBuffer cateText = new StringBuffer();
            List<QueryMyAllCardBean.EndTimeListBean.CategoryIdsBean> categoryIds = card.getCategoryIds();
            if(categoryIds.size() > 3){
                for (int i = 0; i < 3; i++) {
                    cateText.append(categoryIds.get(i).getName());
                    cateText.append(",");
                }
                String scopeText = cateText.toString();
                holder.scope.setText(scopeText.substring( 0 ,scopeText.length()-1) + "等");
            } else {
                for (int i = 0; i < categoryIds.size(); i++) {
                    cateText.append(categoryIds.get(i).getName());
                    cateText.append(",");
                }
                String scopeText = cateText.toString();
                holder.scope.setText(scopeText.substring( 0 ,scopeText.length()-1) );
            }
        }
    }
    /**
     * Shop names are joined the same way into the shop text and the row is shown. An empty list
     * keeps the row GONE.
     */
    private void setShopLimitText(ViewHold holder,QueryMyAllCardBean.EndTimeListBean card){
        // 部分商品可使用 ， 判断是哪个部分商品可用
        if(!EmptyUtils.isEmpty(card.getShopLimit())){
            StringBuffer shopText = new StringBuffer();
            List<QueryMyAllCardBean.EndTimeListBean.ShopLimitBean> shopLimit = card.getShopLimit();
            if(shopLimit.size() > 3){
                for (int i = 0; i < 3; i++) {
                    shopText.append(shopLimit.get(i).getShopName());
                    shopText.append(",");
                }
                String scopeText = shopText.toString();
                holder.shop.setText(scopeText.substring( 0 ,scopeText.length()-1) + "等");
            } else {
                for (int i = 0; i < shopLimit.size(); i++) {
                    shopText.append(shopLimit.get(i).getShopName());
                    shopText.append(",");
                }
                String scopeText = shopText.toString();
                holder.shop.setText(scopeText.substring( 0 ,scopeText.length()-1) );
            }
            holder.shopLayout.setVisibility(View.VISIBLE);
        } else {
            holder.shopLayout.setVisibility(View.GONE);
        }
    }

}
