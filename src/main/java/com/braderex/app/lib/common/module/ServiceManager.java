/*
 * Hands out the app's per-feature Retrofit service interfaces through static getters. Each getter
 * asks AppContext's repository manager to obtain a service for one interface class and returns it.
 * No state is kept here, so whether repeated calls share one object is decided by
 * obtainRetrofitService.
 */
package com.braderex.app.lib.common.module;

import com.braderex.app.lib.common.module.boot.BootModuleApi;
import com.braderex.app.lib.common.module.content.ContentModuleApi;
import com.braderex.app.lib.common.module.demand.DemandModuleApi;
import com.braderex.app.lib.common.module.im.ImModuleApi;
import com.braderex.app.lib.common.module.login.LoginModuleApi;
import com.braderex.app.lib.common.module.main.MainModuleApi;
import com.braderex.app.lib.common.module.mall.MallModuleApi;
import com.braderex.app.lib.common.module.map.MapModuleApi;
import com.braderex.app.lib.common.module.message.MsgModuleApi;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.patent.PatentModuleApi;
import com.braderex.app.lib.common.module.pay.PayModuleApi;
import com.braderex.app.lib.common.module.search.SearchModuleApi;
import com.braderex.common.basic.AppContext;

public class ServiceManager {

    /**
     * Every getter has this shape, and the only difference is the class literal, which sets the
     * interface type of the returned service. Adding a module means adding one more getter like
     * this with the new interface's class.
     */
    public static LoginModuleApi getLoginModule() {
        return AppContext.repositoryManager().obtainRetrofitService(LoginModuleApi.class);
    }

    public static MainModuleApi getMainModule() {
        return AppContext.repositoryManager().obtainRetrofitService(MainModuleApi.class);
    }

    public static MsgModuleApi getMsgModule() {
        return AppContext.repositoryManager().obtainRetrofitService(MsgModuleApi.class);
    }

    public static MineModuleApi getMineModule() {
        return AppContext.repositoryManager().obtainRetrofitService(MineModuleApi.class);
    }

    public static MapModuleApi getMapModule() {
        return AppContext.repositoryManager().obtainRetrofitService(MapModuleApi.class);
    }

    public static SearchModuleApi getSearchModule() {
        return AppContext.repositoryManager().obtainRetrofitService(SearchModuleApi.class);
    }

    public static BootModuleApi getBootModule() {
        return AppContext.repositoryManager().obtainRetrofitService(BootModuleApi.class);
    }

    public static ContentModuleApi getContentModule() {
        return AppContext.repositoryManager().obtainRetrofitService(ContentModuleApi.class);
    }

    public static MallModuleApi getMallModule() {
        return AppContext.repositoryManager().obtainRetrofitService(MallModuleApi.class);
    }

    public static PayModuleApi getPayModule() {
        return AppContext.repositoryManager().obtainRetrofitService(PayModuleApi.class);
    }
    public static DemandModuleApi getDemandModule(){
        return AppContext.repositoryManager().obtainRetrofitService(DemandModuleApi.class);
    }

    public static ImModuleApi getImModule(){
        return AppContext.repositoryManager().obtainRetrofitService(ImModuleApi.class);
    }

    /**
     * This getter works like the others. Caching, if any, and failure on an unknown interface are
     * both handled inside obtainRetrofitService.
     */
    public static PatentModuleApi getPatentModule(){
        return AppContext.repositoryManager().obtainRetrofitService(PatentModuleApi.class);
    }
}
