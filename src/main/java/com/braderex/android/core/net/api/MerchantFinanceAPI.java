/*
 * Requests merchant income statistics for an optional date range, and the merchant's financial
 * information. Both go through the inherited request method on a lazily created shared instance.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.FinancialInformationReq;
import com.braderex.android.core.net.api.req.IcomeStatisticsReq;
import com.braderex.android.core.net.api.resp.FinancialInformationResp;
import com.braderex.android.core.net.api.resp.IcomeStatisticsResp;

/**
 * 商户中心的财务Api
 */
public class MerchantFinanceAPI extends BaseAPI {

    public static MerchantFinanceAPI instance;

    private MerchantFinanceAPI(Context context) {
        super(context);
    }

    public static MerchantFinanceAPI getInstance(Context context) {
        if (null == instance) {
            instance = new MerchantFinanceAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 收入统计
     * @param startDate
     * @param endDate
     * @param listener
     */
    public void getIcomeStatistics(long startDate, long endDate, APIListener<IcomeStatisticsResp>
            listener) {
        IcomeStatisticsReq req = new IcomeStatisticsReq();
        // A value of 0 means no bound and leaves the start or end field at the request's default.
        // Passing 0 and 0 therefore sends the request with neither date set. Dates are long values
        // passed through unconverted.
        if (startDate != 0)
            req.startDate = startDate;
        if (endDate != 0)
            req.endDate = endDate;
        request(req, listener, IcomeStatisticsResp.class);
    }

    /**
     * 财务信息
     * @param listener
     */
    public void getFinancialInformation(APIListener<FinancialInformationResp> listener) {
        FinancialInformationReq req = new FinancialInformationReq();
        request(req, listener, FinancialInformationResp.class);
    }


}
