/*
 * Renders each add-on SKU as a row with a check box and a quantity stepper, and reports selections
 * and quantity changes to a single OnSelectAdditionListener. convert binds the SKU name, stored
 * count and check state, then wires the plus and minus buttons. Those buttons step the count shown
 * in the row, tell the listener, and write the new count back into the item. The check box gets a
 * click handler only if a listener was set before the row was bound, and clearSelection resets
 * every item to unchecked with a count of one.
 */
package member.mine.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.lib.pub.utils.SimpleToast;

import java.util.List;

public class AddValueOptionAdapter extends BaseQuickAdapter<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean, BaseViewHolder> {

    /**
     * convert checks this only when wiring the check box, while the plus and minus handlers call
     * it directly at click time.
     */
    public OnSelectAdditionListener listener;

    public void setListener(OnSelectAdditionListener listener) {
        this.listener = listener;
    }

    public interface OnSelectAdditionListener {
        /**
         * onSelect receives the SKU id and the adapter position, and onNumberChange receives the
         * count displayed in that row.
         */
        void onSelect(int id, int postion);
        void onNumberChange(int number, int pos);
    }

    public AddValueOptionAdapter(@Nullable List<OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean> data) {
        super(R.layout.layout_addvalue_option, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean item, final int pos) {

        final TextView num = (TextView) helper.getView(R.id.text_option_num);
        final TextView add = (TextView) helper.getView(R.id.text_option_add);
        final TextView minus = (TextView) helper.getView(R.id.text_option_minus);
        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_option_select);

        helper.setText(R.id.cb_option_select, item.getSkuName());
        num.setText(String.valueOf(item.getNumber()));
        // The count is read back from the TextView after the step, so the item stores whatever
        // increaseNumber displayed; for example 3 becomes 4, and 10 stays 10 at the cap.
        add.setOnClickListener(v -> {
            increaseNumber(num, pos, v);
            item.setNumber(Integer.parseInt(num.getText().toString()));
        });
        minus.setOnClickListener(v -> {
            decreaseNumber(num, pos, v);
            item.setNumber(Integer.parseInt(num.getText().toString()));
        });
        checkBox.setChecked(item.isCheck());
        if (listener != null){
            checkBox.setOnClickListener(v -> onCheckClick(item, pos, num, v));
        }
    }

    /**
     * Parses the displayed count and adds one, capped at 10. At 10 it shows a limit toast and
     * leaves the text as it is. The listener is told the resulting count in both cases, so
     * pressing plus at 10 reports 10 again.
     */
    private void increaseNumber(TextView num, int pos, View v) {
        int number = Integer.parseInt(num.getText().toString());
        if (number == 10) {
            SimpleToast.showToast("最多只能增加10个小项");
        } else {
            number++;
            num.setText(String.valueOf(number));
        }
        listener.onNumberChange(number, pos);
    }

    /**
     * Works like increaseNumber but with a floor of 1, so pressing minus at 1 shows a toast and
     * reports 1. The text must hold a parseable integer.
     */
    private void decreaseNumber(TextView num, int pos, View v) {
        int number = Integer.parseInt(num.getText().toString());
        if (number == 1) {
            SimpleToast.showToast("宝贝不能再减了哦");
        } else {
            number--;
            num.setText(String.valueOf(number));
        }
        listener.onNumberChange(number, pos);
    }

    /**
     * Reports the selected SKU first and then the count currently displayed, so the listener can
     * pair the chosen SKU with its quantity.
     */
    private void onCheckClick(OrderDetailBean.OrderDetailGoodsListBean.AdditionGoodsDTOListBean.SkuListBean item, int pos, TextView num, View v) {
        listener.onSelect(item.getSkuId(), pos);
        int n = Integer.parseInt(num.getText().toString().trim());
        listener.onNumberChange(n, pos);
    }

    /**
     * Resets the backing models, not just the views, so every row is unchecked with a count of 1
     * when it is bound again.
     */
    public void clearSelection(){
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheck(false);
            mData.get(i).setNumber(1);
            notifyDataSetChanged();
        }
    }
}
