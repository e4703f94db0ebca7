/*
 * Stores the signed-in user's profile and session in a private SharedPreferences file named
 * userInfo, accessed through a lazily created singleton. Each setter puts one key and commits at
 * once, so updateUser, saveUserLite and saveUserSession each make one synchronous disk write per
 * field they copy. The getters read straight from the preferences with a fallback default, and
 * getUser rebuilds a UserBean from those values. clearUserInfo resets most of the profile keys and
 * drops the singleton. The static helpers read the app version, device model, device id and system
 * version, and they need no instance.
 */
package com.braderex.app.lib.common.module.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.common.basic.AppContext;

import java.util.List;

/**
 * 用户管理
 */
public class UserInfo {

    /**
     * The one shared instance. getInstance creates it on first use, and clearUserInfo sets it back
     * to null so that the next call builds a fresh one.
     */
    private static UserInfo instance;

    private Context context;
    /**
     * Backing store for every getter, opened once in the constructor.
     */
    private SharedPreferences preferences;
    /**
     * A single editor reused for all writes. Every setter commits right after its put, so no
     * change waits on a later call.
     */
    private SharedPreferences.Editor editor;

    private UserInfo(){

    }

    /**
     * MODE_PRIVATE limits the userInfo file to this app. The editor is taken once here and kept
     * for the object's lifetime.
     */
    private UserInfo(Context context){
        this.context = context;
        preferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 单例模式
     */
    public static UserInfo getInstance(Context context){
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from both constructing one.
        if(instance == null){
            synchronized (UserInfo.class){
                if(instance == null){
                    // Only the first caller's context is used. Contexts passed on later calls are
                    // ignored until clearUserInfo resets the instance.
                    instance = new UserInfo(context);
                }
            }
        }

        return instance;
    }

    /**
     * 更新用户信息
     */
    public void updateUser(UserBean object){
        // Full profile sync that copies every field below from the bean in order, each with its
        // own commit. A null bean throws on this first getter before anything is written.
        setId(object.getId());
        // userName is filled from the login name, the same value written to loginName further
        // down.
        setUserName(object.getLoginName());
        setPhone(object.getPhone());
        setToken(object.getToken());
        setAvatar(object.getAvatar());
        setNickName(object.getNickName());
        setGender(object.getGender());
        setGrade(object.getGrade());
        // The value from getMemberid (not getMemberId) is turned into text by string concatenation
        // before it is stored.
        setMemberId(object.getMemberid() + "");
        setEmail(object.getEmail());
        setEmailStr(object.getEmailStr());
        setPhoneStr(object.getPhoneStr());
        setWeixinNumberContact(object.getWeixinNumberContact());
        setQqNumberContact(object.getQqNumberContact());
        setLocationInfo(object.getLocationInfo());
        setBriefInfo(object.getBriefInfo());
        setBirth(object.getBirth());
        setCity(object.getCity());
        setCounty(object.getCounty());
        setProvince(object.getProvince());
        setAdeptInfo(object.getAdeptInfo());
        setLoginName(object.getLoginName());
        setUuid(object.getuId());
        // Both icon lists are stored as JSON strings; see setMemberEquityIconList.
        setMemberEquityIconList(object.getMemberEquityIconList());
        setQualificState(object.getQualificState());
        setGrowScore(object.getGrowScore());
        setIsMember(object.getIsMember());
        setCertificState(object.getCertificState());
        setType(object.getType());
        setResourceEquityIconList(object.getResourceEquityIconList());
        // A missing integrity score object stores 0. Otherwise only its total is kept, so a score
        // whose total is 85 stores 85.
        setIntegrityScore(object.getIntegrityScore() != null ? object.getIntegrityScore().getTotal() : 0);
        setIsResourceMember(object.getIsResourceMember());
    }

    /**
     * 资源会员状态
     */
    private void setIsResourceMember(int value) {
        // commit writes synchronously on the calling thread, and its boolean success result is
        // discarded here and in every other setter.
        editor.putInt("isResourceMember", value);
        editor.commit();
    }

    public int getIsResourceMember() {
        return preferences.getInt("isResourceMember", 0);
    }

    private void setIntegrityScore(int value) {
        editor.putInt("integrityScore", value);
        editor.commit();
    }

    public int getIntegrityScore() {
        return preferences.getInt("integrityScore", 0);
    }

    /*用户类型*/
    private void setType(String value) {
        // The type is stored as free text; getType returns an empty string until updateUser has
        // run.
        editor.putString("type",value);
        editor.commit();
    }

    public String getType(){
        return preferences.getString("type","");
    }

    private void setCertificState(int value) {
        editor.putInt("certificState", value);
        editor.commit();
    }

    public int getCertificState(){
        return preferences.getInt("certificState", 0);
    }

    private void setIsMember(int value) {
        editor.putInt("isMember", value);
        editor.commit();
    }

    public int getIsMember(){
        return preferences.getInt("isMember", 0);
    }

    private void setGrowScore(int value) {
        editor.putInt("growScore", value);
        editor.commit();
    }

    public int getGrowScore(){
        return preferences.getInt("growScore", 0);
    }

    private void setQualificState(int value) {
        editor.putInt("qualificState", value);
        editor.commit();
    }

    public int getQualificState(){
        return preferences.getInt("qualificState", 0);
    }

    private void setMemberEquityIconList(List<UserBean.MemberEquityIconListBean> memberEquityIconList) {
        // Gson serializes the list into one string key. A null list becomes the JSON text null,
        // which reads back as null.
        Gson gson = new Gson();
        String list = gson.toJson(memberEquityIconList);
        editor.putString("memberEquityIconList", list);
        editor.commit();
    }

    public List<UserBean.MemberEquityIconListBean> getMemberEquityIconList(){
        // When nothing is stored, the empty default makes Gson's fromJson return null, so callers
        // get null rather than an empty list.
        String list = preferences.getString("memberEquityIconList", "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MemberEquityIconListBean items instead of generic maps.
        List<UserBean.MemberEquityIconListBean> memberEquityIconList = gson.fromJson(list,
                new TypeToken<List<UserBean.MemberEquityIconListBean>>() {
                }.getType());
        return memberEquityIconList;
    }

    /**
     * 资源会员权益ICON集合
     */
    private void setResourceEquityIconList(List<UserBean.ResourceEquityIconListBean> resourceEquityIconList) {
        Gson gson = new Gson();
        String list = gson.toJson(resourceEquityIconList);
        editor.putString("resourceEquityIconList", list);
        editor.commit();
    }

    public List<UserBean.ResourceEquityIconListBean> getResourceEquityIconList() {
        // The same JSON round trip as getMemberEquityIconList, with the same null result when the
        // key is empty or was cleared.
        String list = preferences.getString("resourceEquityIconList", "");
        Gson gson = new Gson();
        List<UserBean.ResourceEquityIconListBean> memberEquityIconList = gson.fromJson(list,
                new TypeToken<List<UserBean.ResourceEquityIconListBean>>() {
                }.getType());
        return memberEquityIconList;
    }

    /**
     * 保存登录用户基本信息
     */
    public void saveUserLite(UserBean object) {
        // A lighter save used at login. Unlike updateUser it also stores recommend, registerStatus
        // and address, and it reads the member id through getMemberId.
        setId(object.getId());
        setPhone(object.getPhone());
        setToken(object.getToken());
        setAvatar(object.getAvatar());
        setNickName(object.getNickName());
        setGender(object.getGender());
        setGrade(object.getGrade());
        setMemberId(object.getMemberId());
        setLoginName(object.getLoginName());
        setRecommend(object.getRecommend());
        setRegisterStatus(object.getRegisterStatus());
        setAddress(object.getAddress());
        setUuid(object.getuId());
    }

    /**
     * 保存登录会话信息
     */
    public void saveUserSession(UserBean object) {
        // A session-only save that writes just the token, login name, register status and uuid.
        // All other profile keys keep their earlier values.
        setToken(object.getToken());
        setLoginName(object.getLoginName());
        setRegisterStatus(object.getRegisterStatus());
        setUuid(object.getuId());
    }

    /**
     * 获取用户的所有信息
     */
    public UserBean getUser(){
        // Builds a new bean from the stored keys only. uuid, type, userName, the scores, the
        // member flags, the icon lists, recommend, registerStatus and address are not copied onto
        // it.
        UserBean object = new UserBean();
        object.setGrade(getGrade());
        object.setGender(getGender());
        object.setNickName(getNickName());
        object.setAvatar(getAvatar());
        object.setToken(getToken());
        object.setId(getId());
        object.setPhone(getPhone());
        object.setMemberId(getMemberId());
        object.setEmailStr(getEmailStr());
        object.setPhoneStr(getPhoneStr());
        object.setWeixinNumberContact(getWeixinNumberContact());
        object.setQqNumberContact(getQqNumberContact());
        object.setLocationInfo(getLocationInfo());
        object.setBriefInfo(getBriefInfo());
        object.setBirth(getBirth());
        object.setCity(getCity());
        object.setCounty(getCounty());
        object.setProvince(getProvince());
        object.setAdeptInfo(getAdeptInfo());
        object.setEmail(getEmail());
        object.setLoginName(getLoginName());
        return object;
    }

    /**
     * 判断用户是否已经登录
     */
    public boolean isLoggedIn(){
        // Login is judged by a non-empty token alone; the flag written by setLogin is not
        // consulted. Storing a null token removes the key, so it reads back as empty and counts as
        // logged out.
        return !getToken().equals("") ? true : false;
    }

    /**
     * 存储用户地址
     */
    public void setAddress(String address) {
        // Public, unlike most profile setters, so the address can be changed without a full bean
        // sync.
        editor.putString("address", address);
        editor.commit();
    }

    /**
     * 获取用户地址
     */
    public String getAddress(){
        return preferences.getString("address", "");
    }

    /**
     * 存储推荐人
     */
    public void setRecommend(String recommend) {
        editor.putString("recommend", recommend);
        editor.commit();
    }
    /**
     * 存储注册状态
     */
    public void setRegisterStatus(int registerStatus) {
        // Register status is an int defaulting to 0 when unset, and it is written by both
        // saveUserLite and saveUserSession.
        editor.putInt("registerStatus", registerStatus);
        editor.commit();
    }

    /**
     * 获取推荐人
     */
    public String getRecommend(){
        return preferences.getString("recommend", "");
    }

    /**
     * 获取注册状态
     */
    public int getRegisterStatus(){
        return preferences.getInt("registerStatus", 0);
    }

    /**
     * 存储用户的登录状态
     */
    public void setLogin(boolean isLogin) {
        editor.putBoolean("login", isLogin);
        editor.commit();
    }

    /**
     * 获取用户的id
     */
    public String getId(){
        return preferences.getString("id", "");
    }

    /**
     * 存入用户的id
     */
    public void setId(String id){
        editor.putString("id", id);
        editor.commit();
    }

    /**
     * 获取用户的token
     */
    public String getToken(){
        return preferences.getString("token", "");
    }

    /**
     * 存入用户的token
     */
    public void setToken(String token){
        editor.putString("token", token);
        editor.commit();
    }

    /**
     * 获取用户的头像
     */
    public String getAvatar(){
        return preferences.getString("avatar", "");
    }

    /**
     * 存入用户的头像
     */
    public void setAvatar(String avatar){
        editor.putString("avatar", avatar);
        editor.commit();
    }

    /**
     * 获取用户的用户名
     */
    public String getUserName(){
        // Unlike most getters, userName, nickName, gender and grade default to null, so callers
        // must handle null when the key is absent.
        return preferences.getString("userName", null);
    }

    /**
     * 存入用户的用户名
     */
    public void setUserName(String userName){
        editor.putString("userName", userName);
        editor.commit();
    }

    /**
     * 获取用户的呢称
     */
    public String getNickName(){
        return preferences.getString("nickName", null);
    }

    /**
     * 存入用户的呢称
     */
    public void setNickName(String nickName){
        editor.putString("nickName", nickName);
        editor.commit();
    }

    /**
     * 获取用户的性别
     */
    public String getGender(){
        return preferences.getString("gender", null);
    }

    /**
     * 存入用户的性别
     */
    public void setGender(String gender){
        editor.putString("gender", gender);
        editor.commit();
    }

    /**
     * 获取用户的等级
     */
    public String getGrade(){
        return preferences.getString("grade", null);
    }

    /**
     * 存入用户的等级
     */
    public void setGrade(String grade){
        editor.putString("grade", grade);
        editor.commit();
    }

    /**
     * 得到用户的手机号码
     */
    public String getPhone(){
        return preferences.getString("phone", "");
    }

    /**
     * 存入用户的手机号码
     */
    public void setPhone(String phone){
        editor.putString("phone", phone);
        editor.commit();
    }
    /**
     * 拿到用户的会员id
     */
    public String getMemberId() {
        return preferences.getString("memberId","");
    }

    public void setMemberId(String memberId) {
        editor.putString("memberId", memberId);
        editor.commit();
    }

    /**
     * 获取用户的UUID
     */
    public String getUuid(){
        return preferences.getString("uuid", "");
    }
    /**
     * 设置用户的UUID
     */
    public void setUuid(String uuid) {
        editor.putString("uuid", uuid);
        editor.commit();
    }

    /**
     * CustomerMember and ResourceMember are separate keys from isMember and isResourceMember,
     * which updateUser fills. Only clearUserInfo and these setters write them.
     */
    public int getCustomerMember() {
        return preferences.getInt("CustomerMember",0);
    }

    public void setCustomerMember(int customerMember) {
        editor.putInt("CustomerMember",customerMember);
        editor.commit();
    }

    public int getResourceMember() {
        return preferences.getInt("ResourceMember",0);
    }

    public void setResourceMember(int resourceMember) {
        editor.putInt("ResourceMember",resourceMember);
        editor.commit();
    }

    /**
     * 设置微信token
     */
    public void setAccessToken(String accessToken){
        // The third-party tokens, openid and expiry times below live in the same file, but
        // clearUserInfo does not reset them.
        editor.putString("access_token", accessToken);
        editor.commit();
    }

    /**
     * 设置新浪Token
     */
    public void setSinaAccessToken(String sinaAccessToken) {
        editor.putString("sina_access_token", sinaAccessToken);
        editor.commit();
    }

    /**
     * 获取新浪Token
     */
    public String getSinaAccessToken() {
        return preferences.getString("sina_access_token", "");
    }

    public String getSinaUid() {
        return preferences.getString("sina_uid", "");
    }

    public void setSinaUid(String sina_uid) {
        editor.putString("sina_uid", sina_uid);
        editor.commit();
    }


    /**
     * 获取微信token
     */
    public String getAccessToken(){
        return preferences.getString("access_token", "");
    }


    /**
     * 设置刷新token
     */
    public void setRefeshToken(String refreshToken) {
        // The key is spelled refesh_token, and getRefeshToken reads that exact spelling, so both
        // sides must stay in step.
        editor.putString("refesh_token",refreshToken);
        editor.commit();

    }

    /**
     * 获取刷新token
     */
    public String getRefeshToken() {
        return preferences.getString("refesh_token","");
    }


    /**
     * 设置微信openid
     */
    public void setOpenid(String openid) {
        editor.putString("openid",openid);
        editor.commit();
    }

    /**
     * 获取微信openid
     */
    public String getOpenid() {
        return preferences.getString("openid","");
    }

    /**
     * 设置微信有效期
     */
    public void setWxTime(Long time){
        // putLong takes a primitive, so a null Long throws on unboxing before anything is written.
        editor.putLong("wxTime",time);
        editor.commit();
    }

    /**
     * 获取微信有效期
     */
    public Long getWxTime() {
        // Returns 0 when the key is unset; the primitive is boxed into Long on return.
        return preferences.getLong("wxTime",0);
    }

    /**
     * 设置QQ有效期
     */
    public void setQQTime(Long time){
        editor.putLong("QQTime",time);
        editor.commit();
    }

    /**
     * 获取QQ有效期
     */
    public Long getQQTime() {
        return preferences.getLong("QQTime",0);
    }

    /**
     * 设置微信登录
     */
    public void setWxLogin(boolean isWxLogin){
        editor.putBoolean("wxLogin", isWxLogin);
        editor.commit();
    }
    /**
     * 获取微信登录状态
     */
    public boolean isWxLogin(){
        return preferences.getBoolean("wxLogin", false);
    }


    /**
     * 设置QQ登录
     */
    public void setQQLogin(boolean isQQLogin){
        editor.putBoolean("QQLogin", isQQLogin);
        editor.commit();
    }

    /**
     * 获取QQ登录状态
     */
    public boolean isQQLogin(){
        return preferences.getBoolean("QQLogin", false);
    }

    /**
     * 设置账户余额
     */
    public void setAccountBalance(String accountBalance){
        editor.putString("accountBalance", accountBalance);
        editor.commit();
    }

    /**
     * 获取账户余额
     */
    public String getAccountBalance(){
        return preferences.getString("accountBalance", "");
    }

    /**
     * 设置擅长信息
     */
    private void setAdeptInfo(String adeptInfo) {
        editor.putString("adeptInfo", adeptInfo);
        editor.commit();
    }

    /**
     * 获取擅长信息
     */
    public String getAdeptInfo(){
        return preferences.getString("adeptInfo", "");
    }

    /**
     * 设置省份
     */
    private void setProvince(String province) {
        editor.putString("province", province);
        editor.commit();
    }

    /**
     * 获取省份
     */
    public String getProvince(){
        return preferences.getString("province", "");
    }

    /**
     * 设置区域/县
     */
    private void setCounty(String county) {
        editor.putString("county", county);
        editor.commit();
    }

    /**
     * 获取区域/县
     */
    public String getCounty(){
        return preferences.getString("county", "");
    }

    /**
     * 设置城市
     */
    private void setCity(String city) {
        editor.putString("city", city);
        editor.commit();
    }

    /**
     * 获取城市
     */
    public String getCity(){
        return preferences.getString("city", "");
    }

    /**
     * 设置生日
     */
    private void setBirth(String birth) {
        editor.putString("birth", birth);
        editor.commit();
    }

    /**
     * 获取生日
     */
    public String getBirth(){
        return preferences.getString("birth", "");
    }

    /**
     * 设置简介
     */
    private void setBriefInfo(String briefInfo) {
        editor.putString("briefInfo", briefInfo);
        editor.commit();
    }

    /**
     * 获取简介
     */
    public String getBriefInfo(){
        return preferences.getString("briefInfo", "");
    }

    /**
     * 设置地址
     */
    private void setLocationInfo(String locationInfo) {
        editor.putString("locationInfo", locationInfo);
        editor.commit();
    }

    /**
     * 获取地址信息
     */
    public String getLocationInfo(){
        return preferences.getString("locationInfo", "");
    }

    /**
     * 设置qq号码
     */
    private void setQqNumberContact(String qqNumberContact) {
        editor.putString("qqNumberContact", qqNumberContact);
        editor.commit();
    }

    /**
     * 拿到QQ号码
     */
    public String getQqNumberContact(){
        return preferences.getString("qqNumberContact", "");
    }

    /**
     * 设置微信号码
     */
    private void setWeixinNumberContact(String weixinNumberContact) {
        editor.putString("weixinNumberContact", weixinNumberContact);
        editor.commit();
    }

    /**
     * 拿到微信号码
     */
    public String getWeixinNumberContact(){
        return preferences.getString("weixinNumberContact", "");
    }

    /**
     * 设置联系电话
     */
    private void setPhoneStr(String phoneStr) {
        editor.putString("phoneStr", phoneStr);
        editor.commit();
    }

    /**
     * 获取联系电话
     */
    public String getPhoneStr(){
        return preferences.getString("phoneStr", "");
    }

    /**
     * 设置邮箱
     */
    private void setEmail(String email) {
        editor.putString("email", email);
        editor.commit();
    }

    /**
     * 获取邮箱
     */
    public String getEmail(){
        return preferences.getString("email", "");
    }

    /**
     * 设置邮箱状态
     */
    private void setEmailStr(String emailStr) {
        editor.putString("emailStr", emailStr);
        editor.commit();
    }

    /**
     * 获取邮箱状态
     */
    public String getEmailStr(){
        return preferences.getString("emailStr", "");
    }

    /**
     * 设置用户名/登录名称
     */
    private void setLoginName(String loginName) {
        editor.putString("loginName", loginName);
        editor.commit();
    }

    /**
     * 获取推送clientid
     */
    public String getClientId() {
        return preferences.getString("clientId","");
    }

    public void setClientId(String clientId) {
        editor.putString("clientId", clientId);
        editor.commit();
    }

    public String getLoginName(){
        return preferences.getString("loginName", "");
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo(){
        // Dropping the singleton first makes the next getInstance build a new object over the same
        // file. This object still holds its editor and finishes the reset below.
        instance = null;
        // editor is null only for an object made by the no-arg constructor; in that case nothing
        // is cleared.
        if(editor != null){
            // Each reset commits on its own. Keys not listed here, including uuid, userName,
            // recommend, registerStatus, address and the third-party tokens, keep their stored
            // values.
            setLogin(false);
            setWxLogin(false);
            setQQLogin(false);
            setPhone("");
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
            setQqNumberContact("");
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
            // The push client id is cleared along with the profile, so it must be set again after
            // the next login.
            setClientId("");
            setCertificState(0);
            setGrowScore(0);
            setIntegrityScore(0);
            setIsMember(0);
            setIsResourceMember(0);
            // Passing null stores the JSON text null, so both list getters return null afterwards.
            setMemberEquityIconList(null);
            setResourceEquityIconList(null);
            setType("");
        }
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        // Both version helpers dereference the returned PackageInfo directly, so they depend on
        // getPackageInfo2 finding this app's own package.
        return getPackageInfo2(context).versionName;

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context ctx) {
        return getPackageInfo2(ctx).versionCode;
    }

    /**
     * 获取设备型号 如Galaxy Nexus
     *
     * @return 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission and throws
        // SecurityException without it. On newer systems it throws for ordinary apps, and null is returned.
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion() {
        // RELEASE is the user-visible version string, not the integer API level held in SDK_INT.
        return Build.VERSION.RELEASE;
    }


    /**
     * Looks up this app's own package by name. The GET_CONFIGURATIONS flag adds configuration data
     * that the two version helpers do not read.
     */
    private static PackageInfo getPackageInfo2(Context context) {

        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            // The failure is logged through the app logger and not rethrown, so the method falls
            // through to return the still-null pi.
            AppContext.logger().e(e.toString());
        }

        return pi;
    }

}
