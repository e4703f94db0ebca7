/*
 * Serves two JSON routes from seed files that register reads once, so a missing seed file makes
 * registration throw IllegalStateException instead of failing a later request. The icon list
 * answers deep copies of four seed arrays, which leaves the seed unchanged. The other route sorts
 * the articles newest first by createTime and answers page pageNo of newsPageSize rows: with
 * pageSize 10, pageNo 2 starts at index 10, a pageNo that does not parse counts as 1, and zero or
 * less gives the first page. It then answers the recommendCount goods with the highest buyCount.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the service shop home tab's two endpoints (serviceshop/fragment/ServiceFragment,
 * legacy client utils/OkHttpUtil): openapi/V1/resource/shop/icon/list answers {adv, product,
 * service, module} from serviceshop-home.json; openapi/V1/resource/mall/infoAndproduct (pageNo)
 * answers {info, product}: one page of the news articles of content.json, the newest first, as
 * {id, title, commentTimes, createDate, createName, img, infoDetailUrl}, and the most bought goods
 * of the service shop search (shop-search.json) as {id, typeId, name, price, img}. Seeds are class
 * path resources /backend/NAME, else stubs/backend/NAME under the working directory.
 */
final class ServiceShopRoutes {
    private final JsonObject home;
    private final JsonArray articles;
    private final JsonArray goods;

    private ServiceShopRoutes(JsonObject home, JsonArray articles, JsonArray goods) {
        this.home = home;
        this.articles = articles;
        this.goods = goods;
    }

    static void register(BackendServer b) {
        ServiceShopRoutes r;
        try {
            r = new ServiceShopRoutes(load("serviceshop-home.json"), load("content.json").getAsJsonArray("articles"),
                    load("shop-search.json").getAsJsonArray("records"));
        } catch (IOException e) {
            throw new IllegalStateException("serviceshop-home seed", e);
        }
        b.route("openapi/V1/resource/shop/icon/list", r::iconList);
        b.route("openapi/V1/resource/mall/infoAndproduct", r::infoAndProduct);
    }

    private JsonObject iconList(BackendServer.Req req) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"adv", "product", "service", "module"}) {
            out.add(key, home.getAsJsonArray(key).deepCopy());
        }
        return BackendServer.ok(out);
    }

    private JsonObject infoAndProduct(BackendServer.Req req) {
        int pageNo = number(req, "pageNo", 1);
        int pageSize = home.get("newsPageSize").getAsInt();
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement e : articles) {
            news.add(e.getAsJsonObject());
        }
        news.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JsonArray info = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < news.size() && info.size() < pageSize; i++) {
            JsonObject a = news.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", a.get("artId").getAsString());
            row.addProperty("title", a.get("title").getAsString());
            row.addProperty("commentTimes", a.get("commentTimes").getAsInt());
            row.addProperty("createDate", day.format(new Date(a.get("createTime").getAsLong())));
            row.addProperty("createName", a.get("source").getAsString());
            row.addProperty("img", a.get("imageUrl").getAsString());
            row.addProperty("infoDetailUrl", a.getAsJsonObject("action").get("httpsurl").getAsString());
            info.add(row);
        }
        List<JsonObject> sold = new ArrayList<>();
        for (JsonElement e : goods) {
            sold.add(e.getAsJsonObject());
        }
        sold.sort(Comparator.comparingInt((JsonObject o) -> o.get("buyCount").getAsInt()).reversed());
        JsonArray product = new JsonArray();
        for (int i = 0; i < sold.size() && product.size() < home.get("recommendCount").getAsInt(); i++) {
            JsonObject g = sold.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", g.get("id").getAsString());
            row.addProperty("typeId", g.get("type").getAsString());
            row.addProperty("name", g.get("itemName").getAsString());
            row.addProperty("price", g.get("bugPrice").getAsString());
            row.addProperty("img", g.get("cover").getAsString());
            product.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("info", info);
        out.add("product", product);
        return BackendServer.ok(out);
    }

    private static int number(BackendServer.Req req, String name, int fallback) {
        String v = req.params.get(name);
        if (v == null && req.biz.has(name) && !req.biz.get(name).isJsonNull()) {
            v = req.biz.get(name).getAsString();
        }
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject load(String name) throws IOException {
        InputStream in = ServiceShopRoutes.class.getResourceAsStream("/backend/" + name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/" + name));
        }
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
