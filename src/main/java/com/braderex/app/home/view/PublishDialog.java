/*
 * Bottom dialog offering two publish actions, a demand and a forum post, with staggered entry and
 * exit animations. The constructor sets the layout, binds the views and starts the entry
 * animation. The caller's Handler schedules every delayed step, so the timings run on that
 * handler's thread. Tapping either action opens the matching screen and dismisses the dialog at
 * once. The close control plays the exit animations and dismisses only after they have had time to
 * run.
 */
package com.braderex.app.home.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.community.act.BbsWebActivity;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;

    public class PublishDialog extends Dialog implements View.OnClickListener {
        private Context context;
        //发布需求的控件
        private LinearLayout postDeamnd;
        // 帖子的控件
        private LinearLayout postCard;
        //箭头收缩
        private RelativeLayout ivClose;
        //背景的压暗
        private RelativeLayout llParent;

        private Handler handler;

        /**
         * The layout must be set before initViews, because findViewById looks up views in that
         * content view. The handler must not be null, because initAnimation posts to it right
         * away.
         */
        public PublishDialog(@NonNull Context context, Handler handler) {
            super(context, R.style.bottom_dialog_style);
            setContentView(R.layout.dialog_post);
            this.context = context;
            this.handler = handler;
            initViews();
        }

        private void initViews() {
            llParent = (RelativeLayout) findViewById(R.id.home_demain_all);
            postDeamnd = (LinearLayout) findViewById(R.id.home_demian_click);
            postCard = (LinearLayout) findViewById(R.id.home_post_click);
            ivClose = (RelativeLayout) findViewById(R.id.close_publishwindow);

            initAnimation();
            postCard.setOnClickListener(this);
            postDeamnd.setOnClickListener(this);
            ivClose.setOnClickListener(this);
        }

        /**
         * 加载动画效果
         */
        private void initAnimation() {
            llParent.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_in));
            // Both buttons start hidden so they can appear one after the other instead of with the
            // background fade.
            postDeamnd.setVisibility(View.INVISIBLE);
            postCard.setVisibility(View.INVISIBLE);

            //延时执行
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postDeamnd.setVisibility(View.VISIBLE);
                    postDeamnd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_up));
                }
            }, 0);
            // The post button slides up 200 ms after the demand button, which is posted with no
            // delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postCard.setVisibility(View.VISIBLE);
                    postCard.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_up));
                }
            }, 200);
        }

        @Override
        public void onClick(View view) {
            List<Object> list = new ArrayList<>();
            list.add(view);
            // Reports the clicked view and the method signature to MobileDispatcher before acting
            // on the view id.
            MobileDispatcher.monitorListener(list, "com/braderex/app/home/view/PublishDialog", "onClick",
                    "onClick(Landroid/view/View;)V");
            switch (view.getId()) {
                case R.id.home_demian_click://发布需求
                    Intent intent = new Intent(context, DemandActivity.class);
                    // DemandActivity receives 2 in the "position" extra.
                    intent.putExtra("position", 2);
                    context.startActivity(intent);
                    dismiss();
                    break;
                case R.id.home_post_click://发布帖子
                   //判断是否登录，再跳转
                    Boolean login = UserInfo.getUserInfo(getContext()).getLogin();
                    // Logged-in users go to the forum post page, and others are sent to the login
                    // screen instead. The dialog closes in both cases.
                    if(login) {
                        String url = "https://bbs.forum-host.example/wap/post";
                        Intent bbsIntent = new Intent(context, BbsWebActivity.class);
                        bbsIntent.putExtra("url", url);
                        context.startActivity(bbsIntent);
                    }else {
                        Intent intentLogin = new Intent(context,LoginActivity.class);
                        context.startActivity(intentLogin);
                    }
                    dismiss();
                    break;
                case R.id.close_publishwindow://关闭弹窗
                    // Exit order is post button down at 50 ms, demand button down at 100 ms and
                    // dismiss at 600 ms, so the fade-out and slide-downs can play before the
                    // window goes away.
                    llParent.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_out));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 600);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            postDeamnd.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_down));
                            // Made invisible right after the slide-down starts, so the view stays
                            // hidden once the animation ends.
                            postDeamnd.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            postCard.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_translate_down));
                            postCard.setVisibility(View.INVISIBLE);
                        }
                    }, 50);
                    break;
            }
        }

    }
