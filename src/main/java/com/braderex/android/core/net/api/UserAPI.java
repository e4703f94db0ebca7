/*
 * Builds request objects for account work (password login, code request, registration, code login,
 * password reset, profile read and edit, avatar upload) and hands each to the inherited request
 * method with the listener and the response class to parse into. Each public method fills request
 * fields from its arguments and returns at once, and results arrive later through the APIListener.
 * One instance is shared through a static field, and getInstance swaps in the caller's Context
 * each time.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.bean.UploadAvatarReq;
import com.braderex.android.core.net.api.req.EditProfileReq;
import com.braderex.android.core.net.api.req.ProfileReq;
import com.braderex.android.core.net.api.req.UserLoginReq;
import com.braderex.android.core.net.api.req.UserQuickLoginReq;
import com.braderex.android.core.net.api.req.UserRegisterReq;
import com.braderex.android.core.net.api.req.UserResetPasswordReq;
import com.braderex.android.core.net.api.req.VerifyCodeReq;
import com.braderex.android.core.net.api.resp.EidtProfileResp;
import com.braderex.android.core.net.api.resp.ProfileResp;
import com.braderex.android.core.net.api.resp.UploadAvatarResp;
import com.braderex.android.core.net.api.resp.UserLoginResp;
import com.braderex.android.core.net.api.resp.UserQuickLoginResp;
import com.braderex.android.core.net.api.resp.UserRegisterResp;
import com.braderex.android.core.net.api.resp.UserResetPasswordResp;
import com.braderex.android.core.net.api.resp.VerifyCodeResp;

import java.net.URLEncoder;

public class UserAPI extends BaseAPI {

    public static UserAPI instance;

    private UserAPI(Context context) {
        super(context);
    }

    /**
     * The first call builds the instance, and every later call returns that same one but
     * overwrites its context, so requests made afterwards run with the most recently supplied
     * Context.
     */
    public static UserAPI getInstance(Context context) {
        if (instance == null) {
            instance = new UserAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Arguments are copied into the request without checks, so null or empty values reach request
     * unchanged.
     */
    public void login(String userName, String password, APIListener<UserLoginResp> apiListener) {
        UserLoginReq req = new UserLoginReq();
        req.name = userName;
        req.password = password;
        request(req, apiListener,UserLoginResp.class);
    }

    public void verifyCode(String mobile,APIListener<VerifyCodeResp> apiListener) {

        VerifyCodeReq req = new VerifyCodeReq();
        req.mobile = mobile;

        request(req, apiListener, VerifyCodeResp.class);
    }

    public void register(String mobile,String password,String verifyCode,String type,APIListener<UserRegisterResp> apiListener) {

        UserRegisterReq userRegisterReq = new UserRegisterReq();

        userRegisterReq.mobile = mobile;
        userRegisterReq.password = password;
        userRegisterReq.verifyCode = verifyCode;
        userRegisterReq.type = type;

        this.request(userRegisterReq, apiListener, UserRegisterResp.class);
    }

    public void quickLogin(String mobile,String verifyCode,APIListener<UserQuickLoginResp> apiListener) {
        UserQuickLoginReq req = new UserQuickLoginReq();
        req.mobile = mobile;
        req.verifyCode = verifyCode;
        request(req, apiListener,UserQuickLoginResp.class);
    }

    public void resetPassword(String mobile,String newPassword,String verifyCode,APIListener<UserResetPasswordResp> apiListener) {

        UserResetPasswordReq userResetPasswordReq = new UserResetPasswordReq();

        userResetPasswordReq.verifyCode = verifyCode;
        userResetPasswordReq.password = newPassword;
        userResetPasswordReq.mobile = mobile;

        request(userResetPasswordReq, apiListener, UserResetPasswordResp.class);

    }

    public void getProfile( APIListener<ProfileResp> apiListener) {
        ProfileReq profileReq = new ProfileReq();
        request(profileReq, apiListener, ProfileResp.class);
    }

    /**
     * Only the two name fields are URL-encoded; sex, userId and id go into the request as given.
     */
    public  void editProfile(String sex,String trueName,String niceName,int userId,int id, APIListener<EidtProfileResp> apiListener){
        EditProfileReq editProfileReq=new EditProfileReq();
        try {
            // String.format with %s turns a null name into the text null before encoding, and
            // URLEncoder writes a space as a plus, so Ann Lee becomes Ann+Lee while non-ASCII
            // letters become UTF-8 percent escapes.
            editProfileReq.truename= URLEncoder.encode(String.format("%s",trueName), "utf-8");
            editProfileReq.nickname= URLEncoder.encode(String.format("%s",niceName), "utf-8");
        }catch (Exception e){
            e.printStackTrace();
        }

        editProfileReq.sex=sex;
        editProfileReq.userId=userId;
        editProfileReq.id=id;
        request(editProfileReq,apiListener,EidtProfileResp.class);
    }

    public  void uploadAvatar(String avatarPath, APIListener<UploadAvatarResp> apiListener){
        UploadAvatarReq uploadAvatarReq=new UploadAvatarReq();
        // Passes the file path through the overload of request that takes it alongside the request
        // object; the request itself carries no fields set here.
        request(uploadAvatarReq,avatarPath,apiListener,UploadAvatarResp.class);

    }

}
