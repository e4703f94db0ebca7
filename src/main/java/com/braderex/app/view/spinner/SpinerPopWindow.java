/*
 * Drop-down list shown in a PopupWindow under a TextView. The constructor inflates the list and
 * registers itself for item clicks, then callers set an adapter with setAdatper, fill it through
 * refreshData and open it with showSpinWindow. A click dismisses the window, writes the matching
 * nameList entry's text into the TextView and then notifies the item listener.
 */
package com.braderex.app.view.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉弹窗
 *
 */

public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context mContext;
    private ListView mListView;
    private AbstractSpinerAdapter mAdapter;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;
    private TextView tv;
    /**
     * Labels written back into the TextView, looked up by clicked position, so this list must keep
     * the same order as the adapter's items.
     */
    private List<CustemObject> nameList = new ArrayList<CustemObject>();
    public SpinerPopWindow(Context context,TextView tv,List<CustemObject> nameList) {
        super(context);
        mContext = context;
        this.tv = tv;
        this.nameList = nameList;
        init();
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void setAdatper(AbstractSpinerAdapter adapter) {
        mAdapter = adapter;
        // mListView already exists here because init ran in the constructor.
        mListView.setAdapter(mAdapter);
    }

    /**
     * Description: 初始化列表
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Fully transparent background; a PopupWindow needs some background drawable for outside
        // taps and Back to dismiss it on older Android versions.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Description: 刷新数据
     * @param list
     * @param selIndex
     * void
     */
    public <T>void refreshData(List<T> list,int selIndex) {
        // A null list or a selIndex of -1 is ignored, as is any call made before an adapter is
        // set.
        if (list != null && selIndex != -1) {
            if (mAdapter != null) {
                mAdapter.refreshData(list, selIndex);
            }
        }
    }

    /**
     * Description: ListItem点击处理
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(position);
        list.add(id);
        MobileDispatcher.monitorListener(list, "com/braderex/app/view/spinner/SpinerPopWindow", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

        dismiss();
        // Dismiss comes first, then the text update, so the listener sees the TextView already
        // showing the chosen label.
        setHero(tv,position);
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemClick(position);
        }
    }

    private void setHero(TextView view,int position){
        // An out-of-range position leaves the text unchanged, but the listener below is still
        // called.
        if (position >= 0 && position < nameList.size()) {
            CustemObject value = nameList.get(position);
            com.braderex.kdlibrary.utils.T.showShort(mContext,""+position);
            view.setText(value.toString());
        }
    }

    public void showSpinWindow() {
        // Matches the popup to the anchor's width, so tv must already be laid out or getWidth
        // returns 0.
        setWidth(tv.getWidth());
        showAsDropDown(tv);
    }

}
