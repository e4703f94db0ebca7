/*
 * Builds paged goods-search requests and passes them to the shared HTTP helper. A caller picks one
 * of the sixteen-character category codes below, a sort mode, an optional price ordering and a
 * page number. Either getData overload wraps the category into a small JSON string, adds keyword,
 * orderBy, pageNo and pageSize, and posts the map to the searchGoods path, handing over a
 * BeanCallback typed for GoodsListBean. The only per-instance state is the fixed page size, so one
 * helper can serve any number of calls in any order. Two large constant strings hold complete
 * sample page documents in JSON.
 */
package com.braderex.app.serviceshop.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.app.utils.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no connection, cache or result of its own. Each getData call builds fresh maps and a fresh
 * Gson, so calls on one instance share only the final pageSize and the static strings, and none
 * can see another's parameters. Nothing has to be called before getData except the constructor,
 * and the order in which the two overloads are used does not matter.
 */
public class GoodsHelper {

    /**
     * Category codes for the type_num argument. Each is written verbatim as the value of the
     * "type" key inside conditionsJson, so the exact sixteen-character text, leading zeros
     * included, is what leaves the device. Held as strings because a numeric type would drop the
     * leading zeros, so 0001000100010001 read as a number would come back as 1000100010001.
     */
    public static final String TYPE_EQUIPMENT_LABORATORY = "0001000100010001";
    /**
     * Shares its first twelve characters with the codes just above and below it and differs only
     * in the final four. The blank lines in this block separate constants by such shared prefixes;
     * the grouping exists only in the text of the values, not in any enum or nested type.
     */
    public static final String TYPE_EXPERT = "0001000100010002";
    /**
     * getData never checks type_num against these constants, so a string missing from this list, a
     * misspelled code or an empty string is sent unchanged and any mismatch shows up only in what
     * the server returns through the callback.
     */
    public static final String TYPE_PICTURE = "0001000100010003";

    /**
     * Second group, with its own twelve-character prefix. Because codes are plain strings, code
     * elsewhere that compares a category taken from a bean or an Intent with one of these must use
     * equals, not ==, since only literals are guaranteed to be the same interned object.
     */
    public static final String TYPE_TRADEMARK_TRANSACTION = "0001000100030001";
    /**
     * Like every code here, this is a public static final String with a literal value, which Java
     * treats as a compile-time constant and copies into each class that references it. Changing
     * the value therefore requires recompiling the callers too, or they keep sending the old text.
     */
    public static final String TYPE_PATENT_TRANSACTION = "0001000100030002";
    /**
     * Nothing in this class ties a code to a label or a screen; the only use shown here is as the
     * type condition of the search, so the mapping from code to displayed category lives with
     * whoever calls getData.
     */
    public static final String TYPE_TECHNOLOGY = "0001000100030003";
    /**
     * This group holds four codes while the first holds three; nothing in the class depends on how
     * many codes a group has or on any code being present.
     */
    public static final String TYPE_DOMAIN = "0001000100030004";

    /**
     * Third group. Passing this or any other code to either overload yields conditionsJson of the
     * form {"type":"<code>"}; for instance TYPE_TRADEMARK_REGIST produces the text
     * {"type":"0001000100040001"}.
     */
    public static final String TYPE_TRADEMARK_REGIST = "0001000100040001";
    /**
     * Codes in a group differ only in the last four characters, numbered upward from 0001 within
     * the group, so a new entry would continue that numbering only if the server defines such a
     * code.
     */
    public static final String TYPE_PATENT_APPLY = "0001000100040002";
    public static final String TYPE_COPYRIGHT = "0001000100040003";
    /**
     * Last code of the third group; the first three groups together hold eleven codes.
     */
    public static final String TYPE_SCIENCE_PROJECT = "0001000100040004";

    /**
     * Fourth group. Its value differs from all the others already in the second block of four
     * characters, which in the first three groups is always 0001.
     */
    public static final String TYPE_BUSINESS_REGIST = "0001000200020001";
    /**
     * Same treatment as every other code: copied untouched into the "type" condition, with no
     * mapping, validation or transformation in this class.
     */
    public static final String TYPE_TAX = "0001000200020002";
    /**
     * Final code; across the four groups the class defines fourteen category codes in total.
     */
    public static final String TYPE_LAW_SERVICE = "0001000200020003";

    /**
     * Candidate values for priceSort, each a column name followed by a direction word. They reach
     * orderBy only when sort is 2, and only if the caller passes one of them; getData never reads
     * these two fields itself. Unlike the category codes they are not final.
     */
    public static String BUG_PRICE_ASC = "bug_price asc";
    /**
     * Descending counterpart of the ascending ordering; the two differ only in the word after the
     * space. The text is sent exactly as stored, so its spelling, the column name and the single
     * space must match what the search accepts, since no code here adjusts it.
     */
    public static String BUG_PRICE_DESC = "bug_price desc";
    /**
     * The one ordering chosen inside this class, used when sort is 1. Being static and not final,
     * it is read afresh at each call, so an assignment to it anywhere in the program changes the
     * orderBy of every later sort-1 request from every GoodsHelper instance.
     */
    public static String BUY_COUNT_DESC = "buy_count desc";

    /**
     * Results requested per page, sent as pageSize with every request. Final and set only in the
     * constructor, so an instance keeps one value for its whole lifetime and both overloads always
     * agree on it.
     */
    private final int pageSize;

    /**
     * The only constructor and it takes no arguments, so there is no way to request a different
     * page size without changing the value assigned here.
     */
    public GoodsHelper() {

        // Fixed at 10. With page 3 a request carries pageNo 3 and pageSize 10; how pageNo turns
        // into an offset, and whether the first page is 0 or 1, is not computed in this class, so
        // callers must use the numbering the search endpoint expects.
        pageSize = 10;
    }

    /**
     * Searches one category with no keyword and returns nothing; whatever comes back is reachable
     * only through beanCallback. sort selects the ordering: 0 sends an empty orderBy, 1 sends
     * descending buy_count, 2 sends priceSort as given, and any other value behaves like 0.
     * priceSort is ignored unless sort is 2, and context is only handed on to OkHttpUtil. For
     * example type_num TYPE_TAX, sort 2, priceSort BUG_PRICE_DESC, page 1 sends type
     * 0001000200020002 inside conditionsJson, keyword "", orderBy "bug_price desc", pageNo 1 and
     * pageSize 10.
     */
    public void getData(String type_num, int sort, String priceSort, int page, Context context, final BeanCallback<GoodsListBean> beanCallback) {
        // Top-level request parameters. Values are typed Object because pageNo and pageSize go in
        // as boxed Integer while the rest are strings. A HashMap keeps no defined key order, so
        // nothing downstream may rely on the order in which parameters are added.
        Map<String, Object> params = new HashMap<>();
        // Separate inner map used only to build conditionsJson. Keeping filter conditions apart
        // lets them travel as one JSON text while keyword, orderBy and the paging values stay
        // individual top-level fields.
        Map<String, String> paramsMap = new HashMap<>();
        // The key "type" is the only condition ever added, so a further filter would have to be
        // put into this map before the toJson call below to reach the request.
        paramsMap.put("type", type_num);
        // A new Gson with default settings for each call; it keeps nothing between requests, so
        // concurrent calls do not share a serializer.
        Gson gson = new Gson();
        // Serialises the one-entry map into JSON text; TYPE_EXPERT, for instance, becomes
        // {"type":"0001000100010002"}. This must run after every condition has been put into
        // paramsMap, because entries added afterwards would never appear in the string.
        String paramsSring = gson.toJson(paramsMap);
        // Stored as a string value, so the conditions travel as JSON text nested inside one
        // parameter rather than as separate fields, and the receiving side has to parse that text
        // a second time.
        params.put("conditionsJson", paramsSring);
        // This overload never filters by keyword, yet it still sends the key with an empty string,
        // so its request carries the same keys as the keyword overload called with an empty
        // keyword.
        params.put("keyword", "");
        // Maps the sort mode to orderBy. Every branch puts a value, so orderBy is always present
        // in the request, and the empty string is what goes out whenever no ordering is chosen.
        if (sort == 0) {
            // Mode 0 sends an empty orderBy even if priceSort holds a value, so a price ordering
            // chosen while sort is still 0 has no effect.
            params.put("orderBy", "");
        } else if (sort == 1) {
            // Mode 1 ignores priceSort entirely and reads BUY_COUNT_DESC at this moment, which
            // normally gives orderBy "buy_count desc".
            params.put("orderBy", BUY_COUNT_DESC);
        } else if (sort == 2) {
            // Mode 2 is the only branch that uses priceSort, and it copies the value without a
            // check: BUG_PRICE_ASC gives orderBy "bug_price asc", while null or arbitrary text is
            // put into the map exactly as passed.
            params.put("orderBy", priceSort);
        } else {
            // Any mode other than 0, 1 or 2, such as -1 or 5, falls through to here and sends an
            // empty orderBy instead of throwing, so an unexpected mode silently yields the default
            // order.
            params.put("orderBy", "");
        }
        // The page number is sent as given, with no range check; 0 or a negative number goes out
        // unchanged, and the int is autoboxed to Integer for the Object-valued map.
        params.put("pageNo", page);
        // Read from the instance field, so every request from this helper asks for pages of 10
        // regardless of category, keyword or sort mode.
        params.put("pageSize", pageSize);

        // Builds and starts the POST in one chain: postByToken takes the context, the relative
        // path and the finished map, build() turns that into a request, and execute hands
        // beanCallback over for the reply, whose expected result type is GoodsListBean. The map
        // has to be complete before this call because nothing is added to it afterwards.
        OkHttpUtil.postByToken(context, "openapi/v1/searchapi/searchGoods", params).build()
                .execute(beanCallback);
    }

    /**
     * Same search as the overload without a keyword, but with a caller-supplied keyword. Every
     * other parameter is built identically, so a change to the sort mapping, the condition map,
     * the path or the page size in one overload has to be made in the other as well, or the two
     * kinds of search drift apart. Called with keyword "", it sends exactly the same keys and
     * values as the first overload given the same remaining arguments.
     */
    public void getData(String type_num, int sort, String priceSort, String keyword, int page, Context context, final BeanCallback<GoodsListBean> beanCallback) {
        // Fresh map per call, as in the first overload; no parameters persist between searches, so
        // a keyword from one call can never leak into the next.
        Map<String, Object> params = new HashMap<>();
        // The keyword stays out of this inner map: it is a separate top-level parameter, and only
        // the category goes into conditionsJson.
        Map<String, String> paramsMap = new HashMap<>();
        // Category filter built exactly as in the keyword-less search, so the same type_num
        // produces the same conditionsJson text in both overloads.
        paramsMap.put("type", type_num);
        // Default Gson settings, matching the first overload, so the condition text is formatted
        // the same way whichever overload is used.
        Gson gson = new Gson();
        // Serialised before the keyword is added, which has no effect on the result because the
        // keyword goes into params, not into paramsMap.
        String paramsSring = gson.toJson(paramsMap);
        // conditionsJson carries only the category here too; keyword and category are two
        // independent filters in the same request.
        params.put("conditionsJson", paramsSring);
        // The one line that differs from the first overload: the keyword goes in exactly as
        // passed, with no trimming, lower-casing or null check, so "  lamp " is sent with its
        // spaces.
        params.put("keyword", keyword);
        // Same mode table as the first overload: 0 and any unknown value give an empty orderBy, 1
        // gives descending buy_count, 2 gives priceSort.
        if (sort == 0) {
            // As before, an empty orderBy is sent rather than leaving the key out, so the
            // parameter set stays the same for every mode.
            params.put("orderBy", "");
        } else if (sort == 1) {
            // Reads the shared static field at call time, exactly as the keyword-less overload
            // does, so both follow any reassignment of it.
            params.put("orderBy", BUY_COUNT_DESC);
        } else if (sort == 2) {
            // priceSort matters only in this branch; with sort 2, keyword "lamp" and
            // BUG_PRICE_DESC, the request carries both keyword "lamp" and orderBy "bug_price desc"
            // alongside the category condition.
            params.put("orderBy", priceSort);
        } else {
            // Unknown modes fall back to no ordering here as well, so both overloads answer a bad
            // mode the same way.
            params.put("orderBy", "");
        }
        // Paging values go in last; their position in the code has no effect on the request, since
        // the HashMap keeps no insertion order.
        params.put("pageNo", page);
        // Same per-instance page size as the other overload, so switching between keyword and
        // category searches never changes how many results a page asks for.
        params.put("pageSize", pageSize);

        // Same endpoint and callback type as the first overload, so keyword searches and plain
        // category browsing share one server path and one result bean.
        OkHttpUtil.postByToken(context, "openapi/v1/searchapi/searchGoods", params).build()
                .execute(beanCallback);
    }

    /**
     * Complete sample document held as one Java string. Every part is a literal, so the compiler
     * joins the concatenation into a single constant and no work happens at run time. The top
     * level has data, message and code 200; data describes one shop page with colours, navigation
     * entries, a banner and a moudlelist of modules, each filling some of adlist, taglist or
     * reslist and leaving the rest null. Field names such as moudlelist and tag_list appear
     * exactly as in the data, so a Gson type reading it would need fields with those exact names.
     */
    public static final String testJson2 = "{\n" +
            "  \"data\": {\n" +
            "    \"isself\": 0,\n" +
            "    \"mallid\": 17800,\n" +
            "    \"navigawordbackc\": \"FF9400\",\n" +
            "    \"mallurl\": \"http://shop.example/store-b\",\n" +
            "    \"screen\": 1,\n" +
            "    \"banner\": {\n" +
            "      \"id\": 25883,\n" +
            "      \"title\": null,\n" +
            "      \"titlestat\": \"0\",\n" +
            "      \"gaps\": \"1\",\n" +
            "      \"sortid\": 1,\n" +
            "      \"type\": \"8\",\n" +
            "      \"css\": \"000\",\n" +
            "      \"disabled\": \"1\",\n" +
            "      \"adlist\": [\n" +
            "        {\n" +
            "          \"id\": 18111,\n" +
            "          \"width\": null,\n" +
            "          \"height\": null,\n" +
            "          \"position\": null,\n" +
            "          \"elementname\": \"\",\n" +
            "          \"adlist\": [\n" +
            "            {\n" +
            "              \"id\": 19676,\n" +
            "              \"name\": \"\",\n" +
            "              \"imgid\": 22552,\n" +
            "              \"imgpath\": \"\",\n" +
            "              \"link\": \"\",\n" +
            "              \"sortid\": 1\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ],\n" +
            "      \"taglist\": null,\n" +
            "      \"reslist\": null,\n" +
            "      \"iswidescreen\": 1,\n" +
            "      \"defaultshow\": 1\n" +
            "    },\n" +
            "    \"navigabackcolor\": \"3B3B3B\",\n" +
            "    \"pageid\": 30283,\n" +
            "    \"type\": \"1\",\n" +
            "    \"pagecss\": null,\n" +
            "    \"navigaheight\": 50,\n" +
            "    \"navigaspanstr\": \"height:20px;line-height:20px;margin-top:15px;border-right: 1px none rgba(255,255,255,.5);\",\n" +
            "    \"mallname\": \"示例店主\",\n" +
            "    \"navigaseparator\": \"none\",\n" +
            "    \"navigahrefstr\": \"height: 50px;font-size: 16px;color:#FFFFFF;\",\n" +
            "    \"navigawordcolor\": \"FFFFFF\",\n" +
            "    \"pageurl\": \"http://shop.example/store-b\",\n" +
            "    \"navigalist\": [\n" +
            "      {\n" +
            "        \"id\": 30283,\n" +
            "        \"name\": \"首页\",\n" +
            "        \"link\": \"/store-b\",\n" +
            "        \"sortid\": 1,\n" +
            "        \"opentype\": \"1\",\n" +
            "        \"type\": \"1\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"tagid\": null,\n" +
            "        \"tag_list\": null\n" +
            "      }\n" +
            "    ],\n" +
            "    \"pagename\": \"首页\",\n" +
            "    \"memberid\": \"116918052\",\n" +
            "    \"moudlelist\": [\n" +
            "      {\n" +
            "        \"id\": 25884,\n" +
            "        \"title\": \"轮播广告\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 10,\n" +
            "        \"type\": \"1\",\n" +
            "        \"css\": \"001\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 18112,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": null,\n" +
            "            \"elementname\": \"\",\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 19684,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22560,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7GSAZjgqAAZXFlM2ku8383.png\",\n" +
            "                \"link\": \"http://shop.example/store-b\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19685,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22561,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7GSAZjgqAAZXFlM2ku8383.png\",\n" +
            "                \"link\": \"http://shop.example/store-b\",\n" +
            "                \"sortid\": 1\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25885,\n" +
            "        \"title\": \"纯商品测试1\",\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 11,\n" +
            "        \"type\": \"2\",\n" +
            "        \"css\": \"001\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 17134,\n" +
            "            \"tagname\": \"\",\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": 1,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": [\n" +
            "              {\n" +
            "                \"id\": 20049020,\n" +
            "                \"goodsname\": \"专利-1\",\n" +
            "                \"price\": 1100002,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/20161129/29113827_hhabsusb.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86703,\n" +
            "                \"goodslink\": \"http://mall.example/item0120049020.html\",\n" +
            "                \"goodsdesc\": \"索尼Xperia Z3是本月最新发布的旗舰级安卓手机，与三星GALAXY Note4和苹果iPhone 6 Plus一样，同属于2014年豪华手机俱乐部的阵容。作为一部标杆“敢不同”口号的旗舰手机，笔者在第一时间见到这款手机，就重新燃起了对索尼 Xperia系列手机的探索欲望，如何能让读者与我一起发现索尼Xperia Z3的与众不同，成为这一周以来最重要的事情。\",\n" +
            "                \"type\": \"01\",\n" +
            "                \"domainsuffix\": null\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 20049023,\n" +
            "                \"goodsname\": \"专利-4\",\n" +
            "                \"price\": 120003200.78,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/20161129/29113827_n1zvcpq9.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86704,\n" +
            "                \"goodslink\": \"http://mall.example/item0120049023.html\",\n" +
            "                \"goodsdesc\": \"索尼Xperia Z3是本月最新发布的旗舰级安卓手机，与三星GALAXY Note4和苹果iPhone 6 Plus一样，同属于2014年豪华手机俱乐部的阵容。作为一部标杆“敢不同”口号的旗舰手机，笔者在第一时间见到这款手机，就重新燃起了对索尼 Xperia系列手机的探索欲望，如何能让读者与我一起发现索尼Xperia Z3的与众不同，成为这一周以来最重要的事情。\",\n" +
            "                \"type\": \"01\",\n" +
            "                \"domainsuffix\": null\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25886,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 12,\n" +
            "        \"type\": \"3\",\n" +
            "        \"css\": \"001\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 18113,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": null,\n" +
            "            \"elementname\": \"\",\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 19680,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 22556,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7GSAZjgqAAZXFlM2ku8383.png\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 0\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19681,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 22557,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7RuAYSVrAAXoDdr6Tlk715.jpg\",\n" +
            "                \"link\": \"http://shop.example/store-b\",\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 17135,\n" +
            "            \"tagname\": \"\",\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": 1,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": [\n" +
            "              {\n" +
            "                \"id\": 20049023,\n" +
            "                \"goodsname\": \"专利-4\",\n" +
            "                \"price\": 120003200.78,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/20161129/29113827_n1zvcpq9.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86705,\n" +
            "                \"goodslink\": \"http://mall.example/item0120049023.html\",\n" +
            "                \"goodsdesc\": \"索尼Xperia Z3是本月最新发布的旗舰级安卓手机，与三星GALAXY Note4和苹果iPhone 6 Plus一样，同属于2014年豪华手机俱乐部的阵容。作为一部标杆“敢不同”口号的旗舰手机，笔者在第一时间见到这款手机，就重新燃起了对索尼 Xperia系列手机的探索欲望，如何能让读者与我一起发现索尼Xperia Z3的与众不同，成为这一周以来最重要的事情。\",\n" +
            "                \"type\": \"01\",\n" +
            "                \"domainsuffix\": null\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 20049029,\n" +
            "                \"goodsname\": \"专利-10\",\n" +
            "                \"price\": 120003200.78,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/20161129/29113827_4tid3tni.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86706,\n" +
            "                \"goodslink\": \"http://mall.example/item0120049029.html\",\n" +
            "                \"goodsdesc\": \"索尼Xperia Z3是本月最新发布的旗舰级安卓手机，与三星GALAXY Note4和苹果iPhone 6 Plus一样，同属于2014年豪华手机俱乐部的阵容。作为一部标杆“敢不同”口号的旗舰手机，笔者在第一时间见到这款手机，就重新燃起了对索尼 Xperia系列手机的探索欲望，如何能让读者与我一起发现索尼Xperia Z3的与众不同，成为这一周以来最重要的事情。\",\n" +
            "                \"type\": \"01\",\n" +
            "                \"domainsuffix\": null\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 20049025,\n" +
            "                \"goodsname\": \"专利-6\",\n" +
            "                \"price\": 120003200.78,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/20161129/29113827_cwkvinf0.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86707,\n" +
            "                \"goodslink\": \"http://mall.example/item0120049025.html\",\n" +
            "                \"goodsdesc\": \"索尼Xperia Z3是本月最新发布的旗舰级安卓手机，与三星GALAXY Note4和苹果iPhone 6 Plus一样，同属于2014年豪华手机俱乐部的阵容。作为一部标杆“敢不同”口号的旗舰手机，笔者在第一时间见到这款手机，就重新燃起了对索尼 Xperia系列手机的探索欲望，如何能让读者与我一起发现索尼Xperia Z3的与众不同，成为这一周以来最重要的事情。\",\n" +
            "                \"type\": \"01\",\n" +
            "                \"domainsuffix\": null\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 20049026,\n" +
            "                \"goodsname\": \"专利-7\",\n" +
            "                \"price\": 120003200.78,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/20161129/29113827_tpld5w2f.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86708,\n" +
            "                \"goodslink\": \"http://mall.example/item0120049026.html\",\n" +
            "                \"goodsdesc\": \"索尼Xperia Z3是本月最新发布的旗舰级安卓手机，与三星GALAXY Note4和苹果iPhone 6 Plus一样，同属于2014年豪华手机俱乐部的阵容。作为一部标杆“敢不同”口号的旗舰手机，笔者在第一时间见到这款手机，就重新燃起了对索尼 Xperia系列手机的探索欲望，如何能让读者与我一起发现索尼Xperia Z3的与众不同，成为这一周以来最重要的事情。\",\n" +
            "                \"type\": \"01\",\n" +
            "                \"domainsuffix\": null\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25887,\n" +
            "        \"title\": \"商品加图测试1\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 13,\n" +
            "        \"type\": \"3\",\n" +
            "        \"css\": \"001\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 18114,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": null,\n" +
            "            \"elementname\": \"\",\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 19682,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 22558,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7T2AGorOAACR1t6UGA8697.jpg\",\n" +
            "                \"link\": \"http://shop.example/store-b\",\n" +
            "                \"sortid\": 0\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19683,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 22559,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7VOADbhwAAZZvyozuao047.jpg\",\n" +
            "                \"link\": \"http://shop.example/store-b\",\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 17136,\n" +
            "            \"tagname\": \"\",\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": 1,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": [\n" +
            "              {\n" +
            "                \"id\": 91413330,\n" +
            "                \"goodsname\": \"sb-111111\",\n" +
            "                \"price\": null,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": \"/trading/goods/20161219/2016_12_19_11_16_12_8278.png\",\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86709,\n" +
            "                \"goodslink\": \"http://mall.example/item0291413330.html\",\n" +
            "                \"goodsdesc\": \"<p>sadasdsadasdasdasdasdsadasd</p>\",\n" +
            "                \"type\": \"02\",\n" +
            "                \"domainsuffix\": null\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 91413316,\n" +
            "                \"goodsname\": \"双拼.com\",\n" +
            "                \"price\": 10000000,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": null,\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86710,\n" +
            "                \"goodslink\": \"http://mall.example/item0491413316.html\",\n" +
            "                \"goodsdesc\": \"域名释义\",\n" +
            "                \"type\": \"04\",\n" +
            "                \"domainsuffix\": \"1\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 91413317,\n" +
            "                \"goodsname\": \"三拼.com.cn\",\n" +
            "                \"price\": 10000001,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": null,\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86711,\n" +
            "                \"goodslink\": \"http://mall.example/item0491413317.html\",\n" +
            "                \"goodsdesc\": \"域名释义\",\n" +
            "                \"type\": \"04\",\n" +
            "                \"domainsuffix\": \"2\"\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 91413318,\n" +
            "                \"goodsname\": \"四拼.cn\",\n" +
            "                \"price\": 10000002,\n" +
            "                \"css\": null,\n" +
            "                \"goodspic\": null,\n" +
            "                \"sortid\": 1,\n" +
            "                \"recid\": 86712,\n" +
            "                \"goodslink\": \"http://mall.example/item0491413318.html\",\n" +
            "                \"goodsdesc\": \"域名释义\",\n" +
            "                \"type\": \"04\",\n" +
            "                \"domainsuffix\": \"3\"\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25888,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 14,\n" +
            "        \"type\": \"4\",\n" +
            "        \"css\": \"002\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": [\n" +
            "          {\n" +
            "            \"id\": 15005,\n" +
            "            \"title\": \"测试图文1\",\n" +
            "            \"path\": \"http://img.example/group1/M00/00/24/wKgeSlht7YWABH-IAACdFCLFI_0741.png\",\n" +
            "            \"content\": \"测试图文1测试图文1测试图文1测试图文1测试图文1\",\n" +
            "            \"cover\": null,\n" +
            "            \"link\": \"http://www.baidu.com\",\n" +
            "            \"sortid\": 1,\n" +
            "            \"type\": 2,\n" +
            "            \"restype\": 99\n" +
            "          },\n" +
            "          {\n" +
            "            \"id\": 15006,\n" +
            "            \"title\": \"图文测试1.1\",\n" +
            "            \"path\": \"http://img.example/group1/M00/00/24/wKgeSlht7YWABH-IAACdFCLFI_0741.png\",\n" +
            "            \"content\": \"图文测试1.1图文测试1.1图文测试1.1图文测试1.1图文测试1.1\",\n" +
            "            \"cover\": null,\n" +
            "            \"link\": \"http://www.baidu.com\",\n" +
            "            \"sortid\": 2,\n" +
            "            \"type\": 2,\n" +
            "            \"restype\": 99\n" +
            "          }\n" +
            "        ],\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25890,\n" +
            "        \"title\": \"来一个标题\",\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 15,\n" +
            "        \"type\": \"4\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": [\n" +
            "          {\n" +
            "            \"id\": 15009,\n" +
            "            \"title\": \"图文测试1.4\",\n" +
            "            \"path\": \"http://img.example/group1/M00/00/24/wKgeSlht7YWABH-IAACdFCLFI_0741.png\",\n" +
            "            \"content\": \"图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4图文测试1.4\",\n" +
            "            \"cover\": null,\n" +
            "            \"link\": \"http://www.example\",\n" +
            "            \"sortid\": 1,\n" +
            "            \"type\": 2,\n" +
            "            \"restype\": 99\n" +
            "          }\n" +
            "        ],\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25893,\n" +
            "        \"title\": \"来一个显示的标题\",\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 16,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 18115,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 19686,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 22562,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7RuAYSVrAAXoDdr6Tlk715.jpg\",\n" +
            "                \"link\": \"纯图测试1\",\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25895,\n" +
            "        \"title\": \"视频测试1\",\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 17,\n" +
            "        \"type\": \"5\",\n" +
            "        \"css\": \"001\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": [\n" +
            "          {\n" +
            "            \"id\": 15011,\n" +
            "            \"title\": \"视频模块测试1\",\n" +
            "            \"path\": \"http://player.youku.com/player.php/sid/XMTg5NDUxNDYyNA==/v.swf\",\n" +
            "            \"content\": null,\n" +
            "            \"cover\": \"/static/img/template/adv_1920x700.png\",\n" +
            "            \"link\": null,\n" +
            "            \"sortid\": 1,\n" +
            "            \"type\": 1,\n" +
            "            \"restype\": 99\n" +
            "          }\n" +
            "        ],\n" +
            "        \"iswidescreen\": null,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 25896,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"0\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 18,\n" +
            "        \"type\": \"7\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 18117,\n" +
            "            \"width\": 1920,\n" +
            "            \"height\": 1077,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 19689,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22572,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7VOADbhwAAZZvyozuao047.jpg\",\n" +
            "                \"link\": \"http://www.example\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19690,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22566,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7YWABH-IAACdFCLFI_0741.png\",\n" +
            "                \"link\": \"http://www.example\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19691,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22567,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7YWABH-IAACdFCLFI_0741.png\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19692,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22568,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7YWABH-IAACdFCLFI_0741.png\",\n" +
            "                \"link\": \"http://www.example\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19693,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22569,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7VOADbhwAAZZvyozuao047.jpg\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19694,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22570,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7VOADbhwAAZZvyozuao047.jpg\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 1\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 19695,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 22571,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/00/24/wKgeSlht7VOADbhwAAZZvyozuao047.jpg\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 1\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": null,\n" +
            "        \"defaultshow\": 0\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"message\": \"页面请求成功\",\n" +
            "  \"code\": 200\n" +
            "}";

    /**
     * Second sample in the same layout, with a longer navigalist whose links carry query
     * parameters and several modules whose goodslist arrays are empty, showing what an empty list
     * looks like next to a null one. pagecss holds a JSON object encoded as a string: each inner
     * quote is written \\\" in the Java source, becomes \" in the string, and a plain quote once a
     * JSON parser reads the value, so pagecss must be parsed a second time to reach bgColor and
     * its sibling keys.
     */
    public static final String testJson = "{\n" +
            "  \"data\": {\n" +
            "    \"isself\": 0,\n" +
            "    \"mallid\": 889,\n" +
            "    \"navigawordbackc\": \"FF9400\",\n" +
            "    \"mallurl\": \"http://shop.example/store-a\",\n" +
            "    \"screen\": 1,\n" +
            "    \"banner\": {\n" +
            "      \"id\": 12218,\n" +
            "      \"title\": null,\n" +
            "      \"titlestat\": \"0\",\n" +
            "      \"gaps\": \"0\",\n" +
            "      \"sortid\": 0,\n" +
            "      \"type\": \"8\",\n" +
            "      \"css\": \"001\",\n" +
            "      \"disabled\": \"1\",\n" +
            "      \"adlist\": [\n" +
            "        {\n" +
            "          \"id\": 9261,\n" +
            "          \"width\": 1920,\n" +
            "          \"height\": 100,\n" +
            "          \"position\": \"1\",\n" +
            "          \"elementname\": null,\n" +
            "          \"adlist\": [\n" +
            "            {\n" +
            "              \"id\": 7279,\n" +
            "              \"name\": \"\",\n" +
            "              \"imgid\": 10124,\n" +
            "              \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAD1gyXM6AMKgIAACLNB1scy0979.png\",\n" +
            "              \"link\": null,\n" +
            "              \"sortid\": 1\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      ],\n" +
            "      \"taglist\": null,\n" +
            "      \"reslist\": null,\n" +
            "      \"iswidescreen\": 1,\n" +
            "      \"defaultshow\": 1\n" +
            "    },\n" +
            "    \"navigabackcolor\": \"18205a\",\n" +
            "    \"pageid\": 26225,\n" +
            "    \"type\": \"1\",\n" +
            "    \"pagecss\": \"{\\\"bgColor\\\":\\\"141c67\\\",\\\"bgImage\\\":\\\"http://img.example/group1/M00/02/00/rBAAJFg0GRWAXqnTAAejvmi7J4w899.jpg\\\",\\\"bgRepeat\\\":\\\"no-repeat\\\",\\\"bgPosition\\\":\\\"center top\\\",\\\"bgShowState\\\":\\\"true\\\"}\",\n" +
            "    \"navigaheight\": 50,\n" +
            "    \"navigaspanstr\": \"height:20px;line-height:20px;margin-top:15px;border-right: 1px none rgba(255,255,255,.5);\",\n" +
            "    \"mallname\": \"示例知识产权旗舰店\",\n" +
            "    \"navigaseparator\": \"none\",\n" +
            "    \"navigahrefstr\": \"height: 50px;font-size: 16px;color:#FFFFFF;\",\n" +
            "    \"navigawordcolor\": \"FFFFFF\",\n" +
            "    \"pageurl\": \"http://shop.example/store-a\",\n" +
            "    \"navigalist\": [\n" +
            "      {\n" +
            "        \"id\": 26225,\n" +
            "        \"name\": \"首页\",\n" +
            "        \"link\": \"/store-a\",\n" +
            "        \"sortid\": 1,\n" +
            "        \"opentype\": \"1\",\n" +
            "        \"type\": \"1\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"tagid\": null,\n" +
            "        \"tag_list\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 26239,\n" +
            "        \"name\": \"空调类专利\",\n" +
            "        \"link\": \"/page/goodsManage/goods_sort.html?tid=4080&pid=0&mid=889&pageid=26239\",\n" +
            "        \"sortid\": 2,\n" +
            "        \"opentype\": \"1\",\n" +
            "        \"type\": \"4\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"tagid\": 4080,\n" +
            "        \"tag_list\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 26240,\n" +
            "        \"name\": \"厨具类专利\",\n" +
            "        \"link\": \"/page/goodsManage/goods_sort.html?tid=4084&pid=0&mid=889&pageid=26240\",\n" +
            "        \"sortid\": 3,\n" +
            "        \"opentype\": \"1\",\n" +
            "        \"type\": \"4\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"tagid\": 4084,\n" +
            "        \"tag_list\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 26241,\n" +
            "        \"name\": \"热水器类专利\",\n" +
            "        \"link\": \"/page/goodsManage/goods_sort.html?tid=4083&pid=0&mid=889&pageid=26241\",\n" +
            "        \"sortid\": 4,\n" +
            "        \"opentype\": \"1\",\n" +
            "        \"type\": \"4\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"tagid\": 4083,\n" +
            "        \"tag_list\": null\n" +
            "      }\n" +
            "    ],\n" +
            "    \"pagename\": \"首页\",\n" +
            "    \"memberid\": \"117990\",\n" +
            "    \"moudlelist\": [\n" +
            "      {\n" +
            "        \"id\": 12219,\n" +
            "        \"title\": \"轮播广告\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 10,\n" +
            "        \"type\": \"1\",\n" +
            "        \"css\": \"001\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9262,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7280,\n" +
            "                \"name\": \"\",\n" +
            "                \"imgid\": 10125,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAJFgyYEGAMNVjAAU0U8fk_SA354.png\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 1\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 1,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12220,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 11,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9263,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7281,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10126,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAD1gyiGaAD1l4AADiSLUXHpM747.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12221,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 12,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9264,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7282,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10127,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAD1gykZKAM_moAAAfpRP7N9s912.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12222,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 13,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9265,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7283,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10128,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAJFgyiwuAbBlXAAD8FTa6Pag443.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12223,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 14,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9266,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7284,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10129,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAJFgyi7SALR5pAAB2O-l35gs356.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12224,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 15,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9267,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7285,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10130,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAJFgyjdGAHxxCAAAGRAlCBqo983.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12225,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 16,\n" +
            "        \"type\": \"3\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9268,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7286,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10131,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAEFgykIKAJ6vOAAE_uY_-Cgg659.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 7287,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10132,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAJFgykNyAXggAAADNrXP9dyY835.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 12003,\n" +
            "            \"tagname\": null,\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": null,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": []\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12226,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 17,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9269,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7288,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10133,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAEFgyjkqAM_h5AAAJ3AVIeao051.png\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12227,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 18,\n" +
            "        \"type\": \"2\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 12004,\n" +
            "            \"tagname\": null,\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": null,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": []\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": null,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12229,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 19,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9271,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7290,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10135,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAJFgyjy2AI70tAAAJtxR_3Ps014.png\",\n" +
            "                \"link\": \"\",\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12232,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 20,\n" +
            "        \"type\": \"2\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 12005,\n" +
            "            \"tagname\": null,\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": null,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": []\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": null,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12235,\n" +
            "        \"title\": null,\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"1\",\n" +
            "        \"sortid\": 21,\n" +
            "        \"type\": \"6\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": [\n" +
            "          {\n" +
            "            \"id\": 9275,\n" +
            "            \"width\": null,\n" +
            "            \"height\": null,\n" +
            "            \"position\": \"3\",\n" +
            "            \"elementname\": null,\n" +
            "            \"adlist\": [\n" +
            "              {\n" +
            "                \"id\": 7294,\n" +
            "                \"name\": null,\n" +
            "                \"imgid\": 10139,\n" +
            "                \"imgpath\": \"http://img.example/group1/M00/01/FF/rBAAD1gyj3uAH_qVAAAKr9ZoLeU494.png\",\n" +
            "                \"link\": null,\n" +
            "                \"sortid\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"taglist\": null,\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": 0,\n" +
            "        \"defaultshow\": 0\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": 12238,\n" +
            "        \"title\": \"\",\n" +
            "        \"titlestat\": \"1\",\n" +
            "        \"gaps\": \"0\",\n" +
            "        \"sortid\": 22,\n" +
            "        \"type\": \"2\",\n" +
            "        \"css\": \"000\",\n" +
            "        \"disabled\": \"1\",\n" +
            "        \"adlist\": null,\n" +
            "        \"taglist\": [\n" +
            "          {\n" +
            "            \"id\": 12007,\n" +
            "            \"tagname\": null,\n" +
            "            \"ishot\": \"0\",\n" +
            "            \"restype\": null,\n" +
            "            \"sortid\": null,\n" +
            "            \"parentid\": null,\n" +
            "            \"goodslist\": []\n" +
            "          }\n" +
            "        ],\n" +
            "        \"reslist\": null,\n" +
            "        \"iswidescreen\": null,\n" +
            "        \"defaultshow\": 0\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"message\": \"页面请求成功\",\n" +
            "  \"code\": 200\n" +
            "}";
}
