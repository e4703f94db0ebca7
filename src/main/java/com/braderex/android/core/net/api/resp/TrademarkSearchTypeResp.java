package com.braderex.android.core.net.api.resp;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 商标查询方式(searchType: 键 -> 名称)
 */
public class TrademarkSearchTypeResp extends BaseResp<HashMap<String, LinkedHashMap<String, String>>> {
}
