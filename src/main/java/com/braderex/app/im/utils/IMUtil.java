/*
 * Opens the customer-service chat. After permission request code 17 is granted and the network is
 * up, it either lists peers at once or first starts the chat SDK on a worker thread. SDK startup
 * needs a user name and id, taken from the stored client id, from a server request, or from the
 * device id. When startup succeeds, MyApplication.isKFSDK is set to true and peers are fetched.
 * getPeers opens a PeerDialog when there are several peers and otherwise goes straight to
 * ChatActivity.
 */
package com.braderex.app.im.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.utils.Utils;
import com.braderex.app.application.MyApplication;
import com.braderex.app.base.MBaseCallback;
import com.braderex.app.im.bean.IMBean;
import com.braderex.app.im.chat.ChatActivity;
import com.braderex.app.im.chat.PeerDialog;
import com.braderex.app.im.helper.IMHelper;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.L;

import java.io.Serializable;
import java.util.List;

public class IMUtil {

    /**
     * Passed to IMChatManager.init together with accessId, userName and userId.
     */
    private String receiverAction = "com.m7.imkf.KEFU_NEW_MSG";
    private String accessId = "YOUR_ACCESS_ID";
    /**
     * Default name, kept for guests without a stored user name.
     */
    private String userName = "游客";
    /**
     * Filled in by startKFService before IMChatManager.init runs.
     */
    private String userId = "";
    private Context context;
    private IMHelper imHelper;
    private UserInfo userInfo;

    public IMUtil(Context context){
        this.context=context;
        imHelper=new IMHelper(context);
        userInfo=UserInfo.getUserInfo(context);
    }

    public void initIM(){
        PermissionUtils.requestPermissions(context, 17, PermissionUtil.customService, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initIMViews();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                ToastUtil.showToast("权限不足，即将退出！");
            }
        });
    }

    public void initIMViews() {
        if (!Utils.isNetWorkConnected(context)) {
            ToastUtil.showToast("当前没有网络连接");
        }else {
            // The static flag skips a second SDK startup once an earlier init has succeeded.
            if(MyApplication.isKFSDK){
                getPeers();
            }else {
                startKFService();
            }
        }
    }


    private void getPeers() {
        IMChatManager.getInstance().getPeers(new GetPeersListener() {
                @Override
                public void onSuccess(List<Peer> peers) {
                    // With three peers the user picks one in the dialog. With exactly one, its id
                    // is used directly. With none, an empty PeerId opens the chat without a skill
                    // group.
                    if (peers.size() > 1) {
                        PeerDialog dialog=new PeerDialog();
                        Bundle b=new Bundle();
                        b.putSerializable("Peers", (Serializable) peers);
                        b.putString("type","init");
                        dialog.setArguments(b);
                        // context must be an Activity here, or this cast throws.
                        dialog.show(((Activity) context).getFragmentManager(), "");
                    } else if (peers.size() == 1) {
                        startChatActivity(peers.get(0).getId());
                    } else {
                        startChatActivity("");//不获取技能组 直接进入
                    }
                }

                @Override
                public void onFailed() {
                }
            }
        );
    }

    private void startKFService() {
        new Thread(){
            @Override
            public void run() {
                // The listener is set before any init call, so it receives the result of either
                // init path below.
                IMChatManager.getInstance().setOnInitListener(new InitListener() {
                    @Override
                    public void oninitSuccess() {
                        // Setting this makes later initIMViews calls go straight to getPeers.
                        MyApplication.isKFSDK = true;
                        getPeers();
                        L.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        MyApplication.isKFSDK = false;
                        ToastUtil.showToast("客服初始化失败");
                        L.d("MobileApplication", "sdk初始化失败, 请填写正确的accessid");
                    }

                });
                L.i(userInfo.getClientId()+"=="+"--=="+UserInfo.getDeviceId(context));
                // Three cases are handled here. A stored client id is reused. A logged-in user
                // with no id waits for the server to issue one. A guest with no id uses the device
                // id.
                if(TextUtils.isEmpty(userInfo.getClientId())){
                    if(UserInfo.getUserInfo(context).getLogin()){
                        imHelper.getIMclientId(new MBaseCallback<IMBean>(context) {
                            @Override
                            public void onSuccess(IMBean response) {
                                // The client id arrives only now, so the SDK is started from here.
                                userId = response.getData().getId();
                                userInfo.setClientId(userId);
                                // Both the new id and the init call happen only in this callback.
                                // A failed request leaves the SDK uncalled.
                                IMChatManager.getInstance().init(context, receiverAction, accessId, userName, userId);
                            }

                            @Override
                            public void onError(int errorStatus, String errorMassage) {
                                super.onError(errorStatus, errorMassage);
                            }
                        });
                        userName=userInfo.getUserName();
                        // The return skips the shared init below, so init runs only once, from the
                        // callback.
                        return;
                    }else {
                        userId=UserInfo.getDeviceId(context);
                    }
                }else {
                    if(!TextUtils.isEmpty(userInfo.getUserName())){
                        userName=userInfo.getUserName();
                    }
                    // userName is replaced only by a non-empty stored name; otherwise the guest
                    // default stays.
                    userId=userInfo.getClientId();
                }
                // Saving the id means the next startup takes the stored-client-id branch.
                userInfo.setClientId(userId);
                IMChatManager.getInstance().init(context, receiverAction, accessId, userName, userId);
            }
        }.start();
    }

    private void startChatActivity(String peerId) {
        Intent chatIntent = new Intent(context,  ChatActivity.class);
        chatIntent.putExtra("PeerId", peerId);
        context.startActivity(chatIntent);
    }
}
