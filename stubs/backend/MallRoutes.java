/*
 * Imitates the mall side of an app backend in memory. Each handler reads the request's biz fields,
 * looks up the user by the request's token, and reads or changes one shared JSON tree seeded from
 * mall.json. Carts, orders, cards and collections therefore last only until reset() reseeds that
 * tree. No payment, SMS or bank service is ever called.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The endpoints of the mall part: goods detail (SKUs, properties, coupon tags, the seller), shops with their
 * pages and goods, the shop of a seller, comments, platform coupons to take, shop and goods collections, promotion and
 * similar goods, the cart of each user (goods with SKUs and prices from the data), order
 * confirmation with coupons and the user's default contract subject (of SettingsRoutes) (cart, buy
 * now, member packages), orders created from the cart, by buying now or for a member package
 * (totals computed here), invoice settings, the prepaid books, the cashier (pay
 * channel data, offline transfer with a receipt, bank-card quick pay with an SMS code), binding and
 * unbinding bank cards, and pay passwords.
 * A user is the one whose token the request carries (the server's shared users and sessions); the
 * user's mall data is keyed by user id. State is kept in memory, seeded from mall.json (class path
 * resource /backend/mall.json, else stubs/backend/mall.json under the working directory).
 */
public final class MallRoutes {
    /** The routes of the last server started (for tests that look at the orders). */
    private static MallRoutes current;

    private static final int CODE_NOT_LOGGED_IN = 201;
    /** The category of the member packages (goods bought through orderapi/confirmOrder). */
    private static final int MEMBER_CATEGORY = 91;

    private final BackendServer backend;
    private JsonObject data;
    private int nextOrder = 1;
    /** quick pay applications waiting for their SMS code: orderNo -> acctNoId */
    private final Map<String, String> quickPayApplied = new LinkedHashMap<>();

    private MallRoutes(BackendServer backend, JsonObject data) {
        this.backend = backend;
        this.data = data;
    }

    static void register(BackendServer b) {
        MallRoutes r;
        try {
            r = new MallRoutes(b, BackendServer.seed("mall.json"));
        } catch (IOException e) {
            throw new IllegalStateException("mall seed", e);
        }
        current = r;
        b.route("openapi/V1/cart/getCartCount", r::cartCount);
        b.route("openapi/V1/cart/getCart", req -> r.cart(req, null));
        b.route("openapi/V1/cart/addSkuToCart", r::addSkuToCart);
        b.route("openapi/V1/cart/updateGoodsQuantity", r::updateQuantity);
        b.route("openapi/V1/cart/checkedGoods", r::checkGoods);
        b.route("openapi/V1/cart/removeGoods", r::removeGoods);
        b.route("openapi/V1/cart/addOrderToCart", r::addOrderToCart);
        b.route("openapi/V1/orderapi/confirmOrderV", r::confirmCartOrder);
        b.route("openapi/V1/orderapi/checkCoupon", r::confirmCartOrder);
        b.route("openapi/V1/cart/addDirectCart", r::confirmBuyNow);
        b.route("openapi/V1/appOrderZSTApi/getUserBooksInfo", r::zstBooks);
        b.route("openapi/V1/orderapi/getInvoiceInfoBySubjectName", r::invoiceInfo);
        b.route("openapi/V1/orderapi/creatOrder", r::createOrder);
        b.route("openapi/V1/orderapi/creatOrderV2", r::createOrderV2);
        b.route("openapi/V1/appPayApi/data", r::payData);
        b.route("openapi/V1/appOrderZSTApi/getUserPhoneForZst", r::zstPhone);
        b.route("openapi/V1/appOrderZSTApi/getVerifyCodeForZst", r::zstSendCode);
        b.route("openapi/V1/appOrderZSTApi/confirmVerifyCodeForZst", r::zstConfirm);
        b.route("openapi/V1/appPlatformInfoApi/getPlatformReceiptBankCard", r::receiptBankCard);
        b.route("openapi/V1/appOfflinePayApi/offlinePay", r::offlinePay);
        b.route("openapi/V1/appQuickPayApi/boundBankcardList", r::boundCards);
        b.route("openapi/V1/appPayPasswordApi/isPayPasswordExist", r::payPasswordExists);
        b.route("openapi/V1/appPayPasswordApi/validatePayPassword", r::validatePayPassword);
        b.route("openapi/V1/appPayPasswordApi/setPayPassword", r::setPayPassword);
        b.route("openapi/V1/appQuickPayApi/quickPayApply", r::quickPayApply);
        b.route("openapi/V1/appQuickPayApi/quickResendPaySms", r::quickPayResend);
        b.route("openapi/V1/appQuickPayApi/quickPayConfirm", r::quickPayConfirm);
        b.route("openapi/V1/goods/detail", r::goodsDetail);
        b.route("openapi/V1/cart/getRecommendGoods", r::similarGoods);
        b.route("openapi/V1/marketing/getActivityGoods", req -> r.promotionGoods(req, "activities", "activityId"));
        b.route("openapi/V1/marketing/getGoodsInfoByTaskcode", req -> r.promotionGoods(req, "tasks", "taskCode"));
        b.route("openapi/V1/appQuickPayApi/unbindBankcard", r::unbindCard);
        b.route("openapi/V1/appQuickPayApi/availableBankList", r::availableBanks);
        b.route("openapi/V1/appQuickPayApi/applyBindBankcard", r::applyBindCard);
        b.route("openapi/V1/appQuickPayApi/resendBindApplySms", r::resendBindSms);
        b.route("openapi/V1/appQuickPayApi/bindConfirm", r::confirmBindCard);
        b.route("openapi/V1/orderapi/confirmOrder", r::confirmMemberOrder);
        b.route("openapi/V1/orderapi/saveInvoiceInfo", r::saveInvoice);
        b.route("openapi/V1/mallGoodsInfo/getMallInfoLink", r::mallHomeAndLink);
        b.route("openapi/V1/mallGoodsInfo/getmallNavigationInfo", r::mallNavigationGoods);
        b.route("openapi/V1/mall", r::mallInfo);
        BackendServer.Route sellerShop = b.routeOf("openapi/V1/mall/getMallBymemberId");
        b.route("openapi/V1/mall/getMallBymemberId", req -> r.mallOfSeller(req, sellerShop));
        b.route("openapi/V1/commentapi/goodsComment", r::goodsComments);
        b.route("openapi/V1/orderapi/getPlatCoupons", r::platCoupons);
        b.route("openapi/V1/marketing/receiveCouponNew", r::receiveCoupon);
        b.route("openapi/V1/goodsCollect/addMallCollect", req -> r.collect(req, "mallCollects", "mallId", true));
        b.route("openapi/V1/goodsCollect/delMallCollect", req -> r.collect(req, "mallCollects", "mallIds", false));
        b.route("openapi/V1/goodsCollect/addGoodsCollect", req -> r.collect(req, "goodsCollects", "goodsId", true));
        b.route("openapi/V1/goodsCollect/delGoodsCollect", req -> r.collect(req, "goodsCollects", "goodsIds", false));
    }

    // ---------------------------------------------------------------- users

    /** The user of the request's token in the server's shared users and sessions, or null. */
    private JsonObject user(BackendServer.Req req) {
        return backend.user(req);
    }

    private static JsonObject notLoggedIn() {
        return BackendServer.fail(CODE_NOT_LOGGED_IN, "请先登录");
    }

    /** The key of the user's data in the mall data (carts, cards, invoices ...): the user id. */
    private static String uid(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** The mall account of the user (pay password, own shop), {} when the data has none. */
    private JsonObject account(JsonObject user) {
        JsonObject accounts = data.getAsJsonObject("accounts");
        if (!accounts.has(uid(user))) accounts.add(uid(user), new JsonObject());
        return accounts.getAsJsonObject(uid(user));
    }

    // ---------------------------------------------------------------- goods

    private JsonObject findSku(int skuId) {
        for (JsonElement g : data.getAsJsonArray("goods")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                    JsonObject out = s.getAsJsonObject().deepCopy();
                    JsonObject goods = g.getAsJsonObject();
                    for (String k : new String[]{"goodsId", "goodsName", "shopId", "categoryId", "categoryName", "icon"}) {
                        out.add(k, goods.get(k));
                    }
                    return out;
                }
            }
        }
        return null;
    }

    private JsonObject findShop(int shopId) {
        for (JsonElement s : data.getAsJsonArray("shops")) {
            if (s.getAsJsonObject().get("shopId").getAsInt() == shopId) return s.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- goods detail, shop, comments, coupons, collections

    private JsonObject findGoods(int goodsId) {
        for (JsonElement g : data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("goodsId").getAsInt() == goodsId) return g.getAsJsonObject();
        }
        return null;
    }

    /** The ids the user collected in a collection ("mallCollects" / "goodsCollects"). */
    private JsonArray collected(JsonObject user, String kind) {
        JsonObject all = data.getAsJsonObject(kind);
        if (!all.has(uid(user))) all.add(uid(user), new JsonArray());
        return all.getAsJsonArray(uid(user));
    }

    /**
     * goods/detail (GoodsDetailBean): the goods with its SKUs (property values, price, coupon tags
     * of the SKU), properties and shop; the collected flag is the requesting user's (none without a log-in).
     */
    private JsonObject goodsDetail(BackendServer.Req req) {
        JsonObject goods = findGoods(intOf(req.biz, "goodsId", 0));
        if (goods == null) return BackendServer.fail(230, "商品不存在");
        JsonObject user = user(req);
        int goodsId = goods.get("goodsId").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("goodsId", goodsId);
        out.add("name", goods.get("goodsName"));
        for (String k : new String[]{"secondName", "icon", "tips", "basePrice", "processType", "fastPlaceOrder", "cart", "uniqueStock"}) {
            out.add(k, goods.get(k));
        }
        out.add("thumb", goods.get("icon"));
        out.addProperty("shareUrl", "{base}/goods/" + goodsId + ".html");
        out.addProperty("shopId", goods.get("shopId").getAsString());
        out.add("memberId", findShop(goods.get("shopId").getAsInt()).get("memberId"));
        out.addProperty("isConllecion", user != null && collected(user, "goodsCollects").contains(new JsonPrimitive(goodsId)));
        out.addProperty("status", 1);
        out.addProperty("checkStatus", 1);
        out.addProperty("saleStatus", 1);
        out.addProperty("source", 0);
        out.addProperty("selfSupport", 0);
        JsonArray skus = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("skuId", sku.get("skuId"));
            o.add("price", sku.get("price"));
            o.addProperty("priceType", 1);
            o.addProperty("publicPrice", 0.0);
            o.addProperty("servicePrice", 0.0);
            o.add("skuMobileDetails", goods.get("detailHtml"));
            o.add("pros", sku.has("pros") ? sku.get("pros") : new JsonArray());
            JsonObject discount = new JsonObject();
            discount.add("price", sku.get("price"));
            discount.add("skuCouponItems", goods.get("couponItems"));
            discount.add("skuDiscountMemItems", new JsonArray());
            discount.add("skuActivityItems", new JsonArray());
            discount.add("skuPromotionItems", new JsonArray());
            o.add("skuDiscountInfo", discount);
            skus.add(o);
        }
        out.add("rpcSkuInfoDTOList", skus);
        out.add("rpcGoodsPropertyList", goods.get("properties"));
        return BackendServer.ok(out);
    }

    /** mall (MallInfoBean): a shop by mallId; isFocus = collected by the requesting user. */
    private JsonObject mallInfo(BackendServer.Req req) {
        JsonObject shop = findShop(intOf(req.biz, "mallId", 0));
        if (shop == null) return BackendServer.fail(120, "店铺不存在");
        return shopInfo(req, shop);
    }

    /**
     * mall/getMallBymemberId (memberid, a plain form field): the mall shop of that seller as mall
     * answers it; a member with no mall shop is passed on to the seller's own store (StoreRoutes).
     */
    private JsonObject mallOfSeller(BackendServer.Req req, BackendServer.Route sellerShop) throws Exception {
        for (JsonElement s : data.getAsJsonArray("shops")) {
            if (s.getAsJsonObject().get("memberId").getAsString().equals(req.params.get("memberid"))) {
                return shopInfo(req, s.getAsJsonObject());
            }
        }
        return sellerShop.answer(req);
    }

    private JsonObject shopInfo(BackendServer.Req req, JsonObject shop) {
        JsonObject user = user(req);
        int shopId = shop.get("shopId").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("id", shopId);
        out.add("storename", shop.get("shopName"));
        out.add("storepic", shop.get("shopIcon"));
        for (String k : new String[]{"industry", "shopmobile", "landline", "memberImgs", "address", "introduce", "goodsCount", "storeurl"}) {
            out.add(k, shop.get(k));
        }
        out.addProperty("isFocus", user != null && collected(user, "mallCollects").contains(new JsonPrimitive(shopId)) ? 1 : 0);
        return BackendServer.ok(out);
    }

    /** The goods of a shop, all or those of the given categories (tags). */
    private JsonArray shopGoods(int shopId, JsonArray categoryIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("shopId").getAsInt() != shopId) continue;
            if (categoryIds.size() > 0 && !categoryIds.contains(g.get("categoryId"))) continue;
            out.add(g);
        }
        return out;
    }

    /**
     * mallGoodsInfo/getMallInfoLink (MallHomeAndLinkBean): by mallid the shop with its navigation (one
     * entry a page) and the modules of its first page; by pageid the modules of that page. A goods
     * module (type 2) lists the shop's goods of its categories.
     */
    private JsonObject mallHomeAndLink(BackendServer.Req req) {
        int mallId = intOf(req.biz, "mallid", 0);
        int pageId = intOf(req.biz, "pageid", 0);
        JsonObject shop = null;
        JsonObject page = null;
        for (JsonElement e : data.getAsJsonArray("shops")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("pages")) {
                boolean first = p == e.getAsJsonObject().getAsJsonArray("pages").get(0);
                if ((mallId != 0 && e.getAsJsonObject().get("shopId").getAsInt() == mallId && first)
                        || (mallId == 0 && p.getAsJsonObject().get("id").getAsInt() == pageId)) {
                    shop = e.getAsJsonObject();
                    page = p.getAsJsonObject();
                }
            }
        }
        if (shop == null) return BackendServer.fail(120, "店铺不存在");
        int shopId = shop.get("shopId").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("mallid", shopId);
        out.add("mallname", shop.get("shopName"));
        out.addProperty("pageid", page.get("id").getAsString());
        out.add("pagename", page.get("name"));
        JsonArray navigation = new JsonArray();
        for (JsonElement p : shop.getAsJsonArray("pages")) {
            JsonObject n = new JsonObject();
            for (String k : new String[]{"id", "name", "tagid"}) n.add(k, p.getAsJsonObject().get(k));
            navigation.add(n);
        }
        out.add("navigalist", navigation);
        JsonArray modules = new JsonArray();
        for (JsonElement m : page.getAsJsonArray("modules")) {
            JsonObject module = new JsonObject();
            module.add("type", m.getAsJsonObject().get("type"));
            JsonArray goodsList = new JsonArray();
            for (JsonElement g : shopGoods(shopId, m.getAsJsonObject().getAsJsonArray("categoryIds"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", g.getAsJsonObject().get("goodsId").getAsString());
                item.add("goodsname", g.getAsJsonObject().get("goodsName"));
                item.add("goodspic", g.getAsJsonObject().get("icon"));
                item.add("price", g.getAsJsonObject().get("basePrice"));
                goodsList.add(item);
            }
            JsonObject tag = new JsonObject();
            tag.add("goodslist", goodsList);
            JsonArray tags = new JsonArray();
            tags.add(tag);
            module.add("taglist", tags);
            modules.add(module);
        }
        out.add("moudlelist", modules);
        return BackendServer.ok(out);
    }

    /** mallGoodsInfo/getmallNavigationInfo (NavigaGoodsBean): one page of the shop's goods of a tag (category). */
    private JsonObject mallNavigationGoods(BackendServer.Req req) {
        JsonArray categories = new JsonArray();
        String tag = strOf(req.biz, "tagid", "");
        if (!tag.isEmpty()) categories.add(new JsonPrimitive(Integer.parseInt(tag)));
        JsonArray goods = shopGoods(intOf(req.biz, "mallid", 0), categories);
        int pageNumber = Math.max(1, intOf(req.biz, "pageNumber", 1));
        int pageSize = Math.max(1, intOf(req.biz, "pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(goods.size(), pageNumber * pageSize); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("title", g.get("goodsName"));
            r.add("price", g.get("basePrice"));
            r.addProperty("send_id", g.get("goodsId").getAsString());
            r.add("thumb", g.get("icon"));
            records.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("current_page", pageNumber);
        out.addProperty("num_per_page", pageSize);
        out.addProperty("total_count", goods.size());
        out.addProperty("page_count", (goods.size() + pageSize - 1) / pageSize);
        out.add("record_list", records);
        return BackendServer.ok(out);
    }

    /**
     * marketing/getActivityGoods, getGoodsInfoByTaskcode (List of PutTogetherCardBean): one page
     * (pageNo, pageSize) of the skus of a promotion activity or of a coupon task.
     */
    private JsonObject promotionGoods(BackendServer.Req req, String kind, String key) {
        JsonObject all = data.getAsJsonObject("promotions").getAsJsonObject(kind);
        String id = strOf(req.biz, key, "");
        JsonArray skuIds = all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        int pageNo = Math.max(1, intOf(req.biz, "pageNo", 1));
        int pageSize = Math.max(1, intOf(req.biz, "pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(skuIds.size(), pageNo * pageSize); i++) {
            JsonObject sku = findSku(skuIds.get(i).getAsInt());
            JsonObject item = new JsonObject();
            item.add("goodsId", sku.get("goodsId"));
            item.add("skuId", sku.get("skuId"));
            item.addProperty("name", sku.get("goodsName").getAsString() + " " + sku.get("skuName").getAsString());
            item.add("icon", sku.get("icon"));
            item.addProperty("price", String.format("%.2f", sku.get("price").getAsDouble()));
            item.addProperty("priceForOrderBy", "");
            out.add(item);
        }
        return BackendServer.ok(out);
    }

    /**
     * cart/getRecommendGoods (List of GoodsRecommendBean): goods like the given one, the other goods of
     * its shop (member packages only beside member packages).
     */
    private JsonObject similarGoods(BackendServer.Req req) {
        JsonObject goods = findGoods(intOf(req.biz, "goodsId", 0));
        if (goods == null) return BackendServer.fail(230, "商品不存在");
        boolean member = goods.get("categoryId").getAsInt() == MEMBER_CATEGORY;
        JsonArray out = new JsonArray();
        for (JsonElement e : shopGoods(goods.get("shopId").getAsInt(), new JsonArray())) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("goodsId").getAsInt() == goods.get("goodsId").getAsInt()) continue;
            if ((g.get("categoryId").getAsInt() == MEMBER_CATEGORY) != member) continue;
            JsonObject item = new JsonObject();
            item.add("goodsId", g.get("goodsId"));
            item.add("name", g.get("goodsName"));
            item.add("pic", g.get("icon"));
            item.add("price", g.get("basePrice"));
            out.add(item);
        }
        return BackendServer.ok(out);
    }

    /** commentapi/goodsComment: one page (pageNo, pageSize) of the goods' comments and their total. */
    private JsonObject goodsComments(BackendServer.Req req) {
        String goodsId = strOf(req.biz, "goodsId", "");
        JsonObject all = data.getAsJsonObject("comments");
        JsonArray comments = all.has(goodsId) ? all.getAsJsonArray(goodsId) : new JsonArray();
        int pageNo = Math.max(1, intOf(req.biz, "pageNo", 1));
        int pageSize = Math.max(1, intOf(req.biz, "pageSize", 10));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(comments.size(), pageNo * pageSize); i++) page.add(comments.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", comments.size());
        out.add("commentList", page);
        return BackendServer.ok(out);
    }

    /** orderapi/getPlatCoupons: the platform coupons that can be taken for a sku. */
    private JsonObject platCoupons(BackendServer.Req req) {
        JsonPrimitive skuId = new JsonPrimitive(intOf(req.biz, "skuId", 0));
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("platCoupons")) {
            if (c.getAsJsonObject().getAsJsonArray("skuIds").contains(skuId)) out.add(c);
        }
        return BackendServer.ok(out);
    }

    /** marketing/receiveCouponNew: the user takes a coupon (of a known task and batch) once. */
    private JsonObject receiveCoupon(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String task = strOf(req.biz, "cpTaskCode", "");
        JsonObject coupon = null;
        for (JsonElement c : data.getAsJsonArray("platCoupons")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("cpTaskCode").getAsString().equals(task)
                    && o.get("batchSerialNo").getAsString().equals(strOf(req.biz, "batchSerialNo", ""))) coupon = o;
        }
        if (coupon == null) return BackendServer.fail(400, "优惠券不存在");
        JsonObject received = data.getAsJsonObject("receivedCoupons");
        if (!received.has(uid(user))) received.add(uid(user), new JsonArray());
        JsonArray mine = received.getAsJsonArray(uid(user));
        if (mine.contains(new JsonPrimitive(task))) return BackendServer.fail(400, "您已领取过该优惠券");
        mine.add(task);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** Collects (add) or uncollects a shop or goods of the user; the id must exist. */
    private JsonObject collect(BackendServer.Req req, String kind, String key, boolean add) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonArray mine = collected(user, kind);
        String ids = strOf(req.biz, key, "");
        for (String id : ids.split(",")) {
            int n;
            try {
                n = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                return BackendServer.fail(400, "参数错误");
            }
            boolean known = "mallCollects".equals(kind) ? findShop(n) != null : findGoods(n) != null;
            if (!known) return BackendServer.fail(230, "mallCollects".equals(kind) ? "店铺不存在" : "商品不存在");
            JsonPrimitive p = new JsonPrimitive(n);
            if (add && !mine.contains(p)) mine.add(p);
            if (!add) mine.remove(p);
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** The user's collected shops or goods ("mallCollects" / "goodsCollects"), as json. */
    public static String collections(String userId, String kind) {
        JsonObject all = current.data.getAsJsonObject(kind);
        return all.has(userId) ? all.get(userId).toString() : "[]";
    }

    /** A copy of the goods or the shops the mall serves ("goods" / "shops"). */
    static JsonArray catalogue(String list) {
        return current.data.getAsJsonArray(list).deepCopy();
    }

    /** The user's cart lines, as json. */
    public static String cartLines(String userId) {
        JsonObject carts = current.data.getAsJsonObject("carts");
        return carts.has(userId) ? carts.get(userId).toString() : "[]";
    }

    // ---------------------------------------------------------------- cart

    private JsonArray cartOf(JsonObject user) {
        JsonObject carts = data.getAsJsonObject("carts");
        if (!carts.has(uid(user))) carts.add(uid(user), new JsonArray());
        return carts.getAsJsonArray(uid(user));
    }

    private JsonObject cartLine(JsonArray cart, int skuId) {
        for (JsonElement l : cart) {
            if (l.getAsJsonObject().get("skuId").getAsInt() == skuId) return l.getAsJsonObject();
        }
        return null;
    }

    private JsonObject cartCount(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        int count = 0;
        for (JsonElement l : cartOf(user)) count += l.getAsJsonObject().get("quantity").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("cartCount", count);
        return BackendServer.ok(out);
    }

    /** The whole cart of the user (CartListBean): one group a shop, totals over the selected lines. */
    private JsonObject cart(BackendServer.Req req, JsonObject userOrNull) {
        JsonObject user = userOrNull != null ? userOrNull : user(req);
        if (user == null) return notLoggedIn();
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        int selectedQuantity = 0;
        boolean allSelected = true;
        for (JsonElement e : cartOf(user)) {
            JsonObject line = e.getAsJsonObject();
            JsonObject sku = findSku(line.get("skuId").getAsInt());
            if (sku == null) continue;
            int shopId = sku.get("shopId").getAsInt();
            JsonObject group = groups.get(shopId);
            if (group == null) {
                JsonObject shop = findShop(shopId);
                group = new JsonObject();
                group.addProperty("groupType", 1);
                group.addProperty("shopName", shop.get("shopName").getAsString());
                group.addProperty("shopIcon", shop.get("shopIcon").getAsString());
                group.addProperty("selected", true);
                JsonObject favoured = new JsonObject();
                favoured.addProperty("favouredCategory", 0);
                favoured.add("cartSkuList", new JsonArray());
                JsonArray favouredGroups = new JsonArray();
                favouredGroups.add(favoured);
                group.add("favouredGroups", favouredGroups);
                groups.put(shopId, group);
            }
            boolean selected = line.get("selected").getAsBoolean();
            int quantity = line.get("quantity").getAsInt();
            double price = sku.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("skuId", sku.get("skuId").getAsInt());
            item.addProperty("skuName", sku.get("skuName").getAsString());
            item.addProperty("goodsId", sku.get("goodsId").getAsInt());
            item.addProperty("goodsName", sku.get("goodsName").getAsString());
            item.addProperty("categoryName", sku.get("categoryName").getAsString());
            item.addProperty("icon", sku.get("icon").getAsString());
            item.addProperty("shopId", shopId);
            item.addProperty("price", price);
            item.addProperty("realPrice", price);
            item.addProperty("quantity", quantity);
            item.addProperty("selected", selected);
            item.addProperty("groupType", 3);
            item.addProperty("salable", true);
            item.addProperty("checkStatus", 1);
            item.addProperty("skuStatus", 1);
            item.addProperty("saleStatus", 1);
            group.getAsJsonArray("favouredGroups").get(0).getAsJsonObject().getAsJsonArray("cartSkuList").add(item);
            if (selected) {
                total += price * quantity;
                selectedQuantity += quantity;
            } else {
                allSelected = false;
                group.addProperty("selected", false);
            }
        }
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject g : groups.values()) list.add(g);
        out.add("groups", list);
        out.add("invalidSkuList", new JsonArray());
        out.addProperty("totalPrice", total);
        out.addProperty("totalRealPrice", total);
        out.addProperty("totalDiscount", 0.0);
        out.addProperty("selectedQuantity", selectedQuantity);
        out.addProperty("selected", allSelected && !groups.isEmpty());
        out.addProperty("memberId", user.get("memberId").getAsInt());
        return BackendServer.ok(out);
    }

    private JsonObject addSkuToCart(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        int skuId = intOf(req.biz, "skuId", 0);
        int quantity = intOf(req.biz, "quantity", 1);
        if (findSku(skuId) == null) return BackendServer.fail(230, "商品不存在");
        if (quantity < 1) return BackendServer.fail(400, "购买数量有误");
        putInCart(cartOf(user), skuId, quantity);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** quantity more of the sku in the cart, its line selected. */
    private void putInCart(JsonArray cart, int skuId, int quantity) {
        JsonObject line = cartLine(cart, skuId);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("skuId", skuId);
            line.addProperty("quantity", 0);
            cart.add(line);
        }
        line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
        line.addProperty("selected", true);
    }

    /**
     * addOrderToCart (mainOrderId: the id of one of the user's sub-orders as buyer, kept by MemberRoutes):
     * the goods of the order that the mall sells (their skuId) go into the cart again, in the order's counts.
     */
    private JsonObject addOrderToCart(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject subOrder = MemberRoutes.subOrderOf(uid(user), strOf(req.biz, "mainOrderId", ""));
        if (subOrder == null) return BackendServer.fail(404, "订单不存在");
        for (JsonElement g : subOrder.getAsJsonArray("goodInsts")) {
            int skuId = intOf(g.getAsJsonObject(), "skuId", 0);
            if (findSku(skuId) != null) putInCart(cartOf(user), skuId, intOf(g.getAsJsonObject(), "count", 1));
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject updateQuantity(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject line = cartLine(cartOf(user), intOf(req.biz, "skuId", 0));
        int quantity = intOf(req.biz, "quantity", 0);
        if (line == null) return BackendServer.fail(230, "购物车中没有该商品");
        if (quantity < 1) return BackendServer.fail(400, "购买数量有误");
        line.addProperty("quantity", quantity);
        return cart(req, user);
    }

    /** checkedGoods: the skus (skuIds) = the lines that are selected from now on; without skuIds nothing changes. */
    private JsonObject checkGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        if (!req.biz.has("skuIds")) return cart(req, user);
        JsonArray ids = arrayOf(req.biz, "skuIds");
        for (JsonElement l : cartOf(user)) {
            l.getAsJsonObject().addProperty("selected", ids.contains(new JsonPrimitive(l.getAsJsonObject().get("skuId").getAsInt())));
        }
        return cart(req, user);
    }

    private JsonObject removeGoods(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonArray ids = req.biz.has("skuIds") ? arrayOf(req.biz, "skuIds") : new JsonArray();
        JsonArray cart = cartOf(user);
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (ids.contains(new JsonPrimitive(cart.get(i).getAsJsonObject().get("skuId").getAsInt()))) cart.remove(i);
        }
        return cart(req, user);
    }

    // ---------------------------------------------------------------- order confirmation

    /** confirmOrderV / checkCoupon: the selected cart lines as an order to confirm (buyType 2). */
    private JsonObject confirmCartOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonArray lines = new JsonArray();
        for (JsonElement l : cartOf(user)) {
            if (l.getAsJsonObject().get("selected").getAsBoolean()) lines.add(l);
        }
        if (lines.size() == 0) return BackendServer.fail(400, "请选择要结算的商品");
        return confirmation(user, lines, intOf(req.biz, "couponId", 0), 2);
    }

    /** addDirectCart: buy now, one sku and quantity (buyType 1). */
    private JsonObject confirmBuyNow(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        int skuId = intOf(req.biz, "skuId", 0);
        int quantity = intOf(req.biz, "quantity", 1);
        if (findSku(skuId) == null) return BackendServer.fail(230, "商品不存在");
        if (quantity < 1) return BackendServer.fail(400, "购买数量有误");
        JsonObject line = new JsonObject();
        line.addProperty("skuId", skuId);
        line.addProperty("quantity", quantity);
        JsonArray lines = new JsonArray();
        lines.add(line);
        return confirmation(user, lines, intOf(req.biz, "couponId", 0), 1);
    }

    /**
     * MallConfirmOrderBean: groups of the lines by shop with their sums, the coupons the goods amount
     * reaches (the chosen one selected and deducted), and the user's contract subject.
     */
    private JsonObject confirmation(JsonObject user, JsonArray lines, int couponId, int buyType) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject sku = findSku(e.getAsJsonObject().get("skuId").getAsInt());
            if (sku == null) continue;
            int shopId = sku.get("shopId").getAsInt();
            JsonObject group = groups.get(shopId);
            if (group == null) {
                JsonObject shop = findShop(shopId);
                group = new JsonObject();
                group.addProperty("shopName", shop.get("shopName").getAsString());
                group.addProperty("shopIcon", shop.get("shopIcon").getAsString());
                group.addProperty("shopType", shop.get("shopType").getAsInt());
                group.add("checkoutSkuList", new JsonArray());
                group.add("giftSkuList", new JsonArray());
                group.addProperty("totalDiscount", 0.0);
                group.addProperty("totalRealPrice", 0.0);
                groups.put(shopId, group);
            }
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            double price = sku.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            for (String k : new String[]{"skuId", "skuName", "goodsId", "goodsName", "categoryName", "icon", "shopId", "price"}) {
                item.add(k, sku.get(k));
            }
            item.addProperty("realPrice", price);
            item.addProperty("quantity", quantity);
            item.addProperty("selected", true);
            item.addProperty("salable", true);
            item.addProperty("checkStatus", 1);
            group.getAsJsonArray("checkoutSkuList").add(item);
            group.addProperty("totalRealPrice", group.get("totalRealPrice").getAsDouble() + price * quantity);
            total += price * quantity;
            count += quantity;
        }
        JsonArray coupons = new JsonArray();
        double couponDiscount = 0;
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (total < coupon.get("threshold").getAsDouble()) continue;
            boolean chosen = coupon.get("couponId").getAsInt() == couponId;
            JsonObject out = new JsonObject();
            out.addProperty("couponId", coupon.get("couponId").getAsInt());
            out.addProperty("couponName", coupon.get("couponName").getAsString());
            out.addProperty("overMoney", coupon.get("threshold").getAsDouble());
            out.addProperty("couponValue", coupon.get("discount").getAsDouble());
            out.addProperty("useScopeType", 1);
            out.addProperty("selected", chosen);
            out.addProperty("checked", false);
            coupons.add(out);
            if (chosen) couponDiscount = coupon.get("discount").getAsDouble();
        }
        if (couponId != 0 && couponDiscount == 0) return BackendServer.fail(400, "优惠券不可用");
        JsonArray groupList = new JsonArray();
        boolean first = true;
        for (JsonObject g : groups.values()) {
            if (first && couponDiscount > 0) {
                // the coupon of the order is taken off the first shop's sum
                g.addProperty("totalDiscount", couponDiscount);
                g.addProperty("totalRealPrice", g.get("totalRealPrice").getAsDouble() - couponDiscount);
                for (JsonElement i : g.getAsJsonArray("checkoutSkuList")) i.getAsJsonObject().addProperty("couponId", couponId);
            }
            first = false;
            groupList.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("groupList", groupList);
        out.add("checkoutCoupons", coupons);
        out.addProperty("buyType", buyType);
        out.addProperty("totalQuantity", String.valueOf(count));
        out.addProperty("totalPrice", total);
        out.addProperty("couponDiscount", couponDiscount);
        out.addProperty("totalDiscount", couponDiscount);
        out.addProperty("totalRealPrice", total - couponDiscount);
        out.addProperty("zstTotalPrice", total - couponDiscount);
        out.addProperty("zstTotalServicePrice", total - couponDiscount);
        out.addProperty("memberId", user.get("memberId").getAsInt());
        JsonObject subject = compactSubject(user);
        if (subject != null) out.add("compactSubjects", subject);
        return BackendServer.ok(out);
    }

    /**
     * orderapi/confirmOrder (MemberConfirmOrderBean): a member package (goods goodId, sku skuId) in
     * the count asked for, with the user's contract subject.
     */
    private JsonObject confirmMemberOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject sku = findSku(intOf(req.biz, "skuId", 0));
        if (sku == null || sku.get("goodsId").getAsInt() != intOf(req.biz, "goodId", 0)) return BackendServer.fail(230, "商品不存在");
        int count = intOf(req.biz, "count", 1);
        if (count < 1) return BackendServer.fail(400, "购买数量有误");
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        JsonObject skus = new JsonObject();
        skus.add("name", sku.get("goodsName"));
        skus.add("icon", sku.get("icon"));
        JsonObject info = new JsonObject();
        info.add("price", sku.get("price"));
        info.add("pros", sku.has("pros") ? sku.get("pros") : new JsonArray());
        skus.add("rpcSkuInfoDTOList", info);
        out.add("skus", skus);
        JsonObject c = compactSubject(user);
        if (c != null) {
            JsonObject subject = new JsonObject();
            subject.add("id", c.get("subjectId"));
            subject.addProperty("subjectType", c.get("subjectType").getAsInt());
            subject.addProperty("isChange", 0);
            for (String k : new String[]{"subjectName", "businessLicenseNo", "contactPerson", "mobile", "email",
                    "detailAddress", "provinceName", "cityName", "areaName"}) {
                subject.add(k, c.get(k));
            }
            out.add("subject", subject);
        }
        return BackendServer.ok(out);
    }

    /**
     * The user's default contract subject (SettingsRoutes keeps the subjects) in the fields of the
     * order confirmation (subjectType 0 personal, 1 company), or null when the user has none.
     */
    private JsonObject compactSubject(JsonObject user) {
        for (JsonElement e : SettingsRoutes.subjectsOf(backend, uid(user))) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("isDefault").getAsInt() == 1) {
                JsonObject c = new JsonObject();
                c.add("subjectId", s.get("id"));
                c.addProperty("subjectType", "PERSONAL".equals(s.get("subjectType").getAsString()) ? "0" : "1");
                for (String k : new String[]{"subjectName", "contactPerson", "mobile", "weixinNo", "email", "detailAddress",
                        "businessLicenseNo", "provinceName", "cityName", "areaName"}) {
                    if (s.has(k)) c.add(k, s.get(k));
                }
                // no change of the subject's certificate is under review here
                c.addProperty("isVerifying", false);
                c.addProperty("isCertChanging", false);
                return c;
            }
        }
        return null;
    }

    /**
     * The ZST account books of the user: the balance of each book is what its movements (the
     * member part's) add up to; bookList holds the books the user has movements in.
     */
    private JsonObject zstBooks(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject out = data.getAsJsonObject("zstBooks").deepCopy();
        JsonArray held = new JsonArray();
        for (JsonElement e : out.getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            double balance = 0;
            boolean moved = false;
            for (JsonElement m : MemberRoutes.zstMovements(uid(user))) {
                JsonObject row = m.getAsJsonObject();
                if (row.get("bookType").getAsString().equals(book.get("bookType").getAsString())) {
                    balance += ("T-P".equals(row.get("changeType").getAsString()) ? -1 : 1) * row.get("changeAmt").getAsDouble();
                    moved = true;
                }
            }
            book.addProperty("balance", balance);
            if (moved) held.add(book.deepCopy());
        }
        out.add("bookList", held);
        return BackendServer.ok(out);
    }

    private JsonArray invoicesOf(JsonObject user) {
        JsonObject invoices = data.getAsJsonObject("invoices");
        if (!invoices.has(uid(user))) invoices.add(uid(user), new JsonArray());
        return invoices.getAsJsonArray(uid(user));
    }

    /** The saved invoice information of a contract subject ({} when there is none yet). */
    private JsonObject invoiceInfo(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String subjectName = strOf(req.biz, "subjectName", "");
        for (JsonElement i : invoicesOf(user)) {
            if (i.getAsJsonObject().get("subjectName").getAsString().equals(subjectName)) {
                JsonObject out = i.getAsJsonObject().deepCopy();
                out.remove("subjectName");
                return BackendServer.ok(out);
            }
        }
        return BackendServer.ok(new JsonObject());
    }

    /**
     * orderapi/saveInvoiceInfo: the user's invoice settings (title, title type, taxpayer number,
     * invoice type 0 electronic / 1 paper / 2 VAT, the receiver and their phone or e-mail) are saved
     * under the invoice id sent (a new one when there is none); with a sub-order id the invoice is
     * also applied for on that order of the user.
     */
    private JsonObject saveInvoice(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String title = strOf(req.biz, "title", "");
        String receiverName = strOf(req.biz, "receiverName", "");
        String phone = strOf(req.biz, "receiverPhone", "");
        String email = strOf(req.biz, "receiverEmail", "");
        if (title.isEmpty()) return BackendServer.fail(400, "请填写发票抬头");
        if (receiverName.isEmpty()) return BackendServer.fail(400, "请填写收票人");
        if (phone.isEmpty() && email.isEmpty()) return BackendServer.fail(400, "请填写收票人手机号或邮箱");
        JsonObject order = null;
        String subOrderId = strOf(req.biz, "subOrderId", "");
        if (!subOrderId.isEmpty()) {
            order = ownOrder(user, subOrderId.replaceAll("-\\d+$", ""));
            if (order == null) return BackendServer.fail(230, "订单不存在");
        }
        String invoiceInfoId = strOf(req.biz, "invoiceInfoId", "");
        JsonObject entry = null;
        for (JsonElement i : invoicesOf(user)) {
            JsonObject dto = i.getAsJsonObject().getAsJsonObject("rpcInvoiceInfoDTO");
            if (!invoiceInfoId.isEmpty() && dto.get("invoiceInfoId").getAsString().equals(invoiceInfoId)) entry = i.getAsJsonObject();
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("subjectName", title);
            JsonObject dto = new JsonObject();
            dto.addProperty("invoiceInfoId", "inv-" + (800 + invoicesOf(user).size() + 2));
            entry.add("rpcInvoiceInfoDTO", dto);
            entry.add("memLinkMainDtoVo", new JsonObject());
            invoicesOf(user).add(entry);
        }
        JsonObject dto = entry.getAsJsonObject("rpcInvoiceInfoDTO");
        dto.addProperty("title", title);
        dto.addProperty("titleType", intOf(req.biz, "titleType", 0));
        dto.addProperty("taxpayerNo", strOf(req.biz, "taxpayerNo", ""));
        dto.addProperty("type", intOf(req.biz, "type", 0));
        JsonObject link = entry.getAsJsonObject("memLinkMainDtoVo");
        link.addProperty("name", receiverName);
        link.addProperty("phone", phone);
        link.addProperty("email", email);
        if (order != null) {
            JsonObject applied = dto.deepCopy();
            applied.addProperty("receiverName", receiverName);
            applied.addProperty("receiverPhone", phone);
            applied.addProperty("receiverEmail", email);
            order.add("invoice", applied);
            order.addProperty("applyInvoice", "1");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** The user's saved invoice settings, as json. */
    public static String invoices(String userId) {
        JsonObject all = current.data.getAsJsonObject("invoices");
        return all.has(userId) ? all.get(userId).toString() : "[]";
    }

    // ---------------------------------------------------------------- orders

    private JsonObject findOrder(String orderNo) {
        for (JsonElement o : data.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("mainOrderNo").getAsString().equals(orderNo)) return o.getAsJsonObject();
        }
        return null;
    }

    /** The user's order, or null (an order of another user counts as missing). */
    private JsonObject ownOrder(JsonObject user, String orderNo) {
        JsonObject order = orderNo == null ? null : findOrder(orderNo);
        return order != null && order.get("userId").getAsString().equals(uid(user)) ? order : null;
    }

    /**
     * creatOrder: the goods of the order are the selected cart lines (buyType 2) or the sku of goodsItems
     * (buy now); the goods amount, coupon discount and pay amount are computed here, the amounts the
     * app sends are not trusted. The order starts unpaid (status 0).
     */
    private JsonObject createOrder(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String buyType = strOf(req.biz, "buyType", "2");
        JsonArray lines = new JsonArray();
        if ("2".equals(buyType)) {
            for (JsonElement l : cartOf(user)) {
                if (l.getAsJsonObject().get("selected").getAsBoolean()) lines.add(l.getAsJsonObject().deepCopy());
            }
        } else if ("member".equals(strOf(req.biz, "orderType", ""))) {
            // a member package: one sku and its count
            JsonObject line = new JsonObject();
            line.addProperty("skuId", intOf(req.biz, "skuId", 0));
            line.addProperty("quantity", intOf(req.biz, "count", 1));
            lines.add(line);
        } else if (req.biz.has("goodsItems")) {
            for (JsonElement g : req.biz.getAsJsonArray("goodsItems")) {
                JsonObject line = new JsonObject();
                line.addProperty("skuId", intOf(g.getAsJsonObject(), "skuId", 0));
                line.addProperty("quantity", intOf(g.getAsJsonObject(), "count", 1));
                lines.add(line);
            }
        }
        if (lines.size() == 0) return BackendServer.fail(400, "请选择要购买的商品");
        double goodsAmount = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject sku = findSku(e.getAsJsonObject().get("skuId").getAsInt());
            if (sku == null) return BackendServer.fail(230, "商品不存在");
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            goodsAmount += sku.get("price").getAsDouble() * quantity;
            JsonObject item = new JsonObject();
            item.addProperty("skuId", sku.get("skuId").getAsInt());
            item.addProperty("goodsName", sku.get("goodsName").getAsString());
            item.addProperty("quantity", quantity);
            item.addProperty("price", sku.get("price").getAsDouble());
            items.add(item);
        }
        double ticketDisc = 0;
        int couponId = couponIdOf(req.biz);
        if (couponId != 0) {
            JsonObject coupon = findCoupon(couponId);
            if (coupon == null) return BackendServer.fail(400, "优惠券不可用");
            if (goodsAmount < coupon.get("threshold").getAsDouble()) return BackendServer.fail(400, "未达到优惠券使用门槛");
            ticketDisc = coupon.get("discount").getAsDouble();
        }
        double payAmount = goodsAmount - ticketDisc;
        String orderNo = String.format("M2026%06d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("mainOrderNo", orderNo);
        order.addProperty("userId", uid(user));
        order.addProperty("buyType", buyType);
        order.add("items", items);
        order.addProperty("goodsAmount", goodsAmount);
        order.addProperty("ticketDisc", ticketDisc);
        order.addProperty("couponId", couponId);
        order.addProperty("payAmount", payAmount);
        order.addProperty("status", "unpaid");
        order.addProperty("applyInvoice", strOf(req.biz, "applyInvoice", "2"));
        if ("1".equals(strOf(req.biz, "applyInvoice", "2"))) {
            JsonObject invoice = new JsonObject();
            for (String k : new String[]{"title", "titleType", "taxpayerNo", "type", "receiverName", "receiverPhone",
                    "receiverEmail", "receiverAddr", "invoiceInfoId"}) {
                if (req.biz.has(k)) invoice.add(k, req.biz.get(k));
            }
            order.add("invoice", invoice);
        }
        data.getAsJsonArray("orders").add(order);
        if ("2".equals(buyType)) {
            JsonArray cart = cartOf(user);
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (cart.get(i).getAsJsonObject().get("selected").getAsBoolean()) cart.remove(i);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("mainOrderNo", orderNo);
        out.addProperty("totalAmount", goodsAmount);
        out.addProperty("payAmount", payAmount);
        out.addProperty("orderType", 0);
        out.addProperty("memberId", user.get("memberId").getAsInt());
        JsonArray subOrders = new JsonArray();
        JsonObject sub = new JsonObject();
        sub.addProperty("subOrderNo", orderNo + "-1");
        sub.addProperty("payAmount", payAmount);
        sub.addProperty("totalAmount", goodsAmount);
        sub.addProperty("ticketDisc", (int) ticketDisc);
        sub.addProperty("status", 0);
        subOrders.add(sub);
        out.add("rpcSubOrderDTOs", subOrders);
        return BackendServer.ok(out);
    }

    /** creatOrderV2 (the legacy mall's confirmation): as creatOrder, goodsItems posted as its json text. */
    private JsonObject createOrderV2(BackendServer.Req req) {
        if (req.biz.has("goodsItems")) req.biz.add("goodsItems", arrayOf(req.biz, "goodsItems"));
        return createOrder(req);
    }

    private JsonObject findCoupon(int couponId) {
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("couponId").getAsInt() == couponId) return c.getAsJsonObject();
        }
        return null;
    }

    /** couponId directly, or the first couponId of goodsItems. */
    private static int couponIdOf(JsonObject biz) {
        int id = intOf(biz, "couponId", 0);
        if (id == 0 && biz.has("goodsItems")) {
            for (JsonElement g : biz.getAsJsonArray("goodsItems")) {
                id = intOf(g.getAsJsonObject(), "couponId", 0);
                if (id != 0) break;
            }
        }
        return id;
    }

    /** Puts the mall data of the last server started back to its seed (each test starts from it). */
    public static void reset() throws IOException {
        synchronized (current) {
            current.data = BackendServer.seed("mall.json");
            current.quickPayApplied.clear();
            current.nextOrder = 1;
        }
    }

    /** The state of an order ("unpaid", "awaitingConfirmation", "paid") or null when there is none. */
    public static String orderStatus(String orderNo) {
        JsonObject order = current.findOrder(orderNo);
        return order == null ? null : order.get("status").getAsString();
    }

    /** An order, as json, or null. */
    public static String order(String orderNo) {
        JsonObject order = current.findOrder(orderNo);
        return order == null ? null : order.toString();
    }

    /** The last order created, as json, or null. */
    public static String lastOrder() {
        JsonArray orders = current.data.getAsJsonArray("orders");
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).toString();
    }

    // ---------------------------------------------------------------- cashier

    /**
     * appPayApi/data: the prepay data of Alipay (1) or WeChat Pay (2) for an unpaid order. The billing
     * SDKs are stand-ins here: the order stays unpaid whatever the app does with this data.
     */
    private JsonObject payData(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        String payType = strOf(req.biz, "payType", "");
        String orderNo = order.get("mainOrderNo").getAsString();
        JsonObject out = new JsonObject();
        if ("1".equals(payType)) {
            // A real Alipay app-pay order string carries a sign and sign_type made with the
            // merchant's key. This one has neither and uses a fixed app_id, so the Alipay SDK
            // cannot complete a payment with it.
            out.addProperty("alipay", "app_id=sandbox&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + order.get("payAmount").getAsDouble() + "\"}&method=alipay.trade.app.pay");
        } else if ("2".equals(payType)) {
            out.addProperty("appid", "wx_sandbox_app");
            out.addProperty("partnerid", "1900000109");
            out.addProperty("prepayid", "wx_prepay_" + orderNo);
            out.addProperty("packageValue", "Sign=WXPay");
            // WeChat Pay expects a random nonce, the current Unix time in seconds and a signature
            // made with the merchant key. Here the nonce and the sign are hex Java hash codes of
            // the order number, and the timestamp is a fixed value. The WeChat SDK therefore gets
            // no valid signature from this data.
            out.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
            out.addProperty("timestamp", "1765929600");
            out.addProperty("sign", Integer.toHexString((orderNo + payType).hashCode()));
        } else {
            return BackendServer.fail(400, "不支持的支付方式");
        }
        order.addProperty("payType", payType);
        return BackendServer.ok(out);
    }

    /** The phone bound to the user's ZST account, where the SMS payment code goes. */
    private JsonObject zstPhone(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        return BackendServer.ok(user.get("phone"));
    }

    private JsonObject zstSendCode(BackendServer.Req req) {
        if (user(req) == null) return notLoggedIn();
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /**
     * confirmVerifyCodeForZst: the right SMS code pays an unpaid order whose amount left to pay is
     * 0 (the ZST account covers it); a wrong code leaves it unpaid.
     */
    private JsonObject zstConfirm(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        if (order.get("payAmount").getAsDouble() > 0) return BackendServer.fail(400, "订单还有待支付金额");
        if (!data.get("zstSmsCode").getAsString().equals(strOf(req.biz, "smsCode", ""))) {
            return BackendServer.fail(400, "短信验证码错误");
        }
        order.addProperty("status", "paid");
        order.addProperty("payType", "zst");
        return BackendServer.ok(new JsonPrimitive(order.get("mainOrderNo").getAsString()));
    }

    private JsonObject receiptBankCard(BackendServer.Req req) {
        if (user(req) == null) return notLoggedIn();
        return BackendServer.ok(data.getAsJsonObject("receiptBankCard"));
    }

    /** Offline transfer: records the receipt; the order waits for the platform to confirm it. */
    private JsonObject offlinePay(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        String proof = req.params.get("proofImage");
        if (proof == null || proof.isEmpty()) return BackendServer.fail(400, "请上传银行回执");
        JsonObject offline = new JsonObject();
        for (String k : new String[]{"userName", "proofAccountName", "bankSerialNo", "proofDate"}) {
            offline.add(k, req.biz.has(k) ? req.biz.get(k) : JsonNull.INSTANCE);
        }
        offline.addProperty("proofImageBytes", proof.length());
        order.add("offlinePay", offline);
        order.addProperty("status", "awaitingConfirmation");
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonArray cardsOf(JsonObject user) {
        JsonObject cards = data.getAsJsonObject("bankCards");
        if (!cards.has(uid(user))) cards.add(uid(user), new JsonArray());
        return cards.getAsJsonArray(uid(user));
    }

    private JsonObject boundCards(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        return BackendServer.ok(cardsOf(user));
    }

    private JsonObject payPasswordExists(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        return BackendServer.ok(new JsonPrimitive(account(user).has("payPassword")));
    }

    private JsonObject validatePayPassword(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        if (!account(user).has("payPassword")) return BackendServer.fail(400, "请先设置支付密码");
        if (!account(user).get("payPassword").getAsString().equals(strOf(req.biz, "payPassword", ""))) {
            return BackendServer.fail(400, "支付密码错误");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** setPayPassword (payPassword, confirmPayPassword): the user's pay password, six digits, both entries alike. */
    private JsonObject setPayPassword(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String password = strOf(req.biz, "payPassword", "");
        if (!password.matches("\\d{6}")) return BackendServer.fail(400, "支付密码为6位数字");
        if (!password.equals(strOf(req.biz, "confirmPayPassword", ""))) return BackendServer.fail(400, "两次密码不一致");
        account(user).addProperty("payPassword", password);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** quickPayApply: the order and a bound card; "sends" the SMS code of the data to the card's phone. */
    private JsonObject quickPayApply(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject order = ownOrder(user, strOf(req.biz, "orderNo", null));
        if (order == null) return BackendServer.fail(230, "订单不存在");
        if (!"unpaid".equals(order.get("status").getAsString())) return BackendServer.fail(400, "订单不是待支付状态");
        String acctNoId = strOf(req.biz, "acctNoId", "");
        if (card(user, acctNoId) == null) return BackendServer.fail(400, "银行卡未绑定");
        quickPayApplied.put(order.get("mainOrderNo").getAsString(), acctNoId);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject quickPayResend(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String orderNo = strOf(req.biz, "orderNo", "");
        if (ownOrder(user, orderNo) == null || !strOf(req.biz, "acctNoId", "").equals(quickPayApplied.get(orderNo))) {
            return BackendServer.fail(400, "请先申请快捷支付");
        }
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** quickPayConfirm: the right SMS code for an applied order and card pays the order. */
    private JsonObject quickPayConfirm(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String orderNo = strOf(req.biz, "orderNo", "");
        JsonObject order = ownOrder(user, orderNo);
        if (order == null || !strOf(req.biz, "acctNoId", "").equals(quickPayApplied.get(orderNo))) {
            return BackendServer.fail(400, "请先申请快捷支付");
        }
        if (!data.get("quickPaySmsCode").getAsString().equals(strOf(req.biz, "smsCode", ""))) {
            return BackendServer.fail(400, "短信验证码错误");
        }
        quickPayApplied.remove(orderNo);
        order.addProperty("status", "paid");
        order.addProperty("payType", "4");
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** appQuickPayApi/unbindBankcard: the user's bound card acctNoId is unbound. */
    private JsonObject unbindCard(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        JsonObject card = card(user, strOf(req.biz, "acctNoId", ""));
        if (card == null) return BackendServer.fail(400, "银行卡不存在");
        cardsOf(user).remove(card);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** appQuickPayApi/availableBankList: the banks a card of the type (00 debit, 02 credit) can be bound with. */
    private JsonObject availableBanks(BackendServer.Req req) {
        if (user(req) == null) return notLoggedIn();
        JsonObject banks = data.getAsJsonObject("banks");
        String type = strOf(req.biz, "acctType", "00");
        return BackendServer.ok(banks.has(type) ? banks.get(type) : new JsonArray());
    }

    /** The user's pending bind applications (acctNo -> card). */
    private JsonObject bindApplications(JsonObject user) {
        JsonObject all = data.getAsJsonObject("bindApplications");
        if (!all.has(uid(user))) all.add(uid(user), new JsonObject());
        return all.getAsJsonObject(uid(user));
    }

    /**
     * appQuickPayApi/applyBindBankcard: a card of a known bank (by its first digits) that the user has
     * not bound yet; a credit card needs its validity and security code. The bank "sends" the SMS
     * code of the data to the mobile; the card waits for bindConfirm.
     */
    private JsonObject applyBindCard(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String acctNo = strOf(req.biz, "acctNo", "");
        String acctType = strOf(req.biz, "acctType", "00");
        if (acctNo.length() < 12) return BackendServer.fail(400, "卡号不正确");
        for (JsonElement c : cardsOf(user)) {
            if (c.getAsJsonObject().get("acctNo").getAsString().equals(acctNo)) return BackendServer.fail(400, "该银行卡已绑定");
        }
        JsonObject bins = data.getAsJsonObject("cardBins");
        String bin = acctNo.substring(0, 4);
        if (!bins.has(bin)) return BackendServer.fail(400, "暂不支持该银行卡");
        JsonObject bank = null;
        JsonObject banks = data.getAsJsonObject("banks");
        if (banks.has(acctType)) {
            for (JsonElement b : banks.getAsJsonArray(acctType)) {
                if (b.getAsJsonObject().get("bankCode").getAsString().equals(bins.get(bin).getAsString())) bank = b.getAsJsonObject();
            }
        }
        if (bank == null) return BackendServer.fail(400, "暂不支持该银行卡");
        if ("02".equals(acctType) && (strOf(req.biz, "validDate", "").isEmpty() || strOf(req.biz, "cvv2", "").isEmpty())) {
            return BackendServer.fail(400, "信用卡需填写有效期和安全码");
        }
        JsonObject card = new JsonObject();
        card.addProperty("acctNo", acctNo);
        card.addProperty("acctName", strOf(req.biz, "acctName", ""));
        card.addProperty("acctType", acctType);
        card.addProperty("accTypeName", "02".equals(acctType) ? "信用卡" : "储蓄卡");
        for (String k : new String[]{"bankCode", "bankName", "bankIcon"}) card.add(k, bank.get(k));
        card.addProperty("mobile", strOf(req.biz, "mobile", ""));
        bindApplications(user).add(acctNo, card);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    private JsonObject resendBindSms(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        if (!bindApplications(user).has(strOf(req.biz, "acctNo", ""))) return BackendServer.fail(400, "请先提交绑卡申请");
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** appQuickPayApi/bindConfirm: the right SMS code binds the applied card. */
    private JsonObject confirmBindCard(BackendServer.Req req) {
        JsonObject user = user(req);
        if (user == null) return notLoggedIn();
        String acctNo = strOf(req.biz, "acctNo", "");
        JsonObject applications = bindApplications(user);
        if (!applications.has(acctNo)) return BackendServer.fail(400, "请先提交绑卡申请");
        if (!data.get("bindSmsCode").getAsString().equals(strOf(req.biz, "smsCode", ""))) {
            return BackendServer.fail(400, "短信验证码错误");
        }
        JsonObject card = applications.remove(acctNo).getAsJsonObject();
        card.addProperty("acctNoId", "card-" + acctNo.substring(acctNo.length() - 4) + "-" + (cardsOf(user).size() + 1));
        cardsOf(user).add(card);
        return BackendServer.ok(JsonNull.INSTANCE);
    }

    /** The user's bound cards, as json. */
    public static String bankCards(String userId) {
        JsonObject all = current.data.getAsJsonObject("bankCards");
        return all.has(userId) ? all.get(userId).toString() : "[]";
    }

    private JsonObject card(JsonObject user, String acctNoId) {
        for (JsonElement c : cardsOf(user)) {
            if (c.getAsJsonObject().get("acctNoId").getAsString().equals(acctNoId)) return c.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static int intOf(JsonObject o, String key, int def) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return def;
        try {
            return o.get(key).getAsInt();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A list field: a json array (enc_data), or a list as the legacy client posts it, "[1, 2]". */
    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonParser().parse(e.getAsString()).getAsJsonArray();
    }

    private static String strOf(JsonObject o, String key, String def) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return def;
        return o.get(key).getAsString();
    }
}
