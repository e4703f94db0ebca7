/*
 * Shows a list of service groups fetched from the server. init sets up the title bar and then
 * starts the request. The successful callback passes the returned list to initView, which builds
 * an adapter and attaches it. Until a response arrives, the ListView has no adapter and shows
 * nothing.
 */
package com.braderex.app.member.act;

import android.widget.ListView;

import butterknife.BindView;

import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.member.Model.MyCreatorResultBean;
import com.braderex.app.member.Model.SuperTypeBean;
import com.braderex.app.member.adapter.MemberCreatorAdapter;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;

import java.util.List;

public class MemberMyCreatorActivity extends BaseActivity{
    private String[] texts ={"工商注册服务","财务服务","法律服务","创客控件"};
    @BindView(R.id.lv_member_creator_service)
    ListView lvMemberCreatorService;
    /**
     * This adapter is replaced on each successful response rather than updated in place.
     */
    private CommonAdapter<SuperTypeBean> memberCreatorAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_my_creator;
    }
    @Override
    protected void init() {
        setNavTitle(R.string.member_my_creator_title)
        .setRightIcon(R.mipmap.info_message);
        isShowTitleLine(true);
        requesrDatas();
    }
    /**
     * Creates a new MemberCreatorAdapter each time it is called and swaps it in, dropping any
     * earlier one.
     */
    private void initView(List<SuperTypeBean> datas){
       memberCreatorAdapter = new MemberCreatorAdapter(getThis());
        memberCreatorAdapter.setList(datas);
        lvMemberCreatorService.setAdapter(memberCreatorAdapter);
    }
    private void requesrDatas(){
        // Only onSuccess is overridden, so error responses get whatever default handling
        // BeanCallback provides.
        OkHttpUtil.postByToken(getThis(),"/openapi/V1/memberapi/business/list").build().execute(new BeanCallback<MyCreatorResultBean>(getThis()){
            @Override
            public void onSuccess(MyCreatorResultBean response) {
                initView(response.getData());
            }
        });
    }


}
