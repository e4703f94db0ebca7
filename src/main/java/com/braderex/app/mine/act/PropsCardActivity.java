/*
 * Fills a grid with a PropsCardAdapter fed by getTest, which builds four empty BaseBean items. As
 * a result, the grid always shows four cells whatever the beans hold, and no network call or user
 * input is involved.
 */
package com.braderex.app.mine.act;

import android.widget.GridView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.mine.adapter.PropsCardAdapter;
import com.braderex.app.model.BaseBean;

import java.util.ArrayList;

public class PropsCardActivity extends BaseActivity{
    @BindView(R.id.gv_props_card)
    GridView gvPropsCard;
    @Override
    protected void init() {
        this.isShowTitleLine(true);
        this.setNavTitle(R.string.my_props_card);
        PropsCardAdapter cardAdapter = new PropsCardAdapter(this);
        gvPropsCard.setAdapter(cardAdapter);
        cardAdapter.setList(getTest());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_props_card;
    }

    /**
     * Returns exactly four default-constructed beans; the count comes from the loop bound.
     */
    private ArrayList<BaseBean> getTest(){
        ArrayList<BaseBean> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            BaseBean baseBean = new BaseBean();
            list.add(baseBean);
        }
        return list;
    }
}
