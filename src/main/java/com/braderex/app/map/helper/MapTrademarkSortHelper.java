/*
 * Builds a spec-picking UI in two places, a page section and a dialog, from one list of spec
 * properties. Both places share one selection map (property index to tapped option position) and
 * one quantity. A tag tap in either place updates the shared map, mirrors the choice onto the
 * other place's adapter, and reports the joined spec string through SortCallBack; that string is
 * empty until every property has a choice. Call order matters: getSpecView(false) must run before
 * setSpecProperties gets a non-empty list and before getSpecView(true), because the rows and
 * updateCount write into views inflated there.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.adapter.SpecAdapter;
import com.braderex.app.serviceshop.bean.GoodsDetailBean;
import com.braderex.kdlibrary.utils.L;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通用分类页
 */

public class MapTrademarkSortHelper implements IServiceTradeHelper, View.OnClickListener {
    /**
     * Log tag used by getSpecStrByIndexs.
     */
    private static String TAG = MapTrademarkSortHelper.class.getSimpleName();

    /**
     * Receives the spec string after each tag tap and forwards the dialog's add-to-cart and
     * buy-now actions.
     */
    public interface SortCallBack{
        void updateInfo(String spec);
        void dialogAddCart();
        void dialogBuyNow();
    }
    private View rootView;
    private LinearLayout llSortView;
    private TextView tvNum;
    /**
     * Raw quantity; it starts at 0 and is clamped into 1..99 only when getCount runs, which writes
     * the clamped value back.
     */
    private int count;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Option labels per property index, built lazily from the values of each property's option
     * map.
     */
    private SparseArray<List<String>> mSpecDatas;
    /**
     * Property index to chosen option position; a property with no entry has no choice, so a full
     * selection has one entry per property.
     */
    SparseArray<Integer> selectIndexs;
    /**
     * Adapters of the page rows, keyed by property index; a non-empty map means those rows are
     * already built.
     */
    private SparseArray<SpecAdapter> mainAdapters;

    private List<GoodsDetailBean.DataBean.SpecPropertiesBean> specProperties;

    private View dialogView;
    private LinearLayout llDialogView;
    private TextView tvDialogView;
    /**
     * Same role as mainAdapters, for the dialog rows.
     */
    private SparseArray<SpecAdapter> dialogAdapter;
    private SortCallBack mSortCallBack;


    public MapTrademarkSortHelper(Context context, SortCallBack callBack){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSortCallBack = callBack;
    }
    private LayoutInflater getInflater(){
        if(mInflater==null){
            mInflater = LayoutInflater.from(mContext);
        }
        return mInflater;
    }

    /**
     * Inflates each layout once and caches it, so repeated calls return the same View;
     * initSortView still runs every time but adds rows only on the first call that finds spec
     * properties. The dialog branch calls updateCount at once so its number matches the page,
     * which needs tvNum from the page layout.
     */
    @Override
    public View getSpecView(boolean isforDialog) {
        //初始化主界面
        if(!isforDialog && rootView==null){
            rootView = getInflater().inflate(R.layout.layout_commodity_sort, null);
            llSortView = (LinearLayout) rootView.findViewById(R.id.ll_services_types);
            tvNum = (TextView) rootView.findViewById(R.id.tv_add_subtract_num_count);
            rootView.findViewById(R.id.iv_add_subtract_num_subtract).setOnClickListener(this);
            rootView.findViewById(R.id.iv_add_subtract_num_add).setOnClickListener(this);
        }

        //初始化弹窗
        if(isforDialog &&dialogView==null){
            dialogView = getInflater().inflate(R.layout.layout_service_trade_spec_dialog, null);
            llDialogView = (LinearLayout) dialogView.findViewById(R.id.ll_trademark_attribute_add);
            tvDialogView = (TextView) dialogView.findViewById(R.id.tv_add_subtract_num_count);
            updateCount();
            dialogView.findViewById(R.id.iv_add_subtract_num_subtract).setOnClickListener(this);
            dialogView.findViewById(R.id.iv_add_subtract_num_add).setOnClickListener(this);
        }

        initSortView(isforDialog);

        return isforDialog ?dialogView:rootView;
    }

    /**
     * Reports the click to MobileDispatcher.monitorListener before acting, then dispatches by id;
     * both layouts use the same button ids, so page and dialog buttons change the same count.
     */
    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/helper/MapTrademarkSortHelper", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()){
            case R.id.iv_add_subtract_num_subtract:
                subtractCount();
                break;
            case R.id.iv_add_subtract_num_add:
                addCount();
                break;
            default:
                break;
        }
    }

    /**
     * Adds one row per spec property. Nothing is added while the properties are null or empty,
     * or once that view's rows have already been added.
     */
    private void initSortView(boolean isforDialog){
        // Rows can't be built without properties; setSpecProperties calls this again once they
        // arrive.
        if(specProperties==null || specProperties.size() == 0){
            return;
        }
        // The adapter map for the requested place doubles as a built-once flag, so a second call
        // never duplicates rows.
        if((isforDialog ? getDialogAdapter() : getMainAdapters()).size() > 0){
            return;
        }
        int sourceId = isforDialog? R.layout.layout_trademark_attribute_item : R.layout.layout_service_type_item;
        for (int i = 0; i < specProperties.size(); i++) {
           // Copied into a final local because the anonymous listener captures it, while i changes
           // with each pass.
           final  int index = i;
            View sortView = getInflater().inflate(sourceId, null);
            TagFlowLayout flowLayout = (TagFlowLayout) sortView.findViewById(R.id.flowlayout_spec);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                   updateSelectInfos(index,position,isforDialog);
                    //刷新首页规格信息
                    String spec = getSelectIndexs().size() == getSpecDatas().size() && mSortCallBack != null ? getSpecStrByIndexs() : "";
                    mSortCallBack.updateInfo(spec);
                    return true;
                }
            });
            // Each row's options come from the cached labels at the same index, so tag position p
            // here is the p-th value of that property's option map.
            SpecAdapter adapter = new SpecAdapter(getSpecDatas().get(index), mContext,isforDialog);
            flowLayout.setAdapter(adapter);
            TextView tvSortName = (TextView) sortView.findViewById(R.id.tv_spec_name);
            tvSortName.setText(specProperties.get(i).getName()+":");
            // Only the dialog pre-selects from the shared map, so opening it shows choices already
            // made on the page; page rows are built before any choice exists.
            if (isforDialog){
                Integer selectIndex = (Integer) getSelectIndexs().get(index, -1);
                if(selectIndex!=-1){
                    adapter.setSelectedList(new int[]{selectIndex});
                }
                llDialogView.addView(sortView);
                getDialogAdapter().put(index,adapter);
            }else{
                llSortView.addView(sortView);
                getMainAdapters().put(index,adapter);
            }
        }
    }

    /**
     * Stores the list and tries to build the page rows; the cached labels in getSpecDatas are not
     * rebuilt if a different list is set later.
     */
    public void setSpecProperties(List<GoodsDetailBean.DataBean.SpecPropertiesBean> specProperties) {
        this.specProperties = specProperties;
        initSortView(false);
    }

    /**
     * Built once on first call from whatever specProperties holds then; specProperties must be
     * non-null at that point.
     */
    public SparseArray<List<String>> getSpecDatas(){
        if(mSpecDatas ==null){
            mSpecDatas = new SparseArray<List<String>>();
            for (int i = 0; i < specProperties.size(); i++) {
                Map<String,String> spec = specProperties.get(i).getSpecOptions();
                {
                    List<String> targetItem = new ArrayList<>(spec.values());
                    mSpecDatas.put(i,targetItem);
                }
            }

        }
        return mSpecDatas;
    }

    /**
     * 当前选择的额索引
     * @return
     */
    @Override
    public SparseArray getSelectIndexs() {
        // Created lazily; keys are property indexes and values are option positions, filled by
        // updateSelectInfos.
        if(selectIndexs==null){
            selectIndexs =new SparseArray<Integer>();
        }
        return selectIndexs;
    }

    @Override
    public void addCount() {
        count++;
        updateCount();
    }

    @Override
    public void subtractCount() {
        count--;
        updateCount();
    }

    /**
     * Both labels show getCount(), so the clamp is applied before display; the dialog label is
     * updated only once the dialog has been inflated.
     */
    @Override
    public void updateCount() {
        tvNum.setText(""+getCount());
        if(tvDialogView!=null){
            tvDialogView.setText(""+getCount());
        }
    }

    /**
     * Clamps into 1..99 and stores the result: subtracting from 1 leaves count 0, which becomes 1,
     * and adding at 99 gives 100, which becomes 99.
     */
    @Override
    public int getCount() {
        if(count>=100){
            count = 99;
        }
        if(count<1){
            count = 1;
        }
        return count;
    }
    /**
     * Walks keys 0..size-1 of the selection map and for each takes the option map key at the
     * chosen position, joined with "~". For example, choices {0:1, 1:0} over keys [red, blue] and
     * [S, M] give "blue~S". It assumes every property from 0 upward has an entry, which the
     * callers check first.
     */
    @Override
    public String getSpecStrByIndexs() {
        String spec = "";
        for (int i = 0; i < getSelectIndexs().size(); i++) {
            Set<String> keys = specProperties.get(i).getSpecOptions().keySet();
            spec+=keys.toArray()[(Integer) getSelectIndexs().get(i)];
            spec+="~";
        }
        // Drops the trailing "~" left by the last pass; an empty selection returns "".
        if(!spec.equals("")){
            spec = spec.substring(0,spec.length()-1);
        }
        L.e(TAG,"spec : "+spec);
        return spec;
    }

    @Override
    public void addShopCart() {
        mSortCallBack.dialogAddCart();
    }

    @Override
    public void nowBuyShop() {
       mSortCallBack.dialogBuyNow();
    }

    /**
     * True only when every property has a choice; with an empty property list both sizes are 0 and
     * this returns true.
     */
    @Override
    public boolean isSubmit() {
        return getSelectIndexs().size() == getSpecDatas().size() ;
    }
    /**
     * Toggles the choice for one property and mirrors it onto the other place's adapter. Tapping
     * the chosen option again removes the entry and clears the other adapter; any other tap stores
     * the new position and marks only it there. The tapped row's own adapter isn't touched here,
     * and adapters are null-checked because the other place may not be built yet.
     */
    private void updateSelectInfos(int index,int position,boolean isDialog){
        Integer positionParent = (Integer) getSelectIndexs().get(index, -1);
        if (positionParent != -1) {
            //相等，取消点击时
            if (positionParent == position) {
                getSelectIndexs().remove(index);
                if(isDialog){
                    SpecAdapter adapter = getMainAdapters().get(index);
                    if(adapter!=null){
                        adapter.setSelectedList(new HashSet<Integer>());
                    }
                }else{
                    SpecAdapter adapter = getDialogAdapter().get(index);
                    if(adapter!=null){
                        adapter.setSelectedList(new HashSet<Integer>());
                    }
                }
            } else {//未标记，标记或者替换时
                getSelectIndexs().put(index, position);
                if(isDialog){
                    SpecAdapter adapter = getMainAdapters().get(index);
                    if(adapter!=null){
                        adapter.setSelectedList(new HashSet<Integer>());
                        adapter.setSelectedList(new int[]{position});
                    }
                }else{
                    SpecAdapter adapter = getDialogAdapter().get(index);
                    if(adapter!=null){
                        adapter.setSelectedList(new HashSet<Integer>());
                        adapter.setSelectedList(new int[]{position});
                    }
                }
            }
        } else {//第一次点击后，标记
            getSelectIndexs().put(index, position);
            if(isDialog){
                SpecAdapter adapter = getMainAdapters().get(index);
                if(adapter!=null){
                    adapter.setSelectedList(new HashSet<Integer>());
                    adapter.setSelectedList(new int[]{position});
                }
            }else{
                SpecAdapter adapter = getDialogAdapter().get(index);
                if(adapter!=null){
                    adapter.setSelectedList(new HashSet<Integer>());
                    adapter.setSelectedList(new int[]{position});
                }
            }
        }
    }
    @Override
    public void updateInfoBySpec() {
    }
    /**
     * Created lazily so the size check in initSortView works before any row exists.
     */
    private SparseArray<SpecAdapter> getMainAdapters(){
        if(mainAdapters== null){
            mainAdapters = new SparseArray<>();
        }
        return mainAdapters;
    }
    private SparseArray<SpecAdapter> getDialogAdapter(){
        if(dialogAdapter== null){
            dialogAdapter = new SparseArray<>();
        }
        return dialogAdapter;
    }
}
