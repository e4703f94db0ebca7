/*
 * Result dialog for an order-grab attempt: the constructor's type picks a message in initStyle and
 * decides what the buttons do. The constructor only inflates the layout; setChance stores the
 * remaining count and only then finds the views, fills in the text and attaches the listeners, so
 * it has to run before the dialog is shown. The type 4 and me_order paths cast the context to
 * GrabOderDetailsActivity, and both the cancel button and Back post LoginEvent(true) on the
 * default EventBus.
 */
package com.braderex.app.demandcentre.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.demandcentre.activity.GrabOderDetailsActivity;
import com.braderex.app.demandcentre.event.ReleaseSuccessEvent;
import com.braderex.app.home.event.LoginEvent;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GrabOrderDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private int count = 0; // 用户剩余抢单次数
    /**
     * Values 1 to 6 are handled in initStyle; any other value leaves the layout's text as
     * inflated, with only ll_no_member shown.
     */
    private int type = 0;

    private TextView commit,cancel,mMeOrder,mGoOrder,tvContent,tvChance;
    private LinearLayout llNoMember,llFail,llNoFail;

    public GrabOrderDialog(Context context, int type, int themeResId) {
        super(context, R.style.center_dialog_style);
        setContentView(R.layout.graborder_dialog);
        this.context = context;

        this.type = type;
    }

    public GrabOrderDialog(Context context,int type) {
        this(context,type,0);
    }

    public void setChance(int count) {
        // count must be set before initStyle, which writes it into the type 2 text.
        this.count = count;
        initView();
        initStyle();
        initClick();
    }

    /**
     * ll_no_member is shown for every type; initStyle then reveals llFail or llNoFail.
     */
    private void initView(){
        llNoMember = (LinearLayout) findViewById(R.id.ll_no_member);
        llFail = (LinearLayout) findViewById(R.id.ll_fail);
        llNoFail = (LinearLayout) findViewById(R.id.ll_no_fail);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvChance = (TextView) findViewById(R.id.tv_chance);
        cancel = (TextView) findViewById(R.id.tv_fail_cancel);
        commit = (TextView) findViewById(R.id.tv_fail_commit);
        mMeOrder = (TextView) findViewById(R.id.me_order);
        mGoOrder = (TextView) findViewById(R.id.go_order);
        llNoMember.setVisibility(View.VISIBLE);
    }

    private void initClick(){
        cancel.setOnClickListener(this);
        commit.setOnClickListener(this);
        mMeOrder.setOnClickListener(this);
        mGoOrder.setOnClickListener(this);
    }

    private void initStyle() {
        switch (type) {
            case 1:  //1 不能抢自己发布的需求
                tvContent.setText("你不能抢自己的需求！");
                // INVISIBLE hides the line but keeps its space in the layout.
                tvChance.setVisibility(View.INVISIBLE);
                llFail.setVisibility(View.VISIBLE);
                break;
            case 2:  //2 抢单成功
                tvContent.setText("尊贵的示例网会员，恭喜您\n抢单成功！");
                // With count 3 this reads 您还有3次机会.
                tvChance.setText("您还有" + count + "次机会");
                llNoFail.setVisibility(View.VISIBLE);
                break;
            case 3:  //3  需求不存在
                tvContent.setText("您来晚了！");
                tvChance.setText("该需求不存在啦，去抢其他\n需求吧～");
                llFail.setVisibility(View.VISIBLE);
                break;
            case 4:  //4 抢单次数已用尽，去充值
                tvContent.setText("尊敬的会员，您的抢单次数");
                tvChance.setText("已用尽！");
                // Only type 4 relabels the commit button, which then leads to the purchase page in
                // onClick.
                commit.setText("继续购买");
                llFail.setVisibility(View.VISIBLE);
                break;
            case 5: //5 已抢过
                tvContent.setText("您已抢过此单！");
                tvChance.setVisibility(View.INVISIBLE);
                llFail.setVisibility(View.VISIBLE);
                break;
            case 6: //6 需求已被删除
                tvContent.setText("需求已被删除！");
                tvChance.setVisibility(View.INVISIBLE);
                llFail.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view){
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list,"com/braderex/app/demandcentre/view/GrabOrderDialog","onClick","onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.tv_fail_cancel:
                EventBus.getDefault().post(new LoginEvent(true));
                dismiss();
                break;
            case R.id.tv_fail_commit:
            case R.id.go_order:
                // Type 4 opens the purchase page and finishes the host, which must be a
                // GrabOderDetailsActivity; the dialog is dismissed before the host finishes.
                if(type == 4) {
                    GrabOderDetailsActivity context1 = (GrabOderDetailsActivity) context;
                    MineModuleManager.openMemberWeb("https://wap.market.example/page/memberCenter/Resources/list/list.html");
                    dismiss();
                    context1.finish();
                } else {
                    // Types other than 4 open DemandActivity with position 1 and extra type 0,
                    // then close the dialog.
                    gotoActivity(1, 0, DemandActivity.class);
                    dismiss();
                }
                break;
            case R.id.me_order://我发布的需求
                // The local named context shadows the field; a host that is not a
                // GrabOderDetailsActivity makes this cast throw ClassCastException.
                GrabOderDetailsActivity context = (GrabOderDetailsActivity) this.context;
                // The host is finished and the dialog dismissed before the event is posted and
                // DemandActivity is started with position 4 and type 1 from that same context.
                context.finish();
                dismiss();
                EventBus.getDefault().post(new ReleaseSuccessEvent());
                gotoActivity(4, 1, DemandActivity.class);
                break;
        }
    }

    public void gotoActivity(int position, int type, Class<?> cls){
        // The type parameter shadows the field, so the extra carries the argument, not the
        // dialog's own type.
        Intent intent = new Intent(context, cls);
        intent.putExtra("position",position);
        intent.putExtra("type",type);
        context.startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // If the dialog is cancelable, super cancels it; the LoginEvent is posted either way, as
        // the cancel button does.
        super.onBackPressed();
        EventBus.getDefault().post(new LoginEvent(true));
    }
}
