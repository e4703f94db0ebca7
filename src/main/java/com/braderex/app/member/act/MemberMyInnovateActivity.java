/*
 * Builds a screen with an industry grid and a hot-service list, both filled from one server
 * response. init hides the industry block, scrolls to the top, and starts the request. onSuccess
 * fills the grid, reveals its block, fills the service list, and then shows the scroll view.
 * Tapping a grid cell opens MemberChannelActivity with the tapped index and the whole industry
 * list serialized as JSON. onCreate binds the @BindView fields after the base activity's own
 * setup.
 */
package com.braderex.app.member.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.google.gson.Gson;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.member.Model.InnovateResultBean;
import com.braderex.app.member.Model.MemberTypeBean;
import com.braderex.app.member.Model.SuperTypeBean;
import com.braderex.app.member.adapter.MemberCreatorAdapter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberMyInnovateActivity extends BaseActivity{


    @BindView(R.id.fl_member_innovate)
    GridView flMemberInnovate;
    @BindView(R.id.lv_member_innovate_creator_service)
    NoScrollListView lvMemberInnovateCreatorService;
    @BindView(R.id.sv_member_innovate)
    ScrollView svMemberInnovate;
    @BindView(R.id.pll_innovate_industry)
    PercentLinearLayout pllInnovateIndustry;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_my_innovate;
    }
    @Override
    protected void init() {
        setNavTitle(R.string.member_my_innovate_title)
        .setRightIcon(R.mipmap.info_message);
        isShowTitleLine(true);
        initView();
        requesrDatas();

    }
    private void initView() {
        // The industry block stays hidden until data arrives, so an empty section is not shown
        // first.
        pllInnovateIndustry.setVisibility(View.GONE);
        // The ScrollView contains a NoScrollListView, so this keeps the view at the top instead of
        // jumping to inner content.
        svMemberInnovate.smoothScrollTo(0,0);
    }

    /**
     * datas is final because the click listener captures it and serializes the whole list on every
     * tap.
     */
    private void initInnovate(final List<MemberTypeBean> datas){
        InnovateAdapter innovateAdapter = new InnovateAdapter(getThis());
        innovateAdapter.setList(datas);
        flMemberInnovate.setAdapter(innovateAdapter);
        flMemberInnovate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                // Passes the click arguments in order (parent, view, position, id) together with
                // the class and method descriptor to MobileDispatcher before the normal click
                // handling runs.
                MobileDispatcher.monitorListener(list, "com/braderex/app/member/act/MemberMyInnovateActivity$1", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                Bundle bundle = new Bundle();
                // The GridView has no header rows, so position indexes datas directly. For
                // example, the third cell gives 2.
                bundle.putInt("channel_init_position",position);
                // The full list goes along with the index so the next screen can show every
                // channel and start at the tapped one.
                bundle.putString("channels",new Gson().toJson(datas));
                gotoActivity(MemberChannelActivity.class,bundle);
            }
        });
    }
    /**
     * The same MemberCreatorAdapter used on the creator screen renders the hot-service items here.
     */
    private void initCreator(List<SuperTypeBean> datas){
        CommonAdapter<SuperTypeBean> memberCreatorAdapter = new MemberCreatorAdapter(getThis());
        memberCreatorAdapter.setList(datas);
        lvMemberInnovateCreatorService.setAdapter(memberCreatorAdapter);
    }
    /**
     * This is a non-static inner adapter, so it holds a reference to this activity. Each grid cell
     * inflates member_channel_item.
     */
    class InnovateAdapter extends CommonAdapter<MemberTypeBean>{

        public InnovateAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.member_channel_item;
        }

        @Override
        public void convert(ViewHolder holder, MemberTypeBean model, int position) {
            // Each cell shows only the item's title.
            holder.setText(R.id.tv_member_channel_item,model.getTitle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so it finds the views only if the layout has been set
        // by then.
        ButterKnife.bind(this);
    }
    private void requesrDatas(){
        OkHttpUtil.postByToken(getThis(),"/openapi/V1/memberapi/innovate/list").build().execute(new BeanCallback<InnovateResultBean>(getThis()){
            @Override
            public void onSuccess(InnovateResultBean response) {
                // response.getData() must be non-null here. Each section is filled before it is
                // made visible, so it never appears empty.
                initInnovate(response.getData().getIndustries());
                pllInnovateIndustry.setVisibility(View.VISIBLE);
                initCreator(response.getData().getHotService());
                svMemberInnovate.setVisibility(View.VISIBLE);
            }});
    }
}
