/*
 * Lists recharge or withdrawal records, chosen once by the type given to the constructor, from a
 * list that must hold beans of the matching class. getView binds each row through the shared
 * ViewHolder into that type's layout, formats the timestamp as date and time, and maps the numeric
 * status to text. It then shows a month header only where the month differs from the row above.
 * setList replaces the data and addList appends, and headers follow whatever order the records
 * arrive in.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.ExtractCashNotesBean;
import com.braderex.app.mine.bean.RechargeNotesBean;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 充值／提现 记录适配器
 *
 * @see com.braderex.app.mine.bean.ExtractCashNotesBean
 * @see com.braderex.app.mine.bean.RechargeNotesBean
 */
public class RechargeNotesAdapter extends BaseAdapter {

    public RechargeNotesAdapter(Context context, int type) {
        mContext = context;
        notesType = type;
        mDatas = new ArrayList();
    }


    int notesType;// 类型 0：充值记录   1：提现记录
    Context mContext;
    /**
     * Raw list whose elements getView casts to RechargeNotesBean for type 0 and
     * ExtractCashNotesBean for type 1; any other class fails the cast.
     */
    ArrayList mDatas;

    public void setList(ArrayList list) {
        // A null list clears the data and still notifies, leaving the list empty.
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(ArrayList list) {
        // Appends after the current rows, so the first appended row's header is decided against
        // the last existing row's month.
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 7 report type 0, and others report 1 or 2 by notesType; the inflated
        // layout comes from getLayoutId, which looks only at notesType.
        if (position == 0 || position == 7) {
            return 0;
        } else if (notesType == 0) {
            return 1;
        } else if (notesType == 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType 可返回 0、1、2
        return 3;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Every row of one adapter is built on the same layout from getLayoutId.
        ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, getLayoutId(), position);

        TextView tvMonth = null;
        if (notesType == 0) {
            tvMonth = (TextView) viewHolder.getView(R.id.tv_recharge_notes_item_title);

            RechargeNotesBean notesBean = (RechargeNotesBean) getItem(position);
            // Both the date and the time come from the same millisecond timestamp.
            viewHolder.setText(R.id.tv_recharge_notes_item_day, getMonthDay(notesBean.getTime()));
            viewHolder.setText(R.id.tv_recharge_notes_item_hour, getHourMin(notesBean.getTime()));
            viewHolder.setText(R.id.tv_recharge_notes_item_amount, "¥" + notesBean.getPayAmount());
            viewHolder.setText(R.id.tv_recharge_notes_item_name, notesBean.getPayCategory());
            processStatus(notesBean.getPayStatus(), (TextView) viewHolder.getView(R.id.tv_recharge_notes_item_status));
        } else if (1 == notesType) {
            tvMonth = (TextView) viewHolder.getView(R.id.tv_extract_notes_item_title);

            ExtractCashNotesBean notesBean = (ExtractCashNotesBean) getItem(position);
            viewHolder.setText(R.id.tv_extract_cash_notes_item_day, getMonthDay(notesBean.getWithdrawtime()));
            viewHolder.setText(R.id.tv_extract_cash_notes_item_hour, getHourMin(notesBean.getWithdrawtime()));
            viewHolder.setText(R.id.tv_extract_cash_notes_item_amount, "¥" + notesBean.getAmount());
            viewHolder.setText(R.id.tv_extract_cash_notes_item_card_name, notesBean.getBank() + "（尾号" + notesBean.getBankCardNo() + "）");
            viewHolder.setText(R.id.tv_extract_cash_notes_item_processing_fee, "手续费：" + notesBean.getFee());
            viewHolder.setText(R.id.tv_extract_cash_notes_item_real_amount, "实际到账：" + notesBean.getArriveAmount());
            processStatus(notesBean.getStatus(), (TextView) viewHolder.getView(R.id.tv_extract_cash_item_status));
        }

        // Runs after the row fields so the header on this same recycled view is shown or hidden on
        // every bind.
        processMonthUi(tvMonth, position);
        return viewHolder.getConvertView();
    }

    private int getLayoutId() {
        if (notesType == 0) {
            return R.layout.layout_recharge_notes_item;
        } else if (1 == notesType) {
            return R.layout.layout_extract_cash_notes_item;
        }
        return -1;
    }

    /**
     * format receives the long boxed as a Number and treats it as milliseconds since the epoch, in
     * the default time zone.
     */
    private String getMonthDay(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(time);
    }

    private String getHourMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(time);
    }

    /**
     * Maps status 0 to 3 onto type-specific text; for withdrawals status 3 shows an empty string,
     * and any status outside 0 to 3 leaves the view's current text as it is.
     */
    private void processStatus(int status, TextView tvStatus) {

        switch (status) {
            case 0:
                if (notesType == 0) {
                    tvStatus.setText("初始化");
                } else if (1 == notesType) {
                    tvStatus.setText("提现中");
                }
                break;
            case 1:
                if (notesType == 0) {
                    tvStatus.setText("发起充值");
                } else if (1 == notesType) {
                    tvStatus.setText("提现成功");
                }
                break;
            case 2:
                if (notesType == 0) {
                    tvStatus.setText("充值成功");
                } else if (1 == notesType) {
                    tvStatus.setText("提现失败");
                }
                break;
            case 3:
                if (notesType == 0) {
                    tvStatus.setText("充值失败");
                } else if (1 == notesType) {
                    tvStatus.setText("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the header on row 0 and on any row whose month string differs from the previous row's,
     * so months A, A, B give headers on rows 0 and 2 only. Rows are compared, not sorted, so the
     * list's order decides the grouping.
     */
    private void processMonthUi(TextView tvMonth, int position) {
        boolean isShow = false;
        String month = "";

        if (notesType == 0) {
            RechargeNotesBean notesBean = (RechargeNotesBean) getItem(position);
            month = notesBean.getMonth();
            if (position == 0) {
                isShow = true;
            } else {
                RechargeNotesBean preBean = (RechargeNotesBean) getItem(position - 1);
                if (!preBean.getMonth().equals(notesBean.getMonth())) {
                    isShow = true;
                }
            }
        } else if (1 == notesType) {
            ExtractCashNotesBean notesBean = (ExtractCashNotesBean) getItem(position);
            month = notesBean.getMonth();
            if (position == 0) {
                isShow = true;
            } else {
                ExtractCashNotesBean preBean = (ExtractCashNotesBean) getItem(position - 1);
                if (!preBean.getMonth().equals(notesBean.getMonth())) {
                    isShow = true;
                }
            }
        }

        // Both outcomes set visibility, so a recycled header view never keeps a previous row's
        // state.
        if (isShow) {
            tvMonth.setText(month);
            tvMonth.setVisibility(View.VISIBLE);
        } else {
            tvMonth.setVisibility(View.GONE);
        }
    }
}
