/*
 * Binds FansEntity rows into a follow or fans list. convert shows either the cancel-follow or the
 * follow control depending on getFocus, then fills name, company line, avatar and a strip of VIP
 * icons, and wires two clicks. A tap on the operation area goes to the ConcernCallBack registered
 * through setCallBack, and a tap on the avatar opens PersonalMoodActivity for that user.
 * addVipIcons writes into the llUserIcon field that convert assigns just before calling it, so the
 * two must run in that order for the same row.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.community.act.PersonalMoodActivity;
import com.braderex.app.community.model.entity.FansEntity;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AttentionAndFansAdapter extends CommonAdapter<FansEntity> {
    /**
     * Icon strip of the row currently being bound; convert reassigns it on every bind, so between
     * calls it holds only the last bound row's strip.
     */
    private LinearLayout llUserIcon;

    public AttentionAndFansAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_afans;
    }


    @Override
    public void convert(ViewHolder holder, final FansEntity model, final int position) {
        if (model != null) {
            // Focus 0 shows the cancel layout and hides the follow button; any other value, not
            // only 1, shows the follow button instead.
            if (model.getFocus() == 0) {//0:已关注     1:未关注
                holder.getView(R.id.mood_afans_item_cancel_layout).setVisibility(View.VISIBLE);
                holder.getView(R.id.mood_afans_item_btn).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.mood_afans_item_cancel_layout).setVisibility(View.GONE);
                holder.getView(R.id.mood_afans_item_btn).setVisibility(View.VISIBLE);
            }
            // The listener captures position and model from this bind and reads getFocus at click
            // time, so focus 0 reports isAttention true for row position, and any other focus
            // reports false.
            holder.getView(R.id.layout_mood_afans_operation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Passes the clicked view, the listener's class name and its method signature
                    // to MobileDispatcher.monitorListener before the adapter's own handling.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/AttentionAndFansAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Clicks made before setCallBack has been called are ignored rather than
                    // failing.
                    if (mConcernCallback != null) {
                        mConcernCallback.concern(position, model.getFocus() == 0);
                    }
                }
            });

            holder.setText(R.id.mood_afans_item_username, model.getName());
            // A non-empty image string is loaded through ImageUtil; an empty one clears the
            // drawable so a reused row does not keep the previous user's avatar.
            if(!model.getImage().equals("")){
                ImageUtil.loadPicByIv(mContext,model.getImage(), (ImageView) holder.getView(R.id.mood_afans_item_usericon));
            } else {
                ((ImageView) holder.getView(R.id.mood_afans_item_usericon)).setImageDrawable(null);
            }

            // This second write replaces the name set above: an empty name falls back to the
            // account, e.g. name "" and account "u01" shows "u01".
            holder.setText(R.id.mood_afans_item_username, model.getName().equals("") ? model.getAccount() : model.getName());
            // A null or empty company shows a fixed placeholder text in the intro line.
            if (StringUtil.isEmptyOrNull(model.getCompany())) {
                holder.setText(R.id.mood_afans_item_user_intro, "暂无公司信息");

            } else {
                holder.setText(R.id.mood_afans_item_user_intro,  model.getCompany());

            }
            /**
             *vip图标  start
             */
            llUserIcon = (LinearLayout) holder.getView(R.id.ll_usericon);
            // Rows are reused, so icons from an earlier bind are cleared here; without it they
            // would pile up on each bind.
            llUserIcon.removeAllViews();
            if (!EmptyUtils.isEmpty(model.getUserIcos())) {//判断是否有vip图标
                // getUserIcos holds comma-separated image addresses, one icon view per entry, e.g.
                // "a,b" yields two icons.
                String[] icons = model.getUserIcos().split(",");
                addVipIcons(icons);

            }

            /**
             *vip图标  end
             */
            holder.getView(R.id.mood_afans_item_usericon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/community/adapter/AttentionAndFansAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // The profile screen receives the user's id and account as extras named "id"
                    // and "account".
                    Intent intent = new Intent(mContext, PersonalMoodActivity.class);
                    intent.putExtra("id", model.getId());
                    intent.putExtra("account", model.getAccount());
                    mContext.startActivity(intent);
                }
            });

        }

    }
    /**
     * @method 此方法内添加vip头像到头像后，然后控制图标不被压缩
     * @param vipIcons
     * void
     */
    private void addVipIcons(String[] vipIcons) {
        // One LayoutParams of 16dp by 16dp, converted to pixels by DensityUtil, is shared by every
        // icon in this call, so all icons get the same fixed size and a right margin of 5 pixels.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
        for (int i = 0; i < vipIcons.length; i++) {
            ImageView ivIcon = new ImageView(mContext);
            layoutParams.setMargins(0, 0, 5, 0);// 4个参数按顺序分别是左上右下
            ivIcon.setLayoutParams(layoutParams);
            ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads each icon asynchronously; the view is added to the strip immediately,
            // before its image arrives.
            Glide.with(mContext).load(vipIcons[i]).into(ivIcon);
            llUserIcon.addView(ivIcon);
        }
    }
    /**
     * 取消关注回调
     */
    public static interface ConcernCallBack {
        /**
         * position is the adapter index of the tapped row; isAttention is true when that row's
         * focus was 0 at click time.
         */
        public void concern(int position, boolean isAttention);
    }

    /**
     * Null until setCallBack is called; the click handler in convert checks for null before using
     * it.
     */
    private ConcernCallBack mConcernCallback;

    public void setCallBack(ConcernCallBack concernCallBack) {
        this.mConcernCallback = concernCallBack;
    }
}
