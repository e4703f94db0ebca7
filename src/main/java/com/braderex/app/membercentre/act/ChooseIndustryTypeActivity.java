/*
 * Lets the user tick up to three entries from a flat list of industry types received in the intent
 * under "extra", together with an IndustryEvent under "industry" and a title. Each tap toggles the
 * bean's isSelect flag and recolours the confirm button. On confirm, the joined names and codes of
 * the ticked entries are written into the event as either the second-level or the third-level
 * choice, depending on the title. The event is then posted through EventBus and
 * RealNameAuthPerTwoActivity is opened. getIndustryNum also rebuilds the industry and industryId
 * strings, so those fields are current only right after it runs.
 */
package com.braderex.app.membercentre.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.membercentre.adapter.ChooseIndustryTypeAdapter;
import com.braderex.app.membercentre.bean.CategoryBean;
import com.braderex.app.membercentre.event.IndustryEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseIndustryTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.choose_industry_type_lv)
    ListView chooseChildTypeLv;
    private ChooseIndustryTypeAdapter industryTypeAdapter;
    private List<CategoryBean.DataBean> typeList;
    private List<CategoryBean.DataBean> dataBean;
    @BindView(R.id.choose_industry_type_confirm)
    TextView tvSubmit;
    private String title;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_head_hint)
    TextView tvHeadHint;
    private IndustryEvent industryEvent;
    private String industry;
    private String industryId;

    @Override
    protected void init() {
        hideTitleBar();
        // The flags on these beans are the only record of the ticks; the event read below is
        // filled in and posted on confirm.
        typeList = (List<CategoryBean.DataBean>) getIntent().getSerializableExtra("extra");
        industryEvent = (IndustryEvent) getIntent().getSerializableExtra("industry");
        title = getIntent().getStringExtra("title");
        tvHeadTitle.setText(title);
        tvHeadHint.setVisibility(View.VISIBLE);
        initAnthListView();
    }

    private void initAnthListView() {
        industryTypeAdapter = new ChooseIndustryTypeAdapter(getThis());
        industryTypeAdapter.setList(typeList);
        chooseChildTypeLv.setAdapter(industryTypeAdapter);
        chooseChildTypeLv.setOnItemClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_type_three;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseIndustryTypeActivity",
                "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // With two or fewer ticked, a tap toggles, so three is the maximum. With three ticked,
        // only unticking takes effect and a new tick is silently ignored.
        CategoryBean.DataBean model = typeList.get(position);
        //最多可勾选三个
        if (getIndustryNum() <= 2) {
            if (typeList.get(position).isSelect()) {
                model.setIsSelect(false);
            } else {
                model.setIsSelect(true);
            }
        } else {
            if (typeList.get(position).isSelect()) {
                model.setIsSelect(false);
            }
        }

        // Counted again after the toggle so the tap is included; only the background colour
        // differs between the two branches.
        if (getIndustryNum() > 0) {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.color.auth_next_bg);
        } else {
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.color.auth_next_grad);
        }
        industryTypeAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.choose_industry_type_confirm})
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/act/ChooseIndustryTypeActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.choose_industry_type_confirm:
                setSubmit();
                break;
        }
    }

    private void setSubmit() {

        // Each getIndustryNum call also rebuilds industry and industryId, so the values used below
        // match the current ticks; with none ticked nothing happens.
        if (getIndustryNum() <= 3 && getIndustryNum() >= 1) {
            // A title containing "二" makes this the second-level choice: its fields are set and
            // the third-level fields are emptied. Otherwise only the third-level fields are set.
            if (isTwoIndustry()) {
                industryEvent.setSecond(industry);
                industryEvent.setSecondId(industryId);
                industryEvent.setThirdlyId("");
                industryEvent.setIndustry("");
            } else {
                industryEvent.setThirdlyId(industryId);
                industryEvent.setIndustry(industry);
            }
            EventBus.getDefault().post(industryEvent);
            gotoActivity(RealNameAuthPerTwoActivity.class);
        }
    }

    /**
     * Counts the ticked entries and rebuilds industry with names joined by "-" and industryId with
     * codes joined by ",". Example: ticks on "A" (code 5) and "B" (code 7) return 2, "A-B" and
     * "5,7".
     */
    private int getIndustryNum() {
        int num = 0;
        industry = "";
        industryId = "";
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isSelect()) {
                if (TextUtils.isEmpty(industry)) {
                    industry = industry + typeList.get(i).getName();
                    industryId = industryId + typeList.get(i).getCodeX();
                } else {
                    industry = industry + "-" + typeList.get(i).getName();
                    industryId = industryId + "," + typeList.get(i).getCodeX();
                }
                num = num+ 1;
            }
        }
        return num;
    }

    private boolean isTwoIndustry() {
        return title.contains("二");

    }
}
