/*
 * Shows MemberList entries in a list with one member_item_new row each. A Holder finds the views
 * once per inflated row and is reused through the view tag. getView sets the title, up to two
 * service prices, a tag icon loaded with Glide and a background chosen by position. Tapping a row
 * opens MemDetailActivity with extras from the entry's first service and, when present, its
 * second.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.android.core.net.api.bean.MemberList;
import com.braderex.android.core.net.api.bean.Orange;
import com.braderex.app.R;
import com.braderex.app.act.MemDetailActivity;
import com.braderex.app.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMemberAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as passed in, and every method indexes it by position.
     */
    private List<MemberList> datas;

    public NewMemberAdapter(Context context, List<MemberList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an entry's id changes when the list is reordered.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so the root layout parameters in the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.member_item_new, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_title);
            holder.one_price = (TextView) convertView.findViewById(R.id.one_price);
            holder.three_price = (TextView) convertView.findViewById(R.id.three_price);
            holder.ivStar = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The entry is looked up again for each field, and all three reads use the same position.
        String tagTitle = datas.get(position).tagTitle;
        List<Orange> memberServiceList = datas.get(position).memberServiceList;
        String tagImg = datas.get(position).tagImg;
        // An empty title clears the text the recycled row already had.
        if(!StringUtil.isEmptyOrNull(tagTitle)) {
            holder.tvName.setText(tagTitle);
        } else {
            holder.tvName.setText("");
        }

        // The first service entry is the 1-year offer and the second is the 3-year offer. A null
        // or empty list hides both price views.
        if(memberServiceList!=null && memberServiceList.size() >=2) {
            holder.one_price.setVisibility(View.VISIBLE);
            holder.three_price.setVisibility(View.VISIBLE);
            holder.one_price.setText("¥" + FormatUtil.DecimaNum(String.valueOf(datas.get(position).memberServiceList.get(0).price))+"/1年");
            holder.three_price.setText("¥" + FormatUtil.DecimaNum(String.valueOf(datas.get(position).memberServiceList.get(1).price))+"/3年");
        }else if (memberServiceList!=null && memberServiceList.size() ==1) {
            holder.one_price.setVisibility(View.VISIBLE);
            holder.three_price.setVisibility(View.GONE);
            holder.one_price.setText("¥" + FormatUtil.DecimaNum(String.valueOf(datas.get(position).memberServiceList.get(0).price))+"/1年");
        }else {
            holder.one_price.setVisibility(View.GONE);
            holder.three_price.setVisibility(View.GONE);
        }

        if(!StringUtil.isEmptyOrNull(tagImg)) {
            Glide.with(context).load(tagImg).into(holder.ivStar);
        } else {
            // Loading a null model replaces any request Glide still holds for this recycled
            // ImageView, so the previous row's icon is not left in place.
            Glide.with(context).load((String) null).into(holder.ivStar);
        }

        // Positions 0 to 3 each get their own background. Position 4 and beyond all share the
        // fifth, so position 7 uses member_item_iv_bg_five.
        if(position == 0) {
            holder.ivStar.setBackgroundResource(R.drawable.member_item_iv_bg_one);
        } else if(position == 1) {
            holder.ivStar.setBackgroundResource(R.drawable.member_item_iv_bg_two);
        } else if(position == 2) {
            holder.ivStar.setBackgroundResource(R.drawable.member_item_iv_bg_three);
        } else if(position == 3) {
            holder.ivStar.setBackgroundResource(R.drawable.member_item_iv_bg_four);
        } else {
            holder.ivStar.setBackgroundResource(R.drawable.member_item_iv_bg_five);
        }


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/NewMemberAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The intent is started only when the entry has at least one service; otherwise
                // the tap does nothing beyond the report.
                Intent intent = new Intent(context, MemDetailActivity.class);
                MemberList memberList = datas.get(position);
                if (memberList!=null&&memberList.memberServiceList!=null&&memberList.memberServiceList.size() > 0) {
                    Orange bean = memberList.memberServiceList.get(0);
                    // productId and typeId come from the first service's action params map, and
                    // price_one is that service's price.
                    intent.putExtra("productId", bean.action.params.get("productId"));
                    intent.putExtra("typeId", bean.action.params.get("typeId"));
                    intent.putExtra("price_one", bean.price);
                    intent.putExtra("showTitle", memberList.tagTitle);
                    intent.putExtra("tagImg", memberList.tagImg);
                    intent.putExtra("id", memberList.id);
                    // A second service adds the _three extras. With only one service,
                    // MemDetailActivity gets only the 1-year values.
                    if (memberList.memberServiceList.size()>1) {
                        Orange bean_three = memberList.memberServiceList.get(1);
                        if (bean_three!=null) {
                            intent.putExtra("productId_three", bean_three.action.params.get("productId"));
                            intent.putExtra("typeId_three", bean_three.action.params.get("typeId"));
                            intent.putExtra("price_three", bean_three.price);
                        }
                    }
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Row views cached in the row's tag so recycled rows skip findViewById.
     */
    private class Holder {
        TextView tvName;
        TextView one_price;
        TextView three_price;
        ImageView ivStar;
    }
}
