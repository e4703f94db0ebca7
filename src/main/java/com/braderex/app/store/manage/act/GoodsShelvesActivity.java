/*
 * Builds the goods specification and price screen, where a switch turns a list of editable
 * condition rows on and off. Turning the switch on shows the row container and its add control,
 * inserts one inflated row and keeps that row's input field in goodsShelvesSetCondition. Turning
 * it off hides both and removes every row. Each tap on the add control appends another inflated
 * row. Both listeners first pass their arguments and a method descriptor to
 * MobileDispatcher.monitorListener, and only then do their own work.
 */
package com.braderex.app.store.manage.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class GoodsShelvesActivity extends BaseActivity {

    public static final String SHELVES_BACK = "SHELVES_BACK";
    public static final int SHELVES = 0x004;
    @BindView(R.id.sb_goods_shelves_switch)
    SwitchButton sbGoodsShelvesSwitch;
    @BindView(R.id.ll_goods_shelves_condition)
    LinearLayout llGoodsShelvesCondition;
    @BindView(R.id.ll_goods_shelves_condition_add)
    LinearLayout llGoodsShelvesConditionAdd;
    @BindView(R.id.goods_shelves_specifications)
    EditText goodsShelvesSpecifications;
    @BindView(R.id.goods_shelves_price)
    EditText goodsShelvesPrice;
    @BindView(R.id.goods_shelves_num)
    EditText goodsShelvesNum;
    @BindView(R.id.goods_shelves_company)
    EditText goodsShelvesCompany;
    @BindView(R.id.goods_shelves_confirm)
    TextView goodsShelvesConfirm;
    /**
     * Not injected by ButterKnife. It is set only when the switch turns on, and it points at the
     * input of that first inflated row; rows added through the add control never replace it.
     */
    private EditText goodsShelvesSetCondition;


    @Override
    protected void init() {
        setNavTitleAndLine(getString(R.string.goods_specification_price));

        // The listener is attached only after this call, so this starting state is set without
        // running it and without reporting an event.
        sbGoodsShelvesSwitch.setChecked(false);
        sbGoodsShelvesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 事件监控上报
                List<Object> list = new ArrayList<>();
                // Arguments are added in declaration order, view first and then the boolean, to
                // match the descriptor string passed below.
                list.add(buttonView);
                list.add(isChecked);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/manage/act/GoodsShelvesActivity$1",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                // Each switch-on inflates a fresh row. Because the inflate call gets a null
                // parent, the row's root layout attributes are ignored, and addView later gives it
                // the container's default params.
                if (isChecked) {
                    View goodsConditionView = LayoutInflater.from(getThis()).inflate(R.layout.layout_goods_shelves_view, null);
                    goodsShelvesSetCondition = (EditText) goodsConditionView.findViewById(R.id.goods_shelves_set_condition);
                    llGoodsShelvesCondition.setVisibility(View.VISIBLE);
                    llGoodsShelvesConditionAdd.setVisibility(View.VISIBLE);
                    // The off branch empties the container, so an off-then-on sequence leaves
                    // exactly one row, not an accumulation.
                    llGoodsShelvesCondition.addView(goodsConditionView);

                } else {
                    llGoodsShelvesCondition.setVisibility(View.GONE);
                    llGoodsShelvesConditionAdd.setVisibility(View.GONE);
                    // The container was just set to GONE, so this removes the children without
                    // requesting another layout pass of its own.
                    if (llGoodsShelvesCondition.getChildCount() > 0) {
                        llGoodsShelvesCondition.removeAllViewsInLayout();
                    }
                }
            }
        });

        // The add control is visible only while the switch is on, so new rows can only be added in
        // that state.
        llGoodsShelvesConditionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 事件监控上报
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/manage/act/GoodsShelvesActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The input field of this extra row is not stored in any field; it can only be
                // reached through llGoodsShelvesCondition's children.
                View goodsConditionView = LayoutInflater.from(getThis()).inflate(R.layout.layout_goods_shelves_view, null);
                llGoodsShelvesCondition.addView(goodsConditionView);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_shelves;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call runs, so any code that touches them must
        // run after it.
        ButterKnife.bind(this);
    }
}
