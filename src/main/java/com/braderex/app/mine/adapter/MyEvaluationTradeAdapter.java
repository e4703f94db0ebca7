/*
 * Binds rows of the evaluation list into one shared row layout, handling two bean types: received
 * evaluations are shown read-only with a level tag, while evaluations the user posted get delete
 * and modify controls. Modify makes the EditText editable and raises the keyboard. The finish
 * control then either reverts the row or, when the text changed, calls modifyData, which posts the
 * new text and resets the row on success. Deletion goes to the MyTradeCallBack set through
 * bindCallBack. Row state lives in the recycled views and in the post bean itself.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.bean.MyEvaluationTransactionPostModel;
import com.braderex.app.mine.bean.MyEvaluationTransactionReceiveModel;
import com.braderex.app.model.BaseBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.app.view.SquareImageView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyEvaluationTradeAdapter extends CommonAdapter<Object> {

    private static final String modifyUrl = "reComment";

    /**
     * Receives the bound position of each delete click from posted-evaluation rows; it must be set
     * through bindCallBack before any such click.
     */
    private MyTradeCallBack myTradeCallBack;

    public void bindCallBack(MyTradeCallBack CallBack) {
        this.myTradeCallBack = CallBack;
    }

    public MyEvaluationTradeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_evaluation_trade;
    }

    /**
     * These four view fields are filled by MyEvaluationTradeAdapter_ViewBinding from a source view
     * and cleared by its unbind; convert reads every view through the holder instead.
     */
    @BindView(R.id.iv_evaluation_food_icon)
    SquareImageView ivEvaluationFoodIcon;
    @BindView(R.id.tv_evaluation_content)
    TextView tvEvaluationContent;
    @BindView(R.id.tv_evaluation_price)
    TextView tvEvaluationPrice;
    @BindView(R.id.tv_myevaluation_trade_username)
    TextView tvMyevaluationTradeUsername;

    @Override
    public void convert(final ViewHolder holder, Object model, final int position) {
        // The same EditText shows the evaluation text in both branches and is captured final so
        // the click listeners below can toggle its editing state.
        final EditText contentET = (EditText) holder.getView(R.id.tv_evaluation_seler_content);
        // Any model that is not a received DataBean is cast to the post DataBean in the else
        // branch, so the list must hold only these two types.
        if (model instanceof MyEvaluationTransactionReceiveModel.DataBean) {

            final MyEvaluationTransactionReceiveModel.DataBean receiveData = (MyEvaluationTransactionReceiveModel.DataBean) model;
            holder.setText(R.id.tv_evaluation_seler_name, receiveData.getSupplyName());
            holder.setText(R.id.tv_evaluation_seler_id, "发给： " + receiveData.getSupplyId());
            // Both branches set the level tag and trade section visibility on every bind, because
            // a recycled holder may come from a row of the other kind.
            holder.getView(R.id.tv_evaluation_seler_level).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_myevaluation_trade).setVisibility(View.GONE);
            holder.setText(R.id.tv_evaluation_seler_level, "【好评】");
            // Turning focus off keeps received text read-only and undoes an edit mode left on a
            // recycled view.
            contentET.setFocusable(false);
            contentET.setText(receiveData.getEvaluationInfo());
            holder.setText(R.id.tv_evaluation_content,receiveData.getItemName());
            holder.setText(R.id.tv_evaluation_price,"￥"+String.valueOf(receiveData.getOrderAmount()));
            holder.setText(R.id.tv_myevaluation_trade_content,receiveData.getReplyInfo());
            holder.setText(R.id.tv_myevaluation_trade_my_name,"我的用户名： ");
        } else {
            final MyEvaluationTransactionPostModel.DataBean postData = (MyEvaluationTransactionPostModel.DataBean) model;
            holder.setText(R.id.tv_myevaluation_trade_my_name,postData.getSupplyName()+": ");
            holder.setText(R.id.tv_evaluation_seler_id, "发给： " +UserInfo.getUserInfo(mContext).getId());
            holder.getView(R.id.tv_evaluation_seler_level).setVisibility(View.GONE);
            holder.getView(R.id.rl_myevaluation_trade).setVisibility(View.VISIBLE);
            // Resets a reused holder to the idle state, with finish hidden, modify shown and the
            // field not focusable, whatever a previous row left behind.
            holder.getView(R.id.tv_myevaluation_trade_modify_over).setVisibility(View.GONE);
            holder.getView(R.id.ll_myevaluation_trade_modify).setVisibility(View.VISIBLE);
            contentET.setFocusable(false);
            contentET.setText(postData.getEvaluationInfo());
            holder.setText(R.id.tv_evaluation_content,postData.getItemName());
            holder.setText(R.id.tv_evaluation_price,"￥"+String.valueOf(postData.getOrderAmount()));
            holder.setText(R.id.tv_myevaluation_trade_content,postData.getReplyInfo());
            // 用户名为空时显示昵称
            holder.setText(R.id.tv_evaluation_seler_name,UserInfo.getUserInfo(mContext).getUserName().equals("")?UserInfo.getUserInfo(mContext).getNickName():UserInfo.getUserInfo(mContext).getUserName());
            // The position captured at this bind is what onDelete receives for this row.
            holder.getView(R.id.ll_myevaluation_trade_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Hands the clicked view and a label for this listener to MobileDispatcher
                    // before the click is handled; the other two listeners do the same with their
                    // own labels.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationTradeAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    myTradeCallBack.onDelete(position);
                }
            });
            holder.getView(R.id.ll_myevaluation_trade_modify).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationTradeAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Enters edit mode: finish replaces modify, and the field becomes focusable
                    // both by key and in touch mode so the focus request below has a target for
                    // the keyboard.
                    holder.getView(R.id.tv_myevaluation_trade_modify_over).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_myevaluation_trade_modify).setVisibility(View.GONE);
                    contentET.setFocusable(true);
                    contentET.setFocusableInTouchMode(true);
                    // 请求获得焦点
                    contentET.requestFocus();
                    contentET.findFocus();
                    InputMethodManager inputManager = (InputMethodManager) contentET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(contentET, 0);
                    //将光标移至文字末尾
                    contentET.setSelection(contentET.length());
                }
            });
            holder.getView(R.id.tv_myevaluation_trade_modify_over).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/mine/adapter/MyEvaluationTradeAdapter$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Sends only non-empty text that differs from the stored evaluation. For
                    // example, stored text "good" with "good" typed reverts without a request, and
                    // an empty field reverts too, leaving the typed text on screen but not in
                    // postData.
                    if (contentET.getText().length() > 0 && !postData.getEvaluationInfo().equals(contentET.getText().toString())) {
                        modifyData(postData, contentET.getText().toString(), holder);
                    } else {
                        holder.getView(R.id.tv_myevaluation_trade_modify_over).setVisibility(View.GONE);
                        holder.getView(R.id.ll_myevaluation_trade_modify).setVisibility(View.VISIBLE);
                        contentET.setFocusable(false);
                        InputMethodManager imm = (InputMethodManager) contentET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only when the input method reports being active.
                        boolean isOpen = imm.isActive();
                        if (isOpen) {
                            imm.hideSoftInputFromWindow(contentET.getWindowToken(), 0);
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the new text for one evaluation, then keeps it in the bean and resets that holder's
     * controls on success.
     */
    private void modifyData(final MyEvaluationTransactionPostModel.DataBean postData, final String info, final ViewHolder viewHolder) {
        // The request body carries the evaluation id and the new text, posted through postByToken
        // to the reComment endpoint path.
        Map<String, Object> params = new HashMap<>();
        params.put("id", postData.getId());
        params.put("evaluationInfo", info);
        OkHttpUtil.postByToken(mContext, "openapi/V1/evalapi/reComment", params)
                .build()
                .execute(new BeanCallback<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // Looks the EditText up again through the holder passed in, then returns
                        // the row to read-only with the modify control back; after a send, only
                        // this success path leaves edit mode.
                        EditText contentET = (EditText) viewHolder.getView(R.id.tv_evaluation_seler_content);
                        viewHolder.getView(R.id.tv_myevaluation_trade_modify_over).setVisibility(View.GONE);
                        viewHolder.getView(R.id.ll_myevaluation_trade_modify).setVisibility(View.VISIBLE);
                        contentET.setFocusable(false);
                        // Shows the sent text and keeps it in postData, so a rebind shows it and a
                        // later finish compares against it.
                        postData.setEvaluationInfo(info);
                        contentET.setText(info);
                        InputMethodManager imm = (InputMethodManager) contentET.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean isOpen = imm.isActive();
                        if (isOpen) {
                            imm.hideSoftInputFromWindow(contentET.getWindowToken(), 0);
                        }
                        Toast.makeText(mContext, "评价修改成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Implemented by the list's owner to act on a delete at the given position; the adapter itself
     * never removes items.
     */
    public interface MyTradeCallBack {
        void onDelete(int position);
    }
}
