// Stand-in for the shop backend: shop details, branches, banners, feedback, enquiries, the catalogue, and the two
// outside services it also answers (barcode search and reverse geocoding).
package stubs.server;

import static stubs.server.StubServer.*;
import static stubs.server.Store.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.*;

/**
 * Registers routes on the server that answer shop details, opening hours, branches, banners,
 * announcements, feedback, enquiries, catalogue listings, barcode lookup and reverse geocoding
 * from the in-memory Store. Each handler reads path segments, query values or body fields from the
 * request and returns a JSON envelope built by ok or err. Product listings go through
 * shopProducts, which keeps the products of the shop's family, and the private list helper, which
 * also filters by the category's customer type, pages by limit and offset and adds a count.
 * Several handlers are registered twice, under a logged-in and an anonymous path. Feedback and
 * enquiries are appended to the store's lists.
 */
final class Catalog {
    private Catalog() {}

    static void register(StubServer srv) {
        Store db = srv.db;

        srv.on("GET", "shop_web_details/*", NONE, r -> {
            JsonObject sh = db.shop(r.seg(1));
            if (sh == null) return err("Shop not found");
            JsonObject w = db.web.deepCopy();
            if (sh.has("web")) sh.getAsJsonObject("web").entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
            for (String k : new String[]{"offer_left", "offer_middle", "offer_right"}) w.addProperty(k, db.url(s(w, k)));
            w.addProperty("id", i(sh, "id"));
            w.addProperty("name", s(sh, "name"));
            w.add("profile", db.profile(sh));
            w.add("shopper", db.shopper(sh));
            return ok("Shop details", w);
        });

        Handler open = r -> {
            JsonObject sh = db.shop(r.seg(1));
            if (sh == null) return err("Shop not found");
            JsonArray h = sh.getAsJsonArray("hours");
            LocalTime now = LocalTime.now(), from = LocalTime.parse(h.get(0).getAsString()), to = LocalTime.parse(h.get(1).getAsString());
            return !now.isBefore(from) && now.isBefore(to) ? ok("Shop is open", null)
                    : ok("Shop is closed now. Opens at " + from + ", closes at " + to, null);
        };
        srv.on("GET", "is_open/*", AUTH, open);
        srv.on("GET", "is_open_wol/*", NONE, open);

        Handler branches = r -> {
            String v = r.rest(3).toLowerCase(Locale.ROOT).trim(), pin = v.replace(" ", "");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : db.shops.values()) {
                if (i(sh, "master") != r.seg(1)) continue;
                boolean hit = r.seg.length < 4 || (r.seg(2) == 2
                        ? (s(sh, "pincode") + " " + String.join(" ", sh.getAsJsonObject("pincodes").keySet())).matches("(.* )?" + java.util.regex.Pattern.quote(pin) + ".*")
                        : (s(sh, "name") + " " + s(sh, "location")).toLowerCase(Locale.ROOT).contains(v));
                if (hit) l.add(o("id", l.size() + 1, "branch_id", i(sh, "id"),
                        "branch_shop", o("id", i(sh, "id"), "name", s(sh, "name"), "location", s(sh, "location"), "pincode", s(sh, "pincode"), "mobile", s(sh, "mobile")),
                        "main_shop", o("id", r.seg(1), "name", s(db.shop(r.seg(1)), "name")), "logo", db.url("img/logo" + i(sh, "id") + ".png")));
            }
            return ok(l.isEmpty() ? "No branch found" : "Branches", arr(l));
        };
        srv.on("GET", "get_branch_map/*", NONE, branches);
        srv.on("GET", "get_branch_map/*/*/*", NONE, branches);

        srv.on("GET", "banner_customer/*", NONE, r -> ok("Banners", arr(db.banners.stream().filter(b -> i(b, "shop") == r.seg(1)).map(b ->
                o("id", i(b, "id"), "shopper_id", String.valueOf(i(b, "shop")), "title", s(b, "title"), "page_name", "", "link_id", b.has("link_id") ? i(b, "link_id") : null,
                        "link_type", b.has("link_type") ? i(b, "link_type") : 1, "category_id", b.has("category_id") ? i(b, "category_id") : null, "file", db.url("img/banner" + i(b, "id") + ".png"),
                        "original_file", "", "status", "1", "draft", "0", "ordering", String.valueOf(i(b, "id")))).toList())));

        srv.on("GET", "notificationcommon_customer/*", NONE, r -> ok("Announcements", arr(db.announcements.stream().filter(a -> i(a, "shop") == r.seg(1))
                .map(a -> o("id", i(a, "id"), "title", s(a, "title"), "description", s(a, "description"), "image", db.url("img/notice" + i(a, "id") + ".png")))
                .toList())));

        srv.on("POST", "feedbacks/store", OPT, r -> {
            if (r.s("feedback").isEmpty()) return err("Please enter your feedback");
            db.feedbacks.add(o("shop", r.i("shopper_id"), "user", r.uid(), "name", r.s("name"), "mobile", r.s("mobile"), "feedback", r.s("feedback"), "at", db.now()));
            return ok("Thank you for your feedback", null);
        });

        Handler enquiry = r -> {
            JsonObject p = db.products.get(r.i("product_id"));
            if (p == null) return err("Product not found");
            if (r.s("description").isEmpty()) return err("Please enter your enquiry");
            if (r.user == null && (r.s("name").isEmpty() || !r.s("mobile").matches("\\d{10}"))) return err("Please enter your name and a 10-digit mobile number");
            JsonObject u = r.user;
            db.enquiries.add(o("shop", r.i("shopper_id"), "product_id", i(p, "id"), "description", r.s("description"),
                    "name", u != null ? s(u, "name") : r.s("name"), "mobile", u != null ? s(u, "mobile") : r.s("mobile"), "email", r.s("email")));
            return ok("Your enquiry has been sent", null);
        };
        srv.on("POST", "customer/enquiry", AUTH, enquiry);
        srv.on("POST", "customer/enquiry_wol", NONE, enquiry);

        // catalogue
        Handler categories = r -> {
            int ct = r.user == null ? 0 : i(r.user, "customer_type");
            return ok("Categories", arr(db.cats.values().stream().filter(c -> i(c, "shop") == r.seg(1) && !c.has("parent") && (i(c, "ct") == 0 || i(c, "ct") == ct))
                    .map(db::category).toList()));
        };
        srv.on("GET", "productslist_onlycategory_withlogin/*", AUTH, categories);
        srv.on("GET", "productslist_onlycategory/*", NONE, categories);

        srv.on("GET", "brand_customer/*", NONE, r -> ok("Brands", arr(db.brands.values().stream()
                .filter(b -> db.products.values().stream().anyMatch(p -> i(p, "brand") == i(b, "id") && i(p, "shop") == r.seg(1)))
                .map(db::brand).toList())));

        srv.on("POST", "customer_subcategory", NONE, r -> {
            List<JsonElement> l = db.cats.values().stream().filter(c -> i(c, "parent") == r.i("category_id") && r.i("category_id") != 0)
                    .map(db::category).collect(Collectors.toList());
            return l.isEmpty() ? err("No sub categories found") : ok("Sub categories", arr(l));
        });

        Handler byCat = r -> list(db, r, p -> i(p, "cat") == r.i("category_id"));
        srv.on("POST", "customer/product", AUTH, byCat);
        srv.on("POST", "customer_product", NONE, byCat);
        Handler bySub = r -> list(db, r, p -> i(p, "cat") == r.i("category_id") && i(p, "sub") == r.i("sub_category_id"));
        srv.on("POST", "customer/productbysub", AUTH, bySub);
        srv.on("POST", "customer_productbysubcat", NONE, bySub);

        srv.on("POST", "brand_customer", NONE, r -> {
            Set<Integer> b = ids(r.body.get("brand_id")), c = ids(r.body.get("category_id"));
            return list(db, r, p -> b.contains(i(p, "brand")) && (c.isEmpty() || c.contains(i(p, "cat"))));
        });

        Handler search = r -> {
            String q = r.s("search").toLowerCase(Locale.ROOT);
            return list(db, r, p -> (r.i("category_id") == 0 || i(p, "cat") == r.i("category_id"))
                    && (r.i("sub_category_id") == 0 || i(p, "sub") == r.i("sub_category_id"))
                    && (r.i("brand_id") == 0 || i(p, "brand") == r.i("brand_id"))
                    && (s(p, "name") + " " + s(p, "desc") + " " + s(db.cats.get(i(p, "cat")), "name") + " " + s(db.brands.get(i(p, "brand")), "name"))
                    .toLowerCase(Locale.ROOT).contains(q));
        };
        srv.on("POST", "customer/productSearch", AUTH, search);
        srv.on("POST", "customer_productSearch", NONE, search);
        srv.on("POST", "customer/productSearch_brand", NONE, search);

        srv.on("GET", "productlist/*", NONE, r -> {
            JsonObject p = db.products.get(r.seg(1));
            return p == null ? err("Product not found") : ok("Product", Accounts.list(db.product(p)));
        });

        srv.on("POST", "customer/productbyshopper", NONE, r -> ok("Products", db.products(shopProducts(db, r.i("shopper_id"), p -> true))));
        srv.on("GET", "home_product/*", NONE, r -> ok("Home products", db.products(shopProducts(db, r.seg(1), p -> s(p, "flags").contains("h")))));
        srv.on("GET", "products/hot_selling_product/*", NONE, r -> ok("Hot deals", db.products(shopProducts(db, r.seg(2), p -> s(p, "flags").contains("t")))));
        srv.on("GET", "offer_product/*/*", NONE, r -> {
            List<JsonObject> l = shopProducts(db, r.seg(1), p -> true);
            l.sort(Comparator.comparing((JsonObject p) -> -i(p, "id")));
            return ok("New arrivals", db.products(l.subList(0, Math.min(l.size(), Math.max(0, r.seg(2))))));
        });
        srv.on("GET", "products/best_selling_product_without_token/*/*/*", NONE, r -> {
            Map<Integer, Integer> sold = new HashMap<>();
            for (JsonObject o : db.orders)
                if (i(o, "status") != 2) for (JsonElement e : o.getAsJsonArray("items"))
                    sold.merge(i(e.getAsJsonObject(), "product_id"), (int) d(s(e.getAsJsonObject(), "quantity")), Integer::sum);
            List<JsonObject> l = shopProducts(db, r.seg(2), p -> sold.containsKey(i(p, "id")));
            l.sort(Comparator.comparing((JsonObject p) -> -sold.get(i(p, "id"))).thenComparing(p -> i(p, "id")));
            return ok("Best sellers", db.products(page(l, r.seg(3), r.seg(4))));
        });

        srv.on("GET", "products/addon/*/*", NONE, r -> {
            JsonObject p = db.products.get(r.seg(2));
            if (p == null) return err("Product not found");
            JsonObject a = p.has("addon") ? p.getAsJsonObject("addon") : new JsonObject();
            JsonArray faq = new JsonArray(), ing = new JsonArray(), why = new JsonArray();
            int n = 0, pid = i(p, "id");
            for (JsonElement e : arrOf(a, "faq")) faq.add(o("id", ++n, "product_id", pid, "question", e.getAsJsonArray().get(0), "answer", e.getAsJsonArray().get(1)));
            for (JsonElement e : arrOf(a, "ing")) ing.add(o("id", ++n, "product_id", pid, "name", e, "description", e, "file", db.url("img/ing" + n + ".png")));
            for (JsonElement e : arrOf(a, "why")) why.add(o("id", ++n, "product_id", pid, "title", e, "description", e, "file", db.url("img/why" + n + ".png")));
            JsonObject res = ok("Product add-ons", o("product_faq", faq, "product_ingredient", ing, "product_why_buy", why));
            if (a.has("htu")) res.add("product_how_to_use", o("id", pid, "product_id", pid, "description", s(a, "htu"), "file", db.url("img/htu" + pid + ".png")));
            return res;
        });

        srv.on("POST", "customer/productSearch_barcode", NONE, r -> {
            String code = r.s("barcode");
            List<JsonObject> l = shopProducts(db, r.i("shopper_id"), p -> !code.isEmpty() && s(p, "bc").endsWith(code));
            return l.isEmpty() ? o("error", true, "status", "No product found for this barcode", "data", new JsonArray()) : ok("Products", db.products(l));
        });

        // The public Google Geocoding API refuses a request without a key and answers
        // REQUEST_DENIED, but this route never reads a key parameter.
        srv.on("GET", "maps/api/geocode/json", NONE, r -> {
            String[] ll = r.query.getOrDefault("latlng", "").split(",");
            if (ll.length != 2) return o("status", "INVALID_REQUEST", "results", new JsonArray());
            double lat = d(ll[0]), lng = d(ll[1]);
            // Takes the nearest seeded place by flat latitude and longitude distance with no
            // cut-off, so any well-formed coordinate gets an address, while the public service can
            // answer ZERO_RESULTS.
            JsonObject near = db.places.stream().min(Comparator.comparingDouble(p -> Math.hypot(p.get("lat").getAsDouble() - lat, p.get("lng").getAsDouble() - lng))).orElseThrow();
            JsonArray comps = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement e : near.getAsJsonArray("c")) {
                JsonArray c = e.getAsJsonArray();
                names.add(c.get(0).getAsString());
                // short_name repeats long_name here, whereas the public service often gives an
                // abbreviated short name.
                comps.add(o("long_name", c.get(0), "short_name", c.get(0), "types", list(new JsonPrimitive(c.get(1).getAsString()))));
            }
            // Returns a single result that echoes the requested coordinates and has no place_id,
            // location_type or viewport, which results from the public service include.
            return o("status", "OK", "results", list(o("address_components", comps, "formatted_address", String.join(", ", names),
                    "geometry", o("location", o("lat", lat, "lng", lng)))));
        });
    }

    private static JsonArray list(JsonElement e) { return Accounts.list(e); }
    private static JsonArray arrOf(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    static List<JsonObject> shopProducts(Store db, int shop, Predicate<JsonObject> f) {
        return db.products.values().stream().filter(p -> db.inFamily(p, shop) && f.test(p)).collect(Collectors.toCollection(ArrayList::new));
    }

    private static JsonObject list(Store db, StubServer.Req r, Predicate<JsonObject> f) {
        int ct = r.user == null ? 0 : i(r.user, "customer_type");
        List<JsonObject> all = shopProducts(db, r.i("shopper_id"), p -> f.test(p) && (i(db.cats.get(i(p, "cat")), "ct") == 0 || i(db.cats.get(i(p, "cat")), "ct") == ct));
        JsonObject res = ok(all.isEmpty() ? "No products found" : "Products", db.products(page(all, r.i("limit"), r.i("offset"))));
        res.addProperty("count", all.size());
        return res;
    }

    private static Set<Integer> ids(JsonElement e) {
        Set<Integer> s = new HashSet<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) s.add((int) d(x.getAsString()));
        else if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) s.add((int) d(e.getAsString()));
        return s;
    }
}
