/*
 * Shows the user's own published demands in a list and lets them delete one. getView binds each
 * DemandListBean from the caller's list to a recycled row, picking the status icon from the
 * review-state text and hiding the match count when it is zero. A delete tap opens a confirmation
 * dialog built by setDeleteDialog, whose confirm button calls deleteRequest. On a 200 response the
 * adapter posts a MyReleaseDeleteEvent on the default EventBus and leaves its own list unchanged,
 * so the row is not removed here.
 */
package com.braderex.app.demandcentre.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.bean.MyReleaseBean;
import com.braderex.app.demandcentre.bean.MyReleaseDeleteBean;
import com.braderex.app.demandcentre.event.MyReleaseDeleteEvent;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.demandcentre.utils.StringUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyReleaseAapter extends BaseAdapter {


    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated,
     * not on every bind.
     */
    private static class ViewHold {
        TextView release_time;
        TextView release_markAndtitle;
        TextView release_price;
        TextView release_examine;
        TextView release_number;
        ImageView release_picture;
        LinearLayout release_match;
        RelativeLayout release_delete;
        View last_item;

    }
    /**
     * Held by reference rather than copied, and read directly by getCount and getView, so it must
     * not be null.
     */
    private ArrayList<MyReleaseBean.DataBean.DemandListBean> data;
    private Context mContext;
    /**
     * Created on the first delete tap and reused afterwards; each dialog gets a freshly inflated
     * content view before create is called.
     */
    private AlertDialog.Builder builder;



    public MyReleaseAapter(Context mContext,ArrayList<MyReleaseBean.DataBean.DemandListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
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
        // Inflates and caches the holder only when there is no recycled row; otherwise the holder
        // stored in the view's tag is reused.
        if(convertView==null){
            convertView = View.inflate(mContext, R.layout.my_release_item,null);
            viewHold = new ViewHold();
            viewHold.release_time = (TextView) convertView.findViewById(R.id.release_time);
            viewHold.release_markAndtitle = (TextView) convertView.findViewById(R.id.release_markAndtitle);
            viewHold.release_price = (TextView) convertView.findViewById(R.id.release_price);
            viewHold.release_examine = (TextView) convertView.findViewById(R.id.release_examine);
            viewHold.release_number = (TextView) convertView.findViewById(R.id.release_number);
            viewHold.release_picture = (ImageView) convertView.findViewById(R.id.release_picture);
            viewHold.release_delete = (RelativeLayout) convertView.findViewById(R.id.release_delete);
            viewHold.release_match = (LinearLayout) convertView.findViewById(R.id.release_match);
            viewHold.last_item = convertView.findViewById(R.id.last_item);
            convertView.setTag(viewHold);
        }else{
            viewHold = (ViewHold)convertView.getTag();
        }

        // Final so the click listeners below capture this row's bean; the listeners are reassigned
        // on every bind, so a recycled row always acts on the item it currently shows.
        final MyReleaseBean.DataBean.DemandListBean demandListBean = data.get(position);
        viewHold.release_time.setText(demandListBean.getCreateTime());
        viewHold.release_markAndtitle.setText("【"+demandListBean.getCategoryName()+"】"+demandListBean.getTitle());
        // A null max price shows the fixed negotiable text; otherwise the value is converted to
        // double and formatted by PriceUtil.
        if(demandListBean.getMaxPrice()!=null){
            viewHold.release_price.setText(PriceUtil.getPrice(demandListBean.getMaxPrice().doubleValue()));
        }else{
            viewHold.release_price.setText("面议");
        }
        viewHold.release_examine.setText(demandListBean.getCheckStateDesc());
        // The icon follows the server's description text: the pending text gives the wait icon,
        // the approved text gives the agree icon, and anything else, including null, gives the
        // not-passed icon. Calling equals on the literal keeps a null description from throwing.
        if("待审核".equals(demandListBean.getCheckStateDesc())){
            viewHold.release_picture.setBackgroundResource(R.mipmap.examine_wait);
        }else if("审核通过".equals(demandListBean.getCheckStateDesc())){
            viewHold.release_picture.setBackgroundResource(R.mipmap.examine_agress);
        }else{
            viewHold.release_picture.setBackgroundResource(R.mipmap.examine_nopass);

        }
        // Zero matches makes the label INVISIBLE, which keeps its space in the layout; any other
        // count, for example 3, shows the sentence with the number formatted by
        // StringUtil.setSourceNum.
        if(demandListBean.getMatchCount()==0){
            viewHold.release_number.setVisibility(View.INVISIBLE);
        }else{
            viewHold.release_number.setText("已匹配到"+ StringUtil.setSourceNum(demandListBean.getMatchCount())+"个服务");
            viewHold.release_number.setVisibility(View.VISIBLE);

        }

        viewHold.release_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Hands the clicked view and this listener's class, method and signature names to
                // MobileDispatcher before the click is handled; every listener in these adapters
                // begins this way.
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/MyReleaseAapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                String demandId = demandListBean.getDemandId();
                setDeleteDialog(demandId);
            }
        });
        viewHold.release_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/MyReleaseAapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // With no matches only a toast is shown; otherwise the bean's action goes to
                // RedirectActivityEntry with the context cast to Activity, so the adapter must be
                // built with an Activity context or the cast throws ClassCastException.
                if(demandListBean.getMatchCount()==0){
                    ToastUtil.showToast("没有匹配到的服务");
                }else{
                    RedirectActivityEntry.redirect((Activity) mContext,demandListBean.getAction());
                }

            }
        });

        return convertView;
    }
    /**
     * Builds a new dialog on each call; cancel only dismisses it, while delete passes the id and
     * the dialog itself to deleteRequest so the dialog can be closed once the request has an
     * outcome.
     */
    private void setDeleteDialog(final String id){
        if(builder==null){
            builder = new AlertDialog.Builder(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext,R.layout.my_release_dialog,null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        TextView dialog_cancle = (TextView) view.findViewById(R.id.dialog_cancle);
        TextView dialog_delete = (TextView) view.findViewById(R.id.dialog_delete);
        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/MyReleaseAapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                alertDialog.dismiss();
            }
        });
        dialog_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/MyReleaseAapter$4",
                        "onClick", "onClick(Landroid/view/View;)V");
                deleteRequest(id,alertDialog);
            }
        });
        alertDialog.show();
    }
    /**
     * Posts the demand id as the only parameter through OkHttpUtil.postByTokenAndShowLoading and
     * parses the reply into a MyReleaseDeleteBean.
     */
    private void deleteRequest(String id, final AlertDialog alertDialog){
        Map<String,Object> pramas = new HashMap<>();
        pramas.put("demandId", id);
        OkHttpUtil.postByTokenAndShowLoading(mContext, "openapi/V1/demandBuyers/deleteMyReleaseDemand", pramas).build()
                .execute(new BeanCallback<MyReleaseDeleteBean>(mContext) {
                    @Override
                    public void onSuccess(MyReleaseDeleteBean response) {
                        // Only code 200 counts as success: the dialog closes, the delete event is
                        // posted and a success toast shows. Any other code, like the error
                        // callback, shows the retry toast, so the dialog closes on every outcome.
                        if(response.getCode()==200){
                            alertDialog.dismiss();
                            EventBus.getDefault().post(new MyReleaseDeleteEvent());
                            ToastUtil.showToast("删除成功");
                        }else{

                            ToastUtil.showToast("请求失败，请稍后重试！");
                            alertDialog.dismiss();
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // Calls BeanCallback's own error handling first, then adds the toast and
                        // closes the dialog.
                        super.onError(code, msg);
                        ToastUtil.showToast("请求失败，请稍后重试！");
                        alertDialog.dismiss();
                    }

                });
    }







}
