/*
 * Lists demands the user has grabbed and lets them release one that is still held. getView chooses
 * icon, button colour, timestamp and reason visibility from each bean's dockedState, and only
 * "hasHold" rows get a release listener through setButton. Releasing goes setButton dialog, then
 * cancleItem's request, then deleteItem, which rewrites the bean in place as released; error code
 * 107 instead runs deleteOverItem, which marks it deleted. Both end with notifyDataSetChanged, so
 * the row redraws from the changed bean. lastClickTime and builder are shared by all rows.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.bean.MyReleaseListBean;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.demandcentre.utils.TimeUtil;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import set.view.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReleaseListAdapter extends BaseAdapter{


    /**
     * Caches each row's child views, stored in the row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHold {
        ImageView releaselist_picture;
        TextView releaselist_title;
        TextView releaselist_price;
        TextView releaselist_time;
        TextView releaselist_cancle;
        TextView text_reason;
        LinearLayout cancle_reason;
        View last_item;
    }

    /**
     * Held by reference and changed in place by deleteItem and deleteOverItem, so the caller's
     * list sees those changes too.
     */
    private ArrayList<MyReleaseListBean.DataBean.GrapDemandListBean> allList;
    /**
     * Debounce window in milliseconds; because lastClickTime is one field for the whole adapter, a
     * tap on any row's release button within this window of the last accepted tap is ignored.
     */
    private final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;


    private Context mContext;
    /**
     * Created on the first accepted release tap and reused; a new content view is set on it before
     * each create.
     */
    private AlertDialog.Builder builder;

    public MyReleaseListAdapter(Context context, ArrayList<MyReleaseListBean.DataBean.GrapDemandListBean> list){
        this.mContext = context;
        this.allList = list;

    }
    @Override
    public int getCount() {

        return allList.size();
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
        ViewHold viewHold = null;
        if(convertView==null){
            convertView = View.inflate(mContext,R.layout.my_releaselist_adapter,null);
            viewHold = new ViewHold();
            viewHold.releaselist_picture = (ImageView)convertView.findViewById(R.id.releaselist_picture);
            viewHold.releaselist_title = (TextView)convertView.findViewById(R.id.releaselist_title);
            viewHold.releaselist_price = (TextView)convertView.findViewById(R.id.releaselist_price);
            viewHold.releaselist_time = (TextView)convertView.findViewById(R.id.releaselist_time);
            viewHold.releaselist_cancle = (TextView)convertView.findViewById(R.id.releaselist_cancle);
            viewHold.last_item = convertView.findViewById(R.id.last_item);
            viewHold.text_reason = (TextView)convertView.findViewById(R.id.text_reason);
            viewHold.cancle_reason = (LinearLayout)convertView.findViewById(R.id.cancle_reason);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold)convertView.getTag();
        }

        MyReleaseListBean.DataBean.GrapDemandListBean grapDemandListBean = allList.get(position);
        viewHold.releaselist_title.setText("【"+grapDemandListBean.getCategoryName() +"】"+ grapDemandListBean.getTitle());
        // A null max price shows the fixed negotiable text instead of a formatted amount.
        if(grapDemandListBean.getMaxPrice()==null){
            viewHold.releaselist_price.setText("面议");
        }else{
            viewHold.releaselist_price.setText(PriceUtil.getPrice(grapDemandListBean.getMaxPrice().doubleValue()));}
        // dockedState must not be null here, since equals is called on the bean's value.
        if (grapDemandListBean.getDockedState().equals("hasHold")){
            viewHold.releaselist_picture.setBackgroundResource(R.mipmap.examine_wait);
            viewHold.releaselist_cancle.setTextColor(mContext.getResources().getColor(R.color.gray_3));
            viewHold.releaselist_cancle.setText("释放");
            viewHold.cancle_reason.setVisibility(View.GONE);
            // Each state reads a different timestamp: creation time for held rows, docked time for
            // docked rows, removal time for released and deleted rows; the value is formatted by
            // TimeUtil.getRequestTime from its string form and the state description is appended.
            viewHold.releaselist_time.setText(TimeUtil.getRequestTime(String.valueOf(grapDemandListBean.getCreateTime()))+grapDemandListBean.getDockedStateDesc());
            // Only held rows get a listener, and the darker gray_3 text marks the button as
            // active.
            setButton(viewHold,grapDemandListBean,position);
        }else if(grapDemandListBean.getDockedState().equals("hasDocked")){
            viewHold.releaselist_picture.setBackgroundResource(R.mipmap.examine_agress);
            viewHold.releaselist_cancle.setTextColor(mContext.getResources().getColor(R.color.gray_9));
            viewHold.releaselist_cancle.setText("释放");
            viewHold.cancle_reason.setVisibility(View.GONE);
            viewHold.releaselist_time.setText(TimeUtil.getRequestTime(String.valueOf(grapDemandListBean.getDockedTime()))+grapDemandListBean.getDockedStateDesc());
            // Other states make the button unclickable; a recycled row that later shows a held
            // item becomes clickable again, because setOnClickListener in setButton makes the view
            // clickable.
            viewHold.releaselist_cancle.setClickable(false);
        }else if (grapDemandListBean.getDockedState().equals("hasRelease")){
            viewHold.releaselist_picture.setBackgroundResource(R.mipmap.releaselist_cancel);
            viewHold.releaselist_cancle.setTextColor(mContext.getResources().getColor(R.color.gray_9));
            viewHold.releaselist_cancle.setText("释放");
            viewHold.cancle_reason.setVisibility(View.VISIBLE);
            viewHold.releaselist_time.setText(TimeUtil.getRequestTime(String.valueOf(grapDemandListBean.getRemoveTime()))+grapDemandListBean.getDockedStateDesc());
            // A null or empty reason shows the fallback text; otherwise a trimmed copy is tested,
            // so "   " trims to empty and also gets the fallback, while a real reason is shown
            // untrimmed as stored.
            if(TextUtils.isEmpty(grapDemandListBean.getRemoveReason())){

                viewHold.text_reason.setText("用户没有说明原因");
            }else{
                String str = grapDemandListBean.getRemoveReason().trim();
                if(!TextUtils.isEmpty(str)&&grapDemandListBean.getRemoveReason()!=null){
                    viewHold.text_reason.setText(grapDemandListBean.getRemoveReason());
                }else{
                    viewHold.text_reason.setText("用户没有说明原因");
                }
            }
            viewHold.releaselist_cancle.setClickable(false);
        }else if (grapDemandListBean.getDockedState().equals("hasDeleted")||grapDemandListBean.getDockedState().equals("hasDeletedBack")){
            viewHold.releaselist_picture.setBackgroundResource(R.mipmap.examine_nopass);
            viewHold.releaselist_cancle.setTextColor(mContext.getResources().getColor(R.color.gray_9));
            viewHold.releaselist_cancle.setText("已删除");
            viewHold.cancle_reason.setVisibility(View.GONE);
            viewHold.releaselist_time.setText(TimeUtil.getRequestTime(String.valueOf(grapDemandListBean.getRemoveTime()))+grapDemandListBean.getDockedStateDesc());
            viewHold.releaselist_cancle.setClickable(false);
        }

        // Hides the divider on the last row only; with 5 items, position 4 hides it and positions
        // 0 to 3 show it.
        if(position ==allList.size()-1){
            viewHold.last_item.setVisibility(View.GONE);
        }else {
            viewHold.last_item.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Binds the release button of a held row; the bean and position are captured for the dialog's
     * confirm handler.
     */
    private void setButton(ViewHold viewHold, final MyReleaseListBean.DataBean.GrapDemandListBean grapDemandListBean, final int position){
        viewHold.releaselist_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/MyReleaseListAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Accepts a tap only if more than 1000 ms have passed since the last accepted one.
                // Taps at 10000 and 10600 ms: the second gives 600, so it is ignored and
                // lastClickTime stays 10000; a tap at 11200 gives 1200 and is accepted.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    if(builder==null){
                        builder = new AlertDialog.Builder(mContext, R.style.dialog);
                    }
                    View view = View.inflate(mContext,R.layout.my_releaselist_dialog,null);
                    builder.setView(view);
                    final AlertDialog alertDialog = builder.create();
                    final ContainsEmojiEditText edit_text = (ContainsEmojiEditText) view.findViewById(R.id.edit_text);
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView sure = (TextView) view.findViewById(R.id.sure);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list1 = new ArrayList<>();
                            list1.add(v);
                            MobileDispatcher.monitorListener(list1,
                                    "com/braderex/app/demandcentre/adapter/MyReleaseListAdapter$1$1", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            alertDialog.dismiss();
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list1 = new ArrayList<>();
                            list1.add(v);
                            MobileDispatcher.monitorListener(list1,
                                    "com/braderex/app/demandcentre/adapter/MyReleaseListAdapter$1$2", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            final String demandId = grapDemandListBean.getDemandId();
                            final String reason = edit_text.getText().toString();
                            // More than 36 characters, counted as UTF-16 units, shows a toast and
                            // leaves the dialog open; 36 or fewer, including an empty reason, is
                            // sent on.
                            if (reason.length() > 36) {
                                ToastUtil.showToast("字数超过限制");
                            }
                            else {
                                cancleItem(demandId, reason, alertDialog, position);
                            }

                        }
                    });
                    alertDialog.show();
                }
            }
        });
    }
    /**
     * Posts the demand id and the untrimmed reason. On success the dialog closes and deleteItem
     * updates the row. Error code 107 shows a toast and marks the row deleted through
     * deleteOverItem; any other error shows the server's message. The dialog is dismissed on every
     * error.
     */
    private void cancleItem(String id, final String reason,final AlertDialog alertDialog, final int position){
        Map<String,Object> pramas = new HashMap<>();
        pramas.put("demandId",id);
        pramas.put("reason",reason);


        OkHttpUtil.postByTokenAndShowLoading(mContext, "openapi/V1/demand/seller/demandRelease", pramas).build()
                .execute(new BeanCallback<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        alertDialog.dismiss();
                        deleteItem(position,reason);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(107==code){
                            ToastUtil.showToast("需求已被删除");
                            deleteOverItem(position);
                        }else{
                            ToastUtil.showToast(msg);
                        }
                        alertDialog.dismiss();
                    }

                });
    }

    /**
     * Changes only the state, so the description and removal time stay as they were; the position
     * was captured at bind time and must still point at the same item in the list.
     */
    public void deleteOverItem(int postion){

        MyReleaseListBean.DataBean.GrapDemandListBean grapDemandListBean =  allList.get(postion);
        grapDemandListBean.setDockedState("hasDeleted");
        allList.set(postion,grapDemandListBean);
        notifyDataSetChanged();
    }

   /**
    * Marks the bean released: sets the description, the state and the removal time to now in
    * milliseconds, which getView then formats the same way as server removal times.
    */
   public void deleteItem(int postion,String reason){

      MyReleaseListBean.DataBean.GrapDemandListBean grapDemandListBean =  allList.get(postion);
      grapDemandListBean.setDockedStateDesc("已释放");
       grapDemandListBean.setDockedState("hasRelease");
       grapDemandListBean.setRemoveTime(System.currentTimeMillis());
       // reason comes from the dialog's EditText text, so it is never null here; a blank reason is
       // stored as the fallback text, otherwise the original untrimmed text is kept.
       String trimmedReason = reason.trim();
       if(TextUtils.isEmpty(trimmedReason)){
           grapDemandListBean.setRemoveReason("用户没有说明原因");
       }else{
           grapDemandListBean.setRemoveReason(reason);
       }
      allList.set(postion,grapDemandListBean);
      notifyDataSetChanged();
       ToastUtil.showToast("释放成功");
    }


}
