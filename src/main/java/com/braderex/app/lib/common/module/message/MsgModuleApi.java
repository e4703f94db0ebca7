/*
 * Declares the Retrofit endpoints for the message module's notifications and chat messages. Each
 * call returns an RxJava Observable that emits the server's HttpRespResult wrapper around the
 * typed payload. The calls without parameters post an empty body. The FormUrlEncoded calls send
 * every entry of the caller's map as a form field, so the map keys must match the field names the
 * server expects, and Retrofit rejects a map that holds a null value.
 */
package com.braderex.app.lib.common.module.message;

import com.braderex.app.lib.common.module.message.bean.ChatBean;
import com.braderex.app.lib.common.module.message.bean.ChatItemContent;
import com.braderex.app.lib.common.module.message.bean.MessageBean;
import com.braderex.app.lib.common.module.message.bean.SysMsg;
import com.braderex.app.lib.pub.http.result.HttpRespResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MsgModuleApi {

    /**
     * 通知列表
     */
    @POST("openapi/V1/memberapi/notify")
    Observable<HttpRespResult<List<MessageBean>>> fetchNotifyList();

    /**
     * 通知消息详情聊天内容列表
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/notifyDetail")
    Observable<HttpRespResult<List<ChatItemContent>>> fetchNotifyDetail(@FieldMap Map<String, Object> params);

    /**
     * 未读消息列表
     */
    @POST("openapi/V1/memberapi/noReadMessage")
    Observable<HttpRespResult<List<ChatBean>>> fetchUnreadMessages();

    /**
     * 通知回复接口
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/notifyReply")
    Observable<HttpRespResult<Object>> replyNotify(@FieldMap Map<String, Object> params);

    /**
     * 获取最新系统消息
     */
    @POST("openapi/V1/memberapi/newNotify")
    Observable<HttpRespResult<List<SysMsg>>> fetchNewNotify();

    /**
     * Deletes messages using the fields in the caller's map. The payload is typed as Object, as it
     * is in replyNotify, so only the HttpRespResult wrapper carries a usable result.
     */
    @FormUrlEncoded
    @POST("openapi/V1/memberapi/delMessage")
    Observable<HttpRespResult<Object>> deleteMessage(@FieldMap Map<String, Object> params);
}
