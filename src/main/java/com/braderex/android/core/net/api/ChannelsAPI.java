/*
 * Singleton gateway for channel landing pages: each method builds one request object, fills the
 * few fields it needs, and passes it with its response class to the inherited request method,
 * which delivers the result to the listener. Most requests carry no fields of their own;
 * getChannelItem sends a pageCode and getBrandInfo an fTMID value. getInstance creates the
 * instance once and afterwards only swaps in the newest context.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.BrandInfoReq;
import com.braderex.android.core.net.api.req.ChannelItemReq;
import com.braderex.android.core.net.api.req.CopyrightLandReq;
import com.braderex.android.core.net.api.req.DomainLandReq;
import com.braderex.android.core.net.api.req.DrawingLandReq;
import com.braderex.android.core.net.api.req.EquipmentLandReq;
import com.braderex.android.core.net.api.req.MemberServiceLandReq;
import com.braderex.android.core.net.api.req.PatentLandReq;
import com.braderex.android.core.net.api.req.ResourceMemServiceLandReq;
import com.braderex.android.core.net.api.req.RevenueLandReq;
import com.braderex.android.core.net.api.req.SpecialistLandReq;
import com.braderex.android.core.net.api.req.TechnologyLandReq;
import com.braderex.android.core.net.api.req.TradMarkLandReq;
import com.braderex.android.core.net.api.resp.BrandInfoResp;
import com.braderex.android.core.net.api.resp.ChannelItemResp;
import com.braderex.android.core.net.api.resp.CopyrightLandResp;
import com.braderex.android.core.net.api.resp.DomainLandResp;
import com.braderex.android.core.net.api.resp.DrawingLandResp;
import com.braderex.android.core.net.api.resp.EquipmentLandResp;
import com.braderex.android.core.net.api.resp.MemBerServiceLandResp;
import com.braderex.android.core.net.api.resp.PatentLandResp;
import com.braderex.android.core.net.api.resp.RevenueLandResp;
import com.braderex.android.core.net.api.resp.SpecialistLandResp;
import com.braderex.android.core.net.api.resp.TechnologyLandResp;
import com.braderex.android.core.net.api.resp.TradMarkLandResp;

public class ChannelsAPI extends BaseAPI{

    private ChannelsAPI(Context context) {
        super(context);
    }

    /**
     * Public and static, so it can be read or reset directly without going through getInstance.
     */
    public static ChannelsAPI instance;

    public static ChannelsAPI getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelsAPI(context);
        } else {
            // The cached instance is reused and only its context is replaced, so requests run
            // against the latest caller's context.
            instance.context = context;
        }
        return instance;
    }

    public void getChannelItem(int pageCode, APIListener<ChannelItemResp> callback) {
        ChannelItemReq req = new ChannelItemReq();
        // pageCode is copied as given, with no range check.
        req.pageCode = pageCode;
        request(req, callback, ChannelItemResp.class);
    }

    /**
     * 商标频道接口
     */
    public void getTradMarkLand(APIListener<TradMarkLandResp> callback) {
        TradMarkLandReq req = new TradMarkLandReq();
        // No fields are set, so the request's own defaults are sent and the reply is parsed into
        // TradMarkLandResp.
        request(req, callback, TradMarkLandResp.class);
    }

    /**
     * 专利频道
     *
     * @param callback
     */
    public void getPatentLand(APIListener<PatentLandResp> callback) {
        PatentLandReq req = new PatentLandReq();
        // Sent with default fields; the callback receives a PatentLandResp.
        request(req, callback, PatentLandResp.class);
    }
    /**
     * 版权频道
     *
     * @param callback
     */
    public void getCopyrightLand(APIListener<CopyrightLandResp> callback) {
        CopyrightLandReq req = new CopyrightLandReq();
        request(req, callback, CopyrightLandResp.class);
    }
    /**
     * 域名频道
     *
     * @param callback
     */
    public void getDomainLand(APIListener<DomainLandResp> callback) {
        DomainLandReq req = new DomainLandReq();
        // Carries no arguments; the result type is DomainLandResp.
        request(req, callback, DomainLandResp.class);
    }
    /**
     * 技术频道
     *
     * @param callback
     */
    public void getTechnologyLand(APIListener<TechnologyLandResp> callback) {
        TechnologyLandReq req = new TechnologyLandReq();
        // Default request; the listener gets a TechnologyLandResp.
        request(req, callback, TechnologyLandResp.class);
    }
    /**
     * 收益频道
     *
     * @param callback
     */
    public void getRevenueLand(APIListener<RevenueLandResp> callback) {
        RevenueLandReq req = new RevenueLandReq();
        // Nothing is filled in before sending; the reply becomes a RevenueLandResp.
        request(req, callback, RevenueLandResp.class);
    }

    /**
     * 服务频道
     * @param callback
     */
    public void getSpecialistLand(APIListener<SpecialistLandResp> callback) {
        SpecialistLandReq req = new SpecialistLandReq();
        // Sent unchanged from construction and parsed as SpecialistLandResp.
        request(req, callback, SpecialistLandResp.class);
    }

    public void getEquipmentLand(APIListener<EquipmentLandResp> callback) {
        EquipmentLandReq req = new EquipmentLandReq();
        // No parameters are set; the reply is parsed as EquipmentLandResp.
        request(req, callback, EquipmentLandResp.class);
    }
    /**
     * 图纸下单
     * @param callback
     */
    public void getDrawingLand(APIListener<DrawingLandResp> callback) {
        DrawingLandReq req = new DrawingLandReq();
        // Default request; the response class is DrawingLandResp.
        request(req, callback, DrawingLandResp.class);
    }
    /**
     * 综合会员服务
     * @param callback
     */
    public void getMemberServiceLand(APIListener<MemBerServiceLandResp> callback) {
        MemberServiceLandReq req = new MemberServiceLandReq();
        // An empty request whose reply is parsed as MemBerServiceLandResp.
        request(req, callback, MemBerServiceLandResp.class);
    }
    /**
     * 资源会员权益
     * @param callback
     */
    public void getResourceMemServiceLand(APIListener<MemBerServiceLandResp> callback) {
        ResourceMemServiceLandReq req = new ResourceMemServiceLandReq();
        // Reuses MemBerServiceLandResp, the same reply type as getMemberServiceLand, even though
        // the request class differs.
        request(req, callback, MemBerServiceLandResp.class);
    }
    /**
     * 商标品牌详情
     * @param callback
     */
    public void getBrandInfo(String fTMID,APIListener<BrandInfoResp> callback) {
        BrandInfoReq req = new BrandInfoReq();
        // fTMID is the only field set and goes into the request as given.
        req.fTMID = fTMID;
        request(req, callback, BrandInfoResp.class);
    }


}
