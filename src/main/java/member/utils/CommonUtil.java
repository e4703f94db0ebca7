/*
 * Static helpers for the order and member screens. They turn numeric or string order, sub-order
 * and payment codes into localized string resources, format epoch milliseconds and second counts
 * as display text, and flatten nested order goods so that packaged items show as their separate
 * sub-goods. The only shared state is the last-click timestamp that isClickAllowed uses to
 * debounce taps across every caller. Other helpers pull image sources out of rich text, measure a
 * view's natural width, read the app's package info, and gate actions on login by opening the
 * login flow when the user is signed out.
 */
package member.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.login.router.LoginModuleManager;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.yy.httpproxy.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * Epoch milliseconds of the most recent isClickAllowed call, whether or not that tap was
     * allowed. It stays zero until the first call, so the first tap passes.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two allowed taps.
     */
    private static final int CLICK_INTERVAL = 500;

    /**
     * @param orderStatusCode 1 未支付   2 待受理 3   进行中  4已完成   5 已取消
     * @param context         参数
     * @return 返回订单状态
     */
    public static String getOrderStatusText(final Integer orderStatusCode, Context context) {
        // Comparing the Integer with int literals unboxes it, so a null code throws
        // NullPointerException. Codes outside 1 to 5 return null instead of text, and callers must
        // handle that.
        if (orderStatusCode == 1) {
            return context.getString(R.string.orderlist_nopay);
        } else if (orderStatusCode == 2) {
            return context.getString(R.string.orderlist_waitsure);
        } else if (orderStatusCode == 3) {
            return context.getString(R.string.orderlist_ing);
        } else if (orderStatusCode == 4) {
            return context.getString(R.string.orderlist_complete);
        } else if (orderStatusCode == 5) {
            return context.getString(R.string.orderlist_cancel);
        } else {
            return null;
        }
    }

    /**
     * @param orderStatusCode 1 未支付    2 待受理 5 已取消
     */
    public static Boolean isPaid(final Integer orderStatusCode) {
        // Only code 1 yields true. Every other code, including the 2 and 5 listed above, yields
        // false, and a null code throws on unboxing.
        Boolean paidFlag = false;
        if (orderStatusCode == 1) {
            paidFlag = true;
        }
        return paidFlag;
    }

    public static String formatDate(final Long dateMillis) {
        // A new formatter is built on each call and uses the device's default time zone and
        // locale. In a UTC zone, 0 milliseconds renders as 1970.01.01. A null dateMillis throws on
        // unboxing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date(dateMillis);
        return sdf.format(date);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and joins them with the unit
     * characters, reusing duration to hold the leftover seconds. For 3725: minute becomes 62 and
     * duration becomes 5, then hour becomes 1 and minute becomes 2, giving 1时2分5秒. Inputs under 60
     * keep hour and minute at 0, and a negative input comes back unchanged as the seconds part,
     * for example 0时0分-5秒.
     */
    public static String formatDuration(long duration) {
        long hour = 0;
        long minute;

        if (duration >= 60) {
            minute = duration / 60;
            duration %= 60;
        } else {
            minute = 0;
        }

        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        }

        return hour + "时" + minute + "分" + duration + "秒";

    }

    public static int getTagColor(final String tagName, final Context context) {
        // The keywords are checked in a fixed order and the first match wins, so a name that holds
        // two keywords gets the earlier one's color. The result is a color resource id, not a
        // resolved color. No match returns 0, and a null tagName throws.
        int repColor = 0;
        if (tagName.contains("套餐")) {
            repColor = R.color.orange;
        } else if (tagName.contains("活动")) {
            repColor = R.color.red_ff;
        } else if (tagName.contains("增值服务")) {
            repColor = R.color.tv_shape;
        } else if (tagName.contains("会员")) {
            repColor = R.color.tv_mermber_shape;
        } else if (tagName.contains("赠送")) {
            repColor = R.color.tv_give_shape;
        }

        return repColor;
    }

    public static String getPayTypeName(final Integer pt, Context context) {
        // Codes 8, 9 and any other unlisted value fall through to the shopcar_other text. Code -1
        // maps to the same orderlist_waitsure text used for order status 2. A null code throws on
        // unboxing.
        if (pt == 1) {
            return context.getString(R.string.shopcar_payment2);
        } else if (pt == 2) {
            return context.getString(R.string.share_weixin);
        } else if (pt == 3) {
            return context.getString(R.string.tv_personal_unicom);
        } else if (pt == 4) {
            return context.getString(R.string.tv_societe_generale);
        } else if (pt == 5) {
            return context.getString(R.string.tv_branches);
        } else if (pt == 6) {
            return context.getString(R.string.tv_communications_enterprises);
        } else if (pt == 7) {
            return context.getString(R.string.login_wechat);
        } else if (pt == 10) {
            return context.getString(R.string.shopcar_payment6);
        } else if (pt == 20) {
            return context.getString(R.string.tv_offline_remittance);
        } else if (pt == -1) {
            return context.getString(R.string.orderlist_waitsure);
        } else {
            return context.getString(R.string.shopcar_other);
        }
    }

    /**
     * 子订单状态
     */
    public static String getSubOrderStatusText(String subOrderStatu, Context context) {
        // Each comparison is called on the literal, so a null or unknown status returns an empty
        // string instead of throwing.
        String statusStr = "";
        if ("1".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.orderlist_wait_pay);
        } else if ("2".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.tv_in_service);
        } else if ("3".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.orderlist_wait_complete);
        } else if ("4".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.orderlist_refund);
        } else if ("5".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.orderlist_complete_refund);
        } else if ("6".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.orderlist_complete);
        } else if ("7".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.orderlist_cancel);
        } else if ("8".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.service_complete);
        } else if ("9".equals(subOrderStatu)) {
            statusStr = context.getString(R.string.assets_wait_ing);
        }

        return statusStr;
    }

    /**
     * 获取任一View对象的宽度
     */
    public static int measureWidth(View view) {
        // Both specs are UNSPECIFIED, so the view reports the width it wants with no limit from a
        // parent, such as the full text width of a single-line TextView. The call replaces the
        // view's measured size until its next layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.getMeasuredHeight();
        return view.getMeasuredWidth();
    }

    /**
     * Each goods instance that has sub-goods is expanded into one new goods entry per sub-good,
     * and these entries are appended to the same goodInsts list of that sub-order. Entries with
     * repeated ids are then removed. The input list is changed in place and also returned.
     * Instances of trade type 1, 8, 11 or 14 that have sub-goods are marked with setIstaocan(true)
     * and stay in the list next to their expanded children.
     */
    public static ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> flattenGoodInsts(ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> needFlattenList) {
        for (int i = 0; i < needFlattenList.size(); i++) {
            List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts = needFlattenList.get(i).getGoodInsts();
            // The bound is read again on each pass, so entries appended below are visited too, and
            // they go through the same sub-goods check.
            for (int h = 0; h < goodInsts.size(); h++) {
                List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.SubGoodsBean> subGoods = goodInsts.get(h).getSubGoods();
                if (subGoods == null || subGoods.size() == 0) {
                    continue;
                }
                NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean gi = goodInsts.get(h);

                if ((gi.getTradeType() == 1) || (gi.getTradeType() == 8) || (gi.getTradeType() == 11) || (gi.getTradeType() == 14)) {
                    gi.setIstaocan(true);//表示已经标记
                }

                for (int j = 0; j < subGoods.size(); j++) {
                    NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.SubGoodsBean subg = subGoods.get(j);
                    // Count, name, price, picture and id are copied from the sub-good. Trade type
                    // and the package flag are not set on the new entry.
                    NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean goodInstsBean = new NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean();
                    goodInstsBean.setCount(subg.getCount());
                    goodInstsBean.setGoodsName(subg.getGoodsName());
                    goodInstsBean.setGoodsPrice(subg.getGoodsPrice());
                    goodInstsBean.setGoodsPic(subg.getGoodsPic());
                    goodInstsBean.setId(subg.getId());

                    // The sub-good's pay amount is text and is parsed to a double here.
                    // Non-numeric text throws NumberFormatException out of this method, and a null
                    // amount leaves the field unset.
                    if (subg.getPayAmount() != null) {
                        goodInstsBean.setPayAmount(Double.parseDouble(subg.getPayAmount()));
                    }
                    if (subg.getExtInfos() != null) {
                        goodInstsBean.setExtInfos(subg.getExtInfos());
                    }
                    //tags
                    ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> tags = new ArrayList<>();
                    // New lists are built, so the new entry never holds the sub-good's own tag or
                    // property list object. Null or empty sources leave these lists empty but not
                    // null.
                    ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> propertys = new ArrayList<>();
                    List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.TagsBean> subGoodsTags = subGoods.get(j).getTags();
                    if (subGoodsTags != null && subGoodsTags.size() != 0) {
                        tags.addAll(subGoodsTags);
                    }
                    //提取propertys
                    List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.PropertysBean> subGoodsPropertys = subGoods.get(j).getPropertys();
                    if (subGoodsPropertys != null && subGoodsPropertys.size() != 0) {
                        propertys.addAll(subGoodsPropertys);
                    }
                    goodInstsBean.setTags(tags);
                    goodInstsBean.setPropertys(propertys);

                    //TODO 要不要传tradeType
                    goodInsts.add(goodInstsBean);
                }
            }
        }

        //去掉重复的，根据id
        for (int i = 0; i < needFlattenList.size(); i++) {
            // Dedup pass. For each position j, the inner loop walks from the end down to j + 1 and
            // removes every later entry whose id equals entry j's, so the first occurrence is
            // kept. Walking backward keeps the indices still to be checked valid after each
            // removal. Expanded sub-goods were appended after the originals, so a sub-good that
            // shares an id with an earlier entry is the one dropped. Example: ids [7, 9, 7, 9]
            // become [7, 9].
            List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts = needFlattenList.get(i).getGoodInsts();
            for (int j = 0; j < goodInsts.size(); j++) {
                for (int m = goodInsts.size() - 1; m > j; m--) {
                    //倒着删除，提高效率，且减少数组移动次数
                    if (goodInsts.get(m).getId() == goodInsts.get(j).getId()) {
                        goodInsts.remove(m);
                    }
                }
            }
        }
        return needFlattenList;
    }

    /**
     * Builds a flat goods list for the order detail. Each goods row that has a sub-goods list gets
     * one new row per sub-good added at the end. Package rows (trade type 1, 8, 11 or 14) that
     * have sub-goods are then removed, so only their children remain. A null dto yields a new
     * empty list. Otherwise rows are appended to and removed from the list that
     * dto.getOrderDetailGoodsList() returns.
     */
    public static List<OrderDetailBean.OrderDetailGoodsListBean> flattenOrderDetailGoods(OrderDetailBean dto) {
        List<OrderDetailBean.OrderDetailGoodsListBean> orderDetailGoodsList = dto != null ? dto.getOrderDetailGoodsList() : new ArrayList<OrderDetailBean.OrderDetailGoodsListBean>();
        if (dto != null) {
            for (int i = 0; i < dto.getOrderDetailGoodsList().size(); i++) {
                List<OrderDetailBean.OrderDetailGoodsListBean.SubGoodsDTOListBean> subGoodsDTOList = dto.getOrderDetailGoodsList().get(i).getSubGoodsDTOList();
                // A null sub-goods list is skipped, but an empty one falls through to a loop that
                // adds nothing.
                if (subGoodsDTOList == null) {//平铺子商品为空，不影响原样显示
                    continue;
                }
                // The parent's trade type decides the tags. Children of a package row take the
                // parent's tag list and use the parent's goods name as tagName. Children of other
                // rows keep their own tags and get a null tagName. Each child's own tradeType and
                // mainStatus are copied from the sub-good either way.
                int tradeType = orderDetailGoodsList.get(i).getTradeType();
                for (int j = 0; j < subGoodsDTOList.size(); j++) {
                    OrderDetailBean.OrderDetailGoodsListBean g = new OrderDetailBean.OrderDetailGoodsListBean();
                    g.setCategoryId(subGoodsDTOList.get(j).getCategoryId());
                    g.setCategoryName(subGoodsDTOList.get(j).getCategoryName());
                    g.setCount(subGoodsDTOList.get(j).getCount());
                    g.setExtInfo(subGoodsDTOList.get(j).getExtInfo());
                    g.setGoodsId(subGoodsDTOList.get(j).getGoodsId());
                    g.setGoodsInstId(subGoodsDTOList.get(j).getGoodsInstId());
                    g.setGoodsName(subGoodsDTOList.get(j).getGoodsName());
                    g.setGoodsPic(subGoodsDTOList.get(j).getGoodsPic());
                    g.setGoodsPrice(subGoodsDTOList.get(j).getGoodsPrice());
                    g.setIsCommented(subGoodsDTOList.get(j).getIsCommented());
                    g.setOrigPayAmount(subGoodsDTOList.get(j).getOrigPayAmount());
                    g.setPayAmount(subGoodsDTOList.get(j).getPayAmount());
                    g.setServerStatusCode(subGoodsDTOList.get(j).getServerStatusCode());
                    g.setServiceNo(subGoodsDTOList.get(j).getServiceNo());
                    g.setSkuId(subGoodsDTOList.get(j).getSkuId());
                    g.setSkuName(subGoodsDTOList.get(j).getSkuName());
                    g.setSource(subGoodsDTOList.get(j).getSource());
                    g.setStatus(subGoodsDTOList.get(j).getStatus());
                    g.setPropertyList(subGoodsDTOList.get(j).getPropertyList());
                    if ((tradeType == 1) || (tradeType == 8) || (tradeType == 11) || (tradeType == 14)) {
                        g.setTagList(orderDetailGoodsList.get(i).getTagList());
                        g.setTagName(orderDetailGoodsList.get(i).getGoodsName());
                    } else {
                        g.setTagList(subGoodsDTOList.get(j).getTagList());
                        g.setTagName(null);
                    }
                    //tradeType para
                    g.setTradeType(subGoodsDTOList.get(j).getTradeType());
                    //mainStatus
                    g.setMainStatus(subGoodsDTOList.get(j).getMainStatus());

                    orderDetailGoodsList.add(g);
                }
            }
        }

        // Removal pass. i is decremented after each remove, so the row that slides into position i
        // is still checked. Package rows with a null or empty sub-goods list are kept, and so are
        // non-package rows with children. Example: [package with two children, type 3, child,
        // child] becomes [type 3, child, child].
        for (int i = 0; i < orderDetailGoodsList.size(); i++) {
            int tradeType = orderDetailGoodsList.get(i).getTradeType();
            if (orderDetailGoodsList.get(i).getSubGoodsDTOList() != null && orderDetailGoodsList.get(i).getSubGoodsDTOList().size() > 0 && ((tradeType == 1) || (tradeType == 8) || (tradeType == 11) || (tradeType == 14))) {
                orderDetailGoodsList.remove(i);
                i--;
            }
        }

        return orderDetailGoodsList;
    }

    public static String formatTimestamp(String timestamp) {
        // Long.valueOf reads the string as decimal epoch milliseconds and throws
        // NumberFormatException on any other text. The output uses the default zone and separates
        // every field with dashes, for example 2020-01-31-09-05.
        Date date = new Date(Long.valueOf(timestamp));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        return sdf.format(date);
    }

    public static String formatDateTime(Long dateMillis) {
        // A null dateMillis throws on unboxing. The pattern gives 24-hour time in the device's
        // default zone.
        Date date = new Date(dateMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static boolean isClickAllowed() {
        // The timestamp is updated even when a tap is refused, so a burst of taps keeps extending
        // the block. Taps at 1000, 1300, 1700 and 2300 ms: 1000 passes, 1300 fails (300 ms gap),
        // 1700 fails (400 ms since 1300), and 2300 passes (600 ms).
        long currentTime = System.currentTimeMillis();
        boolean isAllowed = currentTime - lastClickTime >= CLICK_INTERVAL; // 计算与上一次点击的时间间隔
        lastClickTime = currentTime; // 更新上一次点击时间为当前时间
        return isAllowed;
    }

    public static Long parseDateTime(String dateTime) {
        // 0 is returned both for the epoch and for text that does not parse. The text is read in
        // the default zone. DateFormat.parse accepts a valid prefix followed by extra text, and
        // the formatter is lenient by default, so a month 13 rolls into the next year.
        long tmp = 0;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            tmp = format.parse(dateTime).getTime();
        } catch (ParseException e) {
            Log.e(e.getMessage(), "");
            return tmp;
        }
        return tmp;
    }

    /**
     * 提取富文本中的img url
     */
    public static ArrayList<String> extractImageUrls(String text) {
        ArrayList<String> imageUrls = new ArrayList<>();
        // Two-stage match. The outer, case-insensitive pattern finds a span from <img up to the
        // first > after the last src on that line, and the inner pattern pulls each src value out
        // of that span. For <img src="a.png"> the group captures a.png, stopping at the closing
        // quote. An unquoted src=b.png> stops at > or at whitespace. The greedy .* can put several
        // tags from one line into a single span, and the inner loop still yields each src in
        // order. The inner pattern is case-sensitive, so an uppercase SRC gives a span but no URL.
        Pattern imagePattern = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = imagePattern.matcher(text);
        while (matcher.find()) {
            String imgTag = matcher.group();
            Pattern srcPattern = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)");
            Matcher srcMatcher = srcPattern.matcher(imgTag);
            while (srcMatcher.find()) {
                String imageUrl = srcMatcher.group(1);
                imageUrls.add(imageUrl);
            }
        }
        return imageUrls;
    }

    public static Boolean checkLogin(final Context context) {

        Boolean flag = false;
        // Returns true when the user is signed in. Otherwise it opens the login screen and returns
        // false, so the caller should stop the guarded action.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            flag = true;
        } else {
            LoginModuleManager.openLogin(context);
        }

        return flag;
    }

    /**
     * requestCode is passed to openLoginForResult as given.
     */
    public static Boolean checkLoginForResult(final Activity context, final int requestCode) {

        Boolean flag = false;
        // Same rule as checkLogin, but login is opened for a result on the given activity, so the
        // outcome comes back through that activity's onActivityResult.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            flag = true;
        } else {
            LoginModuleManager.openLoginForResult(context, requestCode);
        }

        return flag;
    }

    public static PackageInfo getPackageInfo3(Context context) {
        PackageInfo pi;
        try {
            // Any failure, including a missing package or a null context, is logged and the method
            // returns null, so callers must check for null.
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
        }
        return null;
    }
}
