/*
 * Lists the user's unused coupons in a ListView, each as a summary card with a detail panel that
 * can be expanded. For each row it builds a spending-condition text from the scope type and the
 * threshold, a validity range, and a category or shop scope text. It also wires a use button that
 * opens a mall or search screen from the hosting DiscountCouponActivity. A boolean array, one slot
 * per coupon and all false at first, records which cards are expanded. Tapping a card flips its
 * slot and calls notifyDataSetChanged, so getView redraws the panel and checkbox from the array.
 * The condition text is built first because the use button and the detail panel both reuse it.
 */
package member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.mine.bean.QueryMyAllCardBean;
import com.braderex.app.lib.common.module.search.router.SearchModuleManager;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import member.mine.mvp.ui.activity.DiscountCouponActivity;
import member.utils.CommonUtil;

public class MyCardNoUseAdapter extends BaseAdapter {

    private ArrayList<QueryMyAllCardBean.NoUseListBean> cards;
    private Context context;

    /**
     * Expanded flag per position. The array is sized once from the list in the constructor, so the
     * list must not grow afterwards.
     */
    private boolean checked[];

    public MyCardNoUseAdapter(Context context, ArrayList<QueryMyAllCardBean.NoUseListBean> cards) {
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
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold holder;
        if (convertView == null) {
            holder = new ViewHold();
            convertView = View.inflate(context, R.layout.adapter_module_mine_mycard, null);
            holder.title = (TextView) convertView.findViewById(R.id.card_title);
            holder.price = (TextView) convertView.findViewById(R.id.card_pric);
            holder.use = (TextView) convertView.findViewById(R.id.mycard_use);
            holder.time = (TextView) convertView.findViewById(R.id.card_time);
            holder.detailCard = (TextView) convertView.findViewById(R.id.card_detail_card);
            holder.condition = (TextView) convertView.findViewById(R.id.card_condition);
            holder.detailTime = (TextView) convertView.findViewById(R.id.card_detail_time);
            holder.scope = (TextView) convertView.findViewById(R.id.card_fanwei);
            holder.number = (TextView) convertView.findViewById(R.id.card_num);
            holder.shop = (TextView) convertView.findViewById(R.id.use_shop);
            holder.cardLayout = (LinearLayout) convertView.findViewById(R.id.card_ll);
            holder.shopLayout = (LinearLayout) convertView.findViewById(R.id.shop_linearLayout);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.card_detail);
            holder.noMoreLayout = (LinearLayout) convertView.findViewById(R.id.no_more_ll);
            holder.icon = (CheckBox) convertView.findViewById(R.id.card_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHold) convertView.getTag();
        }

        QueryMyAllCardBean.NoUseListBean card = cards.get(position);
        // The position is stored as the card layout's tag so the shared click handler can find
        // which slot to flip. Recycled views get a fresh tag on every bind.
        holder.cardLayout.setTag(position);
        holder.title.setText(card.getCpValue() + "");

        // Use scope 0 means no minimum spend, and 1 or 2 shows the threshold, e.g. overMoney "100"
        // gives "满100可用". Any other value, or a null overMoney, leaves the price text empty.
        holder.price.setText("");
        if (card.getUseScopeType() == 0) {
            holder.price.setText("无使用限制");
        } else if (card.getUseScopeType() == 1 || card.getUseScopeType() == 2) {
            if (card.getOverMoney() != null) {
                String overMoney = card.getOverMoney();
                holder.price.setText("满" + overMoney + "可用");
            }
        }
        holder.time.setText(CommonUtil.formatDate(card.getCpStartTime()) + "-" + CommonUtil.formatDate(card.getCpEndTime()));
        // Only the last row shows the footer. Every other row resets it to GONE, so a recycled
        // footer view does not appear in the middle of the list.
        if (position == cards.size() - 1) {
            holder.noMoreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.noMoreLayout.setVisibility(View.GONE);
        }

        // The condition text is read back after it is set above, so the use button receives the
        // same string the row shows, for example "满100可用", or an empty string.
        bindUseClick(holder.use, holder.price.getText().toString(), card);

        holder.detailCard.setText(card.getCpValue() + "");
        // The detail panel repeats the summary's condition and validity range.
        holder.condition.setText(holder.price.getText().toString());
        holder.detailTime.setText(CommonUtil.formatDate(card.getCpStartTime()) + "-" + CommonUtil.formatDate(card.getCpEndTime()));

        // Sku types 0, 1 and 2 each get a fixed scope label. For types 0 and 1, setCategoryText
        // below replaces the label when the coupon lists categories.
        if (card.getCpSkuType() == 0) {
            holder.scope.setText("全品类");
        } else if (card.getCpSkuType() == 1) {
            holder.scope.setText("限示例商城自营商品");
        } else if (card.getCpSkuType() == 2) {
            holder.scope.setText("部分商品可用");
        }
        holder.number.setText(card.getCpCode());
        // The shop row starts hidden. setShopLimitText shows it again only for type 2 coupons that
        // have shops.
        holder.shopLayout.setVisibility(View.GONE);
        // The panel's visibility and the checkbox both follow checked[position], so the checkbox
        // only shows whether the card is expanded.
        if (checked[position]) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.icon.setChecked(checked[position]);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.icon.setChecked(checked[position]);
        }
        if (card.getCpSkuType() == 2) {
            setShopLimitText(holder, card);
        } else {
            setCategoryText(holder, card);
        }
        // A new listener is set on every bind. It reads the position from the view's tag instead
        // of capturing it.
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前页改变状态 详细卡片打开
                int postt = (int) v.getTag();
                // The slot is flipped, and notifyDataSetChanged rebinds every row so the panel
                // opens or closes.
                if (checked[postt]) {
                    checked[postt] = false;
                } else {
                    checked[postt] = true;
                }
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    private class ViewHold {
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
        LinearLayout cardLayout, detailLayout, noMoreLayout, shopLayout;
        CheckBox icon;
    }

    /**
     * Joins the category names with commas and drops the trailing comma. When there are more than
     * three, only the first three are kept and "等" is added. For example [A, B, C, D] gives
     * "A,B,C等" and [A, B] gives "A,B". An empty list leaves the scope label set from the sku type.
     */
    private void setCategoryText(ViewHold holder, QueryMyAllCardBean.NoUseListBean card) {
        if (!EmptyUtils.isEmpty(card.getCategoryIds())) {
            StringBuffer cateText = new StringBuffer();
            List<QueryMyAllCardBean.NoUseListBean.CategoryIdsBean> categoryIds = card.getCategoryIds();
            if (categoryIds.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    cateText.append(categoryIds.get(i).getName());
                    cateText.append(",");
                }
                String scopeText = cateText.toString();
                holder.scope.setText(scopeText.substring(0, scopeText.length() - 1) + "等");
            } else {
                for (int i = 0; i < categoryIds.size(); i++) {
                    cateText.append(categoryIds.get(i).getName());
                    cateText.append(",");
                }
                String scopeText = cateText.toString();
                holder.scope.setText(scopeText.substring(0, scopeText.length() - 1));
            }
        }
    }

    /**
     * Builds the shop names the same way, up to three followed by "等", into the shop text, then
     * shows the shop row. An empty list hides the row.
     */
    private void setShopLimitText(ViewHold holder, QueryMyAllCardBean.NoUseListBean card) {
        // 部分商品可使用 ， 判断是哪个部分商品可用
        if (!EmptyUtils.isEmpty(card.getShopLimit())) {
            StringBuffer shopText = new StringBuffer();
            List<QueryMyAllCardBean.NoUseListBean.ShopLimitBean> shopLimit = card.getShopLimit();
            if (shopLimit.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    shopText.append(shopLimit.get(i).getShopName());
                    shopText.append(",");
                }
                String scopeText = shopText.toString();
                holder.shop.setText(scopeText.substring(0, scopeText.length() - 1) + "等");
            } else {
                for (int i = 0; i < shopLimit.size(); i++) {
                    shopText.append(shopLimit.get(i).getShopName());
                    shopText.append(",");
                }
                String scopeText = shopText.toString();
                holder.shop.setText(scopeText.substring(0, scopeText.length() - 1));
            }
            holder.shopLayout.setVisibility(View.VISIBLE);
        } else {
            holder.shopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The context is cast to DiscountCouponActivity at click time, so the adapter must be hosted
     * by that activity. A type 2 coupon opens the put-together screen with its task code and
     * condition text. Otherwise, an activity id opens that promotion's screen, and with no id a
     * category search starts with a fixed code.
     */
    private void bindUseClick(TextView use, final String fullMoney, final QueryMyAllCardBean.NoUseListBean card) {
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountCouponActivity activity = ((DiscountCouponActivity) context);
                if (card.getCpSkuType() == 2) {// 部分商品可用 -- 跳转"凑单"
                    MallModuleManager.openPutTogetherCard(activity, card.getTaskCode(), fullMoney);
                } else {
                    if (!TextUtils.isEmpty(card.getActivityId())) {
                        MallModuleManager.openPutTogetherCard(activity,card.getActivityId(),"促销商品","限时活动");
                    } else {
                        SearchModuleManager.launchSearchByCategory(activity, "0001");
                    }
                }
            }
        });
    }
}
