/*
 * Wraps merchant account calls: password login, verification code request, registration, quick
 * login with a code, password reset, profile read and edit, avatar upload and the personal-center
 * index. Each method copies its arguments onto a new request object and passes it with the
 * listener and response class to the inherited request method. The avatar upload is the exception:
 * it uses the request overload that also takes a file name. The methods do not depend on each
 * other, and this class enforces no order, such as requesting a code before register, quick login
 * or reset. getInstance lazily creates one shared instance and updates its Context on later calls.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.bean.MerchantUploadAvatarReq;
import com.braderex.android.core.net.api.req.IndexAccountReq;
import com.braderex.android.core.net.api.req.MerchantEditProfileReq;
import com.braderex.android.core.net.api.req.MerchantProfileReq;
import com.braderex.android.core.net.api.req.MerchantRegisterReq;
import com.braderex.android.core.net.api.req.MerchantUserLoginReq;
import com.braderex.android.core.net.api.req.MerchantUserResetPasswordReq;
import com.braderex.android.core.net.api.req.MerchantVerifyCodeReq;
import com.braderex.android.core.net.api.req.UserQuickLoginReq;
import com.braderex.android.core.net.api.resp.IndexAccountResp;
import com.braderex.android.core.net.api.resp.MerchantEidtProfileResp;
import com.braderex.android.core.net.api.resp.MerchantProfileResp;
import com.braderex.android.core.net.api.resp.MerchantRegisterResp;
import com.braderex.android.core.net.api.resp.MerchantUploadAvatarResp;
import com.braderex.android.core.net.api.resp.MerchantUserLoginResp;
import com.braderex.android.core.net.api.resp.MerchantUserResetPasswordResp;
import com.braderex.android.core.net.api.resp.MerchantVerifyCodeResp;
import com.braderex.android.core.net.api.resp.UserQuickLoginResp;

public class MerchantUserAPI extends BaseAPI {

    public static MerchantUserAPI instance;

    private MerchantUserAPI(Context context) {
        super(context);
    }

    public static MerchantUserAPI getInstance(Context context) {
        if (null == instance) {
            instance = new MerchantUserAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void login(String mobile, String password, APIListener<MerchantUserLoginResp> listener) {
        MerchantUserLoginReq req = new MerchantUserLoginReq();
        // The mobile number is sent in the request's name field, with the password as given.
        req.name = mobile;
        req.password = password;
        request(req, listener, MerchantUserLoginResp.class);
    }

    public void verifyCode(String mobile, APIListener<MerchantVerifyCodeResp> listener) {
        MerchantVerifyCodeReq req = new MerchantVerifyCodeReq();
        req.mobile = mobile;
        // Only the mobile number is set. register, quickLogin and resetPassword each take a
        // separate verifyCode argument.
        request(req, listener, MerchantVerifyCodeResp.class);
    }

    public void register(String mobile, String password, String verifyCode, String type,
                         APIListener<MerchantRegisterResp> listener) {
        MerchantRegisterReq req = new MerchantRegisterReq();
        req.mobile = mobile;
        req.password = password;
        req.verifyCode = verifyCode;
        // The type string is passed through without validation.
        req.type = type;
        request(req, listener, MerchantRegisterResp.class);
    }

    public void quickLogin(String mobile, String verifyCode, APIListener<UserQuickLoginResp> listener) {
        UserQuickLoginReq req = new UserQuickLoginReq();
        req.mobile = mobile;
        req.verifyCode = verifyCode;
        request(req, listener, UserQuickLoginResp.class);
    }

    public void resetPassword(String mobile, String password, String verifyCode, APIListener<MerchantUserResetPasswordResp> listener) {
        MerchantUserResetPasswordReq req = new MerchantUserResetPasswordReq();
        req.verifyCode = verifyCode;
        req.password = password;
        req.mobile = mobile;
        request(req, listener, MerchantUserResetPasswordResp.class);
    }

    public void getProfile(APIListener<MerchantProfileResp> listener) {
        MerchantProfileReq req = new MerchantProfileReq();
        request(req, listener, MerchantProfileResp.class);
    }

    public void editProfile(String sex, String truename, String nickname, int proviceId, int cityId, APIListener<MerchantEidtProfileResp> listener) {
        MerchantEditProfileReq req = new MerchantEditProfileReq();
        req.sex = sex;
        req.truename = truename;
        req.nickname = nickname;
        // The province id is stored in the request's userId field and the city id in its id field.
        req.userId = proviceId;
        req.id = cityId;
        request(req, listener, MerchantEidtProfileResp.class);
    }

    public void uploadAvatar(String fileName, APIListener<MerchantUploadAvatarResp> listener) {
        MerchantUploadAvatarReq req = new MerchantUploadAvatarReq();
        // No fields are set on the avatar request; the file name is passed alongside it to the
        // four-argument request overload.
        request(req, fileName, listener, MerchantUploadAvatarResp.class);
    }

    /**
     * 首页个人中心接口
     */
    public void indexAccount(APIListener<IndexAccountResp> listener) {
        IndexAccountReq req = new IndexAccountReq();
        // The index account request has no fields set here.
        request(req, listener, IndexAccountResp.class);
    }
}
