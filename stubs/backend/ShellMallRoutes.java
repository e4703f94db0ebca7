package backend;

import java.util.Map;

/**
 * The older service-mall and service-shop screens of the legacy shell (servicemall/act
 * ShopDetailActivity, ShopEvaluateDetailsActivity, CollectionActivity with its goods and shop
 * fragments; serviceshop/act GoodsHomeActivity, ShopHomeListActivity). They reach the same goods,
 * shop, cart and collection endpoints as the newer mall screens, but through utils.OkHttpUtil,
 * which sends its fields as plain form fields (with a token field) instead of the enc_data
 * envelope. For these paths the plain fields are handed on as the business fields to the endpoint
 * already registered, so both generations read and change the same goods, carts and collections.
 */
final class ShellMallRoutes {

    /** the paths the legacy shop and goods screens post plain form fields to */
    private static final String[] PLAIN_FORM_PATHS = {
            "openapi/V1/goods/detail",
            "openapi/V1/commentapi/goodsComment",
            "openapi/V1/cart/getRecommendGoods",
            "openapi/V1/cart/addSkuToCart",
            "openapi/V1/cart/getCartCount",
            "openapi/V1/goodsCollect/addGoodsCollect",
            "openapi/V1/goodsCollect/delGoodsCollect",
            "openapi/V1/goodsCollect/addMallCollect",
            "openapi/V1/goodsCollect/delMallCollect",
            "openapi/V1/goodsCollect/goodsCollectList",
            "openapi/V1/goodsCollect/mallCollectList",
            "openapi/V1/mall",
            "openapi/V1/mallGoodsInfo/getMallInfoLink",
            "openapi/V1/mallGoodsInfo/getmallNavigationInfo",
            "openapi/V1/marketing/getActivityGoods",
    };

    private ShellMallRoutes() {
    }

    static void register(BackendServer b) {
        for (String path : PLAIN_FORM_PATHS) {
            final BackendServer.Route next = b.routeOf(path);
            if (next == null) {
                continue;
            }
            b.route(path, req -> next.answer(withFormFields(req)));
        }
    }

    /** A request without enc_data gets its form fields (all but the token) as its business fields. */
    private static BackendServer.Req withFormFields(BackendServer.Req req) {
        if (!req.params.containsKey("enc_data")) {
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                if (!e.getKey().equals("token")) {
                    req.biz.addProperty(e.getKey(), e.getValue());
                }
            }
        }
        return req;
    }
}
