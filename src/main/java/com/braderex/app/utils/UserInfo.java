/*
 * Stores the signed-in user's profile and session data in the private SharedPreferences file
 * "userInfo", reached through one lazily created shared instance from getUserInfo. Each setter
 * writes one key and commits at once through a single editor kept for the life of the instance;
 * each getter reads the same key with a fixed default of "", 0, false or null. setUserBean,
 * setUserLoginBean and setUserReisterBean copy different subsets of a UserBean into the store,
 * getUserBean rebuilds part of one, and getLogin treats a non-empty token as signed in. clear
 * resets the session keys and the UserInfoManager session. Static helpers read the package
 * version, device model, IMEI and OS release.
 */
package com.braderex.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderex.app.loginandregister.model.UserBean;

import java.util.List;

/**
 * 用户信息存储类（基于SharedPreferences）
 */

public class UserInfo {
    /**
     * Shared instance; clear sets it back to null, so the next getUserInfo call builds a fresh
     * one.
     */
    private static UserInfo userInfor = null;
    /**
     * Created once in the constructor and reused by every setter; each commit writes synchronously
     * and its boolean result is ignored.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Only the context passed on the call that creates the instance is kept; contexts passed later
     * are ignored.
     */
    private Context context;


    private UserInfo() {

    }

    /**
     * The suppression covers calling edit() here without committing; the setters commit after
     * every put.
     */
    @SuppressLint("CommitPrefEdits")
    private UserInfo(Context context) {
        this.context = context;
        // Android returns the same SharedPreferences object for the same file name, so an instance
        // created after clear reads exactly what the old one wrote.
        sharedPreferences=context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static UserInfo getUserInfo(Context context) {
        if (userInfor == null) {
            synchronized (UserInfo.class) {
                if (userInfor == null) {
                    userInfor = new UserInfo(context);
                }
            }
        }
        return userInfor;
    }
    /**
     * Full profile copy, one commit per field. The login name is stored under both "userName" and
     * "loginName", and the member id is turned into text by appending "", so 42 is stored as "42".
     */
    public void setUserBean(UserBean userBean){
        setId(userBean.getId());
        setUserName(userBean.getLoginName());
        setPhone(userBean.getPhone());
        setToken(userBean.getToken());
        setAvatar(userBean.getAvatar());
        setNickName(userBean.getNickName());

        setGender(userBean.getGender());
        setGrade(userBean.getGrade());
        setMemberId(userBean.getMemberid()+"");
        setEmail(userBean.getEmail());
        setEmailStr(userBean.getEmailStr());
        setPhoneStr(userBean.getPhoneStr());

        setWeixinNumberContact(userBean.getWeixinNumberContact());
        setQQNumberContact(userBean.getQqNumberContact());
        setLocationInfo(userBean.getLocationInfo());
        setBriefInfo(userBean.getBriefInfo());
        setBirth(userBean.getBirth());

        setCity(userBean.getCity());
        setCounty(userBean.getCounty());
        setProvince(userBean.getProvince());
        setAdeptInfo(userBean.getAdeptInfo());

        setLoginName(userBean.getLoginName());
        setUUID(userBean.getuId());
        setMemberEquityIconList(userBean.getMemberEquityIconList());
        setQualificState(userBean.getQualificState());
        setGrowScore(userBean.getGrowScore());
        setIsMember(userBean.getIsMember());
        setCertificState(userBean.getCertificState());
        setType(userBean.getType());

        setResourceEquityIconList(userBean.getResourceEquityIconList());

        // A missing score object is stored as 0; otherwise its total is stored.
        setIntegrityScore(userBean.getIntegrityScore()!=null?userBean.getIntegrityScore().getTotal():0);
        setIsResourceMember(userBean.getIsResourceMember());

    }

    /**
     * 是否是资源方
     */
    private void setIsResourceMember(int isResourceMember) {
        editor.putInt("isResourceMember", isResourceMember);
        editor.commit();

    }
    /**
     * Read under "isResourceMember", a different key from the "ResourceMember" used by
     * setResourceMember; clear resets both.
     */
    public int getIsResourceMember(){
        return sharedPreferences.getInt("isResourceMember",0);
    }

    /**
     * Private, so only setUserBean and clear write this key.
     */
    private void setIntegrityScore(int integrityScore) {
        editor.putInt("integrityScore", integrityScore);
        editor.commit();

    }

    public int getIntegrityScore() {
        return sharedPreferences.getInt("integrityScore", 0);
    }

    private void setType(String type) {
        editor.putString("type", type);
        editor.commit();
    }

    public String getType() {
        return sharedPreferences.getString("type", "");
    }

    private void setCertificState(int certificState) {
        editor.putInt("certificState", certificState);
        editor.commit();

    }

    public int getCertificState() {
        return sharedPreferences.getInt("certificState", 0);
    }

    private void setIsMember(int isMember) {
        editor.putInt("isMember", isMember);
        editor.commit();
    }

    public int getIsMember() {
        return sharedPreferences.getInt("isMember", 0);
    }

    private void setGrowScore(int growScore) {
        editor.putInt("growScore", growScore);
        editor.commit();
    }

    public int getGrowScore() {
        return sharedPreferences.getInt("growScore", 0);
    }

    private void setQualificState(int qualificState) {
        editor.putInt("qualificState", qualificState);
        editor.commit();
    }

    public int getQualificState() {
        return sharedPreferences.getInt("qualificState", 0);
    }

    /**
     * Gson turns a null list into the text "null", which clear relies on to reset this key.
     */
    private void setMemberEquityIconList(List<UserBean.MemberEquityIconListBean> memberEquityIconList) {
        Gson gson = new Gson();
        String iconInfo = gson.toJson(memberEquityIconList);
        editor.putString("memberEquityIconList", iconInfo);
        editor.commit();
    }

    /**
     * Returns null, not an empty list, when nothing was saved (default "") or after clear stored
     * "null", so callers must check for null before iterating.
     */
    public List<UserBean.MemberEquityIconListBean> getMemberEquityIconList() {
        String iconInfo = sharedPreferences.getString("memberEquityIconList", "");
        Gson gson = new Gson();
        List<UserBean.MemberEquityIconListBean> memberEquityIconList = gson.fromJson(iconInfo, new TypeToken<List<UserBean.MemberEquityIconListBean>>() {
        }.getType());
        return memberEquityIconList;
    }

    private void setResourceEquityIconList(List<UserBean.ResourceEquityIconListBean> resourceEquityIconList) {
        Gson gson = new Gson();
        String iconInfo = gson.toJson(resourceEquityIconList);
        editor.putString("resourceEquityIconList", iconInfo);
        editor.commit();
    }

    /**
     * Same null behaviour as getMemberEquityIconList: an empty or "null" stored value gives null.
     */
    public List<UserBean.ResourceEquityIconListBean> getResourceEquityIconList() {
        String iconInfo = sharedPreferences.getString("resourceEquityIconList", "");
        Gson gson = new Gson();
        List<UserBean.ResourceEquityIconListBean> resourceEquityIconList = gson.fromJson(iconInfo, new TypeToken<List<UserBean.ResourceEquityIconListBean>>() {
        }.getType());
        return resourceEquityIconList;
    }


    /**
     * Sign-in copy: unlike setUserBean it reads getMemberId rather than getMemberid and also
     * stores recommend, registerStatus and address. Profile fields it does not touch keep any
     * older values.
     */
    public void setUserLoginBean(UserBean userBean) {
        setId(userBean.getId());
        setPhone(userBean.getPhone());
        setToken(userBean.getToken());
        setAvatar(userBean.getAvatar());
        setNickName(userBean.getNickName());
        setGender(userBean.getGender());
        setGrade(userBean.getGrade());
        setMemberId(userBean.getMemberId());
        setLoginName(userBean.getLoginName());
        setUserName(userBean.getLoginName());
        setRecommend(userBean.getRecommend());
        setRegisterStatus(userBean.getRegisterStatus());
        setAddress(userBean.getAddress());
        setUUID(userBean.getuId());

    }

    /**
     * Registration stores only the token, login name, register status and uuid; with a non-empty
     * token, getLogin already reports signed in.
     */
    public void setUserReisterBean(UserBean userBean) {
        setToken(userBean.getToken());
        setLoginName(userBean.getLoginName());
        setRegisterStatus(userBean.getRegisterStatus());
        setUUID(userBean.getuId());
    }

    /**
     * Builds a new bean from stored values; userName, type, scores, membership flags, icon lists
     * and uuid are not copied. Grade, gender and nick name can be null because their getters
     * default to null.
     */
    public UserBean getUserBean() {
        UserBean userBean = new UserBean();
        userBean.setGrade(getGrade());
        userBean.setGender(getGender());
        userBean.setNickName(getNickName());
        userBean.setAvatar(getAvatar());
        userBean.setToken(getToken());
        userBean.setId(getId());
        userBean.setPhone(getPhone());
        userBean.setMemberId(getMemberId());

        userBean.setEmailStr(getEmailStr());
        userBean.setPhoneStr(getPhoneStr());
        userBean.setWeixinNumberContact(getWeixinNumberContact());
        userBean.setQqNumberContact(getQQNumberContact());
        userBean.setLocationInfo(getLocationInfo());
        userBean.setBriefInfo(getBriefInfo());
        userBean.setBirth(getBirth());

        userBean.setCity(getCity());
        userBean.setCounty(getCounty());
        userBean.setProvince(getProvince());
        userBean.setAdeptInfo(getAdeptInfo());

        userBean.setEmail(getEmail());
        userBean.setLoginName(getLoginName());

        return userBean;
    }

    /**
     * Decided by the token only; the "login" flag written by setLogin is not consulted. putString
     * with null removes a key, so a null token reads back as "" and gives false.
     */
    public boolean getLogin() {
        if (getToken().equals("")) {
            return false;
        } else {
            return true;
        }

    }
    public void setAddress(String address) {
        editor.putString("address", address);
        editor.commit();
    }

    public String getAddress() {
        return sharedPreferences.getString("address", "");

    }
    public void setRecommend(String recommend) {
        editor.putString("recommend", recommend);
        editor.commit();
    }

    public String getRecommend() {
        return sharedPreferences.getString("recommend", "");

    }

    public void setRegisterStatus(int registerStatus) {
        editor.putInt("registerStatus", registerStatus);
        editor.commit();
    }

    public int getRegisterStatus() {
        return sharedPreferences.getInt("registerStatus", 0);

    }

    /**
     * Written by clear; no getter for "login" is shown.
     */
    public void setLogin(boolean isLogin) {
        editor.putBoolean("login", isLogin);
        editor.commit();
    }

    public String getId() {
        return sharedPreferences.getString("id", "");
    }

    public void setId(String id) {
        editor.putString("id", id);
        editor.commit();
    }

    public String getToken() {
        return sharedPreferences.getString("token", "");
    }

    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public String getAvatar() {
        return sharedPreferences.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        editor.putString("avatar", avatar);
        editor.commit();
    }

    /**
     * Defaults to null, unlike most string getters here, which default to "".
     */
    public String getUserName() {
        return sharedPreferences.getString("userName", null);
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getNickName() {
        return sharedPreferences.getString("nickName", null);
    }

    public void setNickName(String nickName) {
        editor.putString("nickName", nickName);
        editor.commit();
    }

    public String getGender() {
        return sharedPreferences.getString("gender", null);
    }

    public void setGender(String gender) {
        editor.putString("gender", gender);
        editor.commit();
    }

    public String getGrade() {
        return sharedPreferences.getString("grade", null);
    }

    public void setGrade(String grade) {
        editor.putString("grade", grade);
        editor.commit();
    }

    public String getPhone() {
        return sharedPreferences.getString("phone", "");
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }


    /**
     * setUserBean and setUserLoginBean fill this key from two different bean getters.
     */
    public String getMemberId() {
        return sharedPreferences.getString("memberId", "");
    }

    public void setMemberId(String memberId) {
        editor.putString("memberId", memberId);
        editor.commit();
    }

    public String getUUID() {
        return sharedPreferences.getString("uuid", "");
    }

    public void setUUID(String UUID) {
        editor.putString("uuid", UUID);
        editor.commit();

    }

    /**
     * "CustomerMember" and "ResourceMember" are only set directly or zeroed by clear; none of the
     * bean copy methods writes them.
     */
    public int getCustomerMember() {
        return sharedPreferences.getInt("CustomerMember", 0);
    }

    public void setCustomerMember(int CustomerMember) {
        editor.putInt("CustomerMember", CustomerMember);
        editor.commit();

    }

    public int getResourceMember() {
        return sharedPreferences.getInt("ResourceMember", 0);

    }

    public void setResourceMember(int ResourceMember) {
        editor.putInt("ResourceMember", ResourceMember);
        editor.commit();

    }
    /**
     * The key names, spelling included, are what earlier saves used; renaming any of them makes
     * previously saved tokens unreadable.
     */
    public void setWxAccessToken(String accessToken) {
        editor.putString("access_token", accessToken);
        editor.commit();
    }

    public void setSinaAccessToken(String accessToken) {
        editor.putString("sina_access_token", accessToken);
        editor.commit();
    }

    public String getSinaAccessToken( ) {
        return sharedPreferences.getString("sina_access_token", "");

    }

    public String getSinaUid( ) {
        return sharedPreferences.getString("sina_uid", "");

    }

    public void setSinaUid(String sinaUid) {
        editor.putString("sina_uid", sinaUid);
        editor.commit();
    }

    public String getWxAccessToken() {
        return sharedPreferences.getString("access_token", "");
    }

    public void setWxAccessRefeshToken(String reshToken) {
        editor.putString("refesh_token", reshToken);
        editor.commit();
    }

    public String getWxAccessRefeshToken() {
        return sharedPreferences.getString("refesh_token", "");
    }

    public void setWxAccessOpenId(String openId) {
        editor.putString("openid", openId);
        editor.commit();
    }

    public String getWxAccessOpenId() {
        return sharedPreferences.getString("openid", "");
    }

    /**
     * The Long is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void setWxLoginTime(Long time) {
        editor.putLong("wxTime", time);
        editor.commit();
    }

    /**
     * Returns 0 when no time was saved; clear does not reset this key or "QQTime".
     */
    public Long getWxLoginTime() {
        return sharedPreferences.getLong("wxTime", 0L);
    }

    public void setQQLoginTime(Long time) {
        editor.putLong("QQTime", time);
        editor.commit();
    }

    public Long getQQLoginTime() {
        return sharedPreferences.getLong("QQTime", 0L);
    }
    public void setWxLogin(boolean isWxLogin) {
        editor.putBoolean("wxLogin", isWxLogin);
        editor.commit();
    }

    /**
     * Defaults to false; clear writes false explicitly, as it does for the QQ flag.
     */
    public boolean isWxLogin() {
        return sharedPreferences.getBoolean("wxLogin", false);
    }


    public void setQQLogin(boolean isQQLogin) {
        editor.putBoolean("QQLogin", isQQLogin);
        editor.commit();
    }

    public boolean isQQLogin() {
        return sharedPreferences.getBoolean("QQLogin", false);
    }

    public void setAccountBalance(String accountBalance) {
        editor.putString("accountBalance", accountBalance);
        editor.commit();
    }

    /**
     * The getter's spelling differs from the setter's, but both use the key "accountBalance",
     * which clear leaves untouched.
     */
    public String getAccountBanlance() {
        return sharedPreferences.getString("accountBalance", "");
    }


    /**
     * The private setters from here down are written only by setUserBean and clear.
     */
    private void setAdeptInfo(String adeptInfo) {
        editor.putString("adeptInfo", adeptInfo);
        editor.commit();
    }

    public String getAdeptInfo() {
        return sharedPreferences.getString("adeptInfo", "");

    }

    private void setProvince(String province) {
        editor.putString("province", province);
        editor.commit();
    }

    public String getProvince() {
        return sharedPreferences.getString("province", "");

    }

    private void setCounty(String county) {
        editor.putString("county", county);
        editor.commit();
    }

    public String getCounty() {
        return sharedPreferences.getString("county", "");
    }

    private void setCity(String city) {
        editor.putString("city", city);
        editor.commit();
    }

    public String getCity() {
        return sharedPreferences.getString("city", "");

    }

    private void setBirth(String birth) {
        editor.putString("birth", birth);
        editor.commit();
    }

    public String getBirth() {
        return sharedPreferences.getString("birth", "");

    }

    private void setBriefInfo(String briefInfo) {
        editor.putString("briefInfo", briefInfo);
        editor.commit();
    }

    public String getBriefInfo() {
        return sharedPreferences.getString("briefInfo", "");
    }

    private void setLocationInfo(String locationInfo) {
        editor.putString("locationInfo", locationInfo);
        editor.commit();
    }

    public String getLocationInfo() {
        return sharedPreferences.getString("locationInfo", "");

    }

    private void setQQNumberContact(String qqNumberContact) {
        editor.putString("qqNumberContact", qqNumberContact);
        editor.commit();
    }

    public String getQQNumberContact() {
        return sharedPreferences.getString("qqNumberContact", "");
    }

    private void setWeixinNumberContact(String weixinNumberContact) {
        editor.putString("weixinNumberContact", weixinNumberContact);
        editor.commit();
    }

    public String getWeixinNumberContact() {
        return sharedPreferences.getString("weixinNumberContact", "");
    }

    private void setPhoneStr(String phoneStr) {
        editor.putString("phoneStr", phoneStr);
        editor.commit();
    }

    public String getPhoneStr() {
        return sharedPreferences.getString("phoneStr", "");

    }

    private void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    private void setEmailStr(String emailStr) {
        editor.putString("emailStr", emailStr);
        editor.commit();
    }

    public String getEmailStr() {
        return sharedPreferences.getString("emailStr", "");
    }

    /**
     * Public because the sign-in and registration copies and clear all write it.
     */
    public void setLoginName(String loginName) {
        editor.putString("loginName", loginName);
        editor.commit();

    }

    /**
     * Has no bean source here; it is set directly and emptied by clear.
     */
    public String getClientId() {
        return sharedPreferences.getString("clientId", "");
    }

    public void setClientId(String clientId) {
        editor.putString("clientId", clientId);
        editor.commit();
    }

    public String getLoginName() {
        return sharedPreferences.getString("loginName", "");
    }

    /**
     * The singleton is dropped first, but this instance's editor still writes to the same file, so
     * the reset below still takes effect. Values are overwritten with "", 0 or false rather than
     * removed. Keys not listed, such as uuid, address, recommend, registerStatus,
     * qualificState, account balance, third-party tokens and login times, keep their values.
     */
    public void clear() {
        userInfor = null;
        // one session for both generations: the modern screens read UserInfoManager
        com.braderex.app.lib.common.manager.UserInfoManager.getInstance().setUserInfo(new com.braderex.app.lib.common.module.login.bean.UserInfo());
        // The editor is null only for an instance made with the no-argument constructor; then only
        // the singleton and UserInfoManager are reset.
        if (editor != null) {
            setLogin(false);
            setWxLogin(false);
            setQQLogin(false);
            setPhone( "");
            setId("");
            setToken("");
            setCustomerMember(0);
            setResourceMember(0);
            setAvatar("");

            setEmailStr("");
            setPhoneStr("");
            setAdeptInfo("");
            setCounty("");
            setCity("");
            setMemberId("");
            setWeixinNumberContact("");
            setQQNumberContact("");
            setBirth("");
            setBriefInfo("");
            setLocationInfo("");
            setAdeptInfo("");
            setEmail("");
            setProvince("");
            setLoginName("");

            setNickName("");
            setGender("");
            setGrade("");
            setEmail("");
            setPhoneStr("");
            setClientId("");

            setCertificState(0);
            setGrowScore(0);
            setIntegrityScore(0);
            setIsMember(0);
            setIsResourceMember(0);
            // Stores the text "null" for both icon lists, which their getters read back as null.
            setMemberEquityIconList(null);
            setResourceEquityIconList(null);
            setType("");
        }

    }

    /**
     * getPackageInfo returns null if the lookup fails, so this then throws NullPointerException
     * instead of returning a default.
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        // Same null case as getVersionName applies here.
        return getPackageInfo(context).versionCode;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取当前设备的IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The annotation only silences the lint warning; the platform still checks the phone-state
        // permission when the call runs.
        return tm.getDeviceId();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Looks up this app's own package; any exception is printed and null is returned, leaving the
     * callers to dereference it.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

}
