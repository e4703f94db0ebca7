/*
 * Wraps ARouter navigation for the message module's screens, using route paths from
 * MsgModuleUriList. The fragment getters build a route and cast the object that navigation()
 * returns to a support Fragment. The open methods start activities and attach extras under fixed
 * string keys, so those keys must match what the receiving screens read. Some open methods take a
 * Context and pass it to navigation; the others call navigation with no context.
 */
package com.braderex.app.lib.common.module.message.router;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.lib.common.module.message.bean.ChatBean;
import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;

public class MsgModuleManager {

    /**
     * Extra key under which getMessageHomeFragmentShown passes its boolean flag to the home
     * fragment.
     */
    public static final String IS_SHOW_KEY = "isShow";

    public static Fragment getMessageFragment() {
        // The cast assumes MESSAGE_FRAGMENT_PATH is registered to a Fragment subclass; any other
        // target type fails here with a ClassCastException.
        return (Fragment) ARouter.getInstance()
                .build(MsgModuleUriList.MESSAGE_FRAGMENT_PATH)
                .navigation();
    }

    public static Fragment getMessageHomeFragment() {
        return (Fragment) ARouter.getInstance()
                .build(MsgModuleUriList.MESSAGE_HOME_FRAGMENT_PATH)
                .navigation();

    }


    /**
     * Uses the same route as getMessageHomeFragment but adds the flag. withBoolean takes a
     * primitive boolean, so passing a null Boolean throws when it is unboxed.
     */
    public static Fragment getMessageHomeFragmentShown(Boolean isShow) {
        return (Fragment) ARouter.getInstance()
                .build(MsgModuleUriList.MESSAGE_HOME_FRAGMENT_PATH)
                .withBoolean(IS_SHOW_KEY, isShow)
                .navigation();
    }

    public static void openChatList(Context context) {
        ARouter.getInstance()
                .build(MsgModuleUriList.CHAT_LIST_ACTIVITY_PATH)
                .navigation(context);
    }

    /**
     * The whole ChatBean goes as a Serializable extra under the key chatBean, and the supplied
     * context is used to start the activity.
     */
    public static void openChat(Context context, ChatBean chatBean) {
        ARouter.getInstance()
                .build(MsgModuleUriList.CHAT_ACTIVITY_PATH)
                .withSerializable("chatBean", chatBean)
                .navigation(context);
    }

    public static void openSysMsgList(Context context) {
        ARouter.getInstance()
                .build(MsgModuleUriList.SYS_MSG_LIST_ACTIVITY_PATH)
                .navigation(context);
    }

    /**
     * The counts value is sent under choose_type, and the title count bean is sent as a
     * Serializable under countNumber.
     */
    public static void openMessageList(int counts, MessageTitleCountBean messageTitleCountBeanright) {
       ARouter.getInstance()
               .build(MsgModuleUriList.MESSAGE_LIST_ACTIVITY_PATH)
               .withInt("choose_type", counts)
                .withSerializable("countNumber",messageTitleCountBeanright)
               .navigation();
    }

    /**
     * The title, content and time strings go under message_title, message_content and
     * message_time, in that order.
     */
    public static void openMessageDetails(String title , String strings , String time) {
        ARouter.getInstance()
                .build(MsgModuleUriList.ACTIVITY_MESSAGE_DETAILS_ACTIVITY_PATH)
                .withString("message_title" , title)
                .withString("message_content" , strings)
                .withString("message_time",time)
                .navigation();
    }

    /**
     * The full NotifyListBean is sent as a Serializable under the key send_id, not as a bare id
     * value.
     */
    public static void openMessageDetail(NotifyListBean data) {
        ARouter.getInstance()
                .build(MsgModuleUriList.MESSAGE_DETAIL_ACTIVITY_PATH)
                .withSerializable("send_id",data)
                .navigation();
    }

    public static void openMessageHome() {
        ARouter.getInstance()
                .build(MsgModuleUriList.MESSAGE_HOME_ACTIVITY_PATH)
                .navigation();
    }

}
