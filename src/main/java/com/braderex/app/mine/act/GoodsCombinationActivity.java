/*
 * Lets the user pick one row from a list and returns it to the calling screen. init reads
 * EXTRA_TYPE and sets the title, and only the bank-name type (1) loads rows, via getBankInfo.
 * getBankInfo fills both the adapter's name list and dataBeen from the same response, so row i
 * matches dataBeen entry i. Tapping a row puts its key and that entry's id into the result and
 * closes the activity.
 */
package com.braderex.app.mine.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mine.adapter.GoodsCombinationAdapter;
import com.braderex.app.mine.bean.BankCardListModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品组合类型
 */
public class GoodsCombinationActivity extends BaseActivity {

    /**
     * Result code passed to setResult, so callers must test for 3 rather than RESULT_OK.
     */
    public static final int COMBINATION = 3;
    public static final String COMBINATION_BACK = "COMBINATION_BACK";
    public static final String EXTRA_TYPE = "extra_type";
    public static final int EXTRA_BANK_NAME = 1;
    public static final int EXTRA_BANK_SUBBRANCH_NAME = 2;
    @BindView(R.id.goods_combination_lv)
    NoScrollListView goodsCombinationLv;
    private GoodsCombinationAdapter mGoodsCombinationAdapter;
    private List<BankCardListModel.DataBean> dataBeen = null;

    @Override
    protected void init() {
        // A missing extra reads as 0, which falls through to the default goods-combination title;
        // type 2 only sets the title and loads nothing.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (type == EXTRA_BANK_NAME){
            //初始化开户银行列表
            setNavTitleAndLine("开户银行");
            getBankInfo();
        }else if (type == EXTRA_BANK_SUBBRANCH_NAME){
            setNavTitleAndLine("所属分行");
        }else {
            setNavTitleAndLine("商品组合类型");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_combination;
    }

    @OnItemClick(R.id.goods_combination_lv)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        /**
         * 初始化参数
         */
        mGoodsCombinationAdapter.setCurrentSelect(position);
        //开户银行用id
        Intent intent = new Intent();
        String combination = mGoodsCombinationAdapter.getTvKey(mGoodsCombinationAdapter.getCurrentSelect());
        // The id is taken from the same index as the label: with rows [A id 5, B id 9], tapping
        // row 1 gives bankID 9.
        String bankID = dataBeen.get(mGoodsCombinationAdapter.getCurrentSelect()).getId();
        intent.putExtra(COMBINATION_BACK, combination);
        intent.putExtra("bankID",bankID);
        setResult(COMBINATION, intent);
        finish();
    }

    /**
     * 请求银行列表
     */
    private void getBankInfo(){
        List<String> bankList = new ArrayList<>();
        OkHttpUtil.postByToken(this, "/openapi/V1/memberapi/bank/list")
                .build().execute(new BeanCallback<BankCardListModel>(GoodsCombinationActivity.this) {
            @Override
            public void onSuccess(BankCardListModel response) {
                // Names are appended in response order, which keeps list positions aligned with
                // dataBeen.
                for (int i = 0; i < response.getData().size(); i++) {
                    bankList.add(response.getData().get(i).getBankName());
                }
                dataBeen = response.getData();
                mGoodsCombinationAdapter = new GoodsCombinationAdapter(getThis(), bankList);

                // Row 0 is marked selected before the adapter is attached.
                mGoodsCombinationAdapter.setCurrentSelect(0);
                goodsCombinationLv.setAdapter(mGoodsCombinationAdapter);
            }
        });
    }

}
