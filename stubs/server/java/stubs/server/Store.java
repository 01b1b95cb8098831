// Stand-in for the shop backend: the in-memory state seeded from seed.json, and the shapes and sums shared by all endpoints.
package stubs.server;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;

/**
 * Loads seed.json from the class path into in-memory maps and lists keyed by id, then builds the
 * JSON shapes, prices, cart totals, coupon discounts, wallet balances, notifications and OTP codes
 * that the endpoint handlers return. All of its state lives only in memory for the life of the
 * process, and new ids come from counters that start at fixed values.
 */
final class Store {
    final StubServer srv;
    final SecureRandom rnd = new SecureRandom();
    final JsonObject seed, web;
    final Map<Integer, JsonObject> shops = new LinkedHashMap<>(), cats = new LinkedHashMap<>(), brands = new LinkedHashMap<>(), products = new LinkedHashMap<>();
    final List<JsonObject> banners = new ArrayList<>(), coupons = new ArrayList<>(), announcements = new ArrayList<>(), places = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>(), ledger = new ArrayList<>(), notes = new ArrayList<>(), addresses = new ArrayList<>(),
            wishes = new ArrayList<>(), orders = new ArrayList<>(), referrals = new ArrayList<>(), feedbacks = new ArrayList<>(), enquiries = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>(), unitIds = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>(), devices = new HashMap<>();
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    final Map<Integer, Integer> lastShop = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int seq = 9000, orderSeq = 3000, userSeq = 100;

    Store(StubServer srv) throws IOException {
        this.srv = srv;
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        web = seed.getAsJsonObject("web");
        for (JsonElement e : seed.getAsJsonArray("shops")) put(shops, e);
        for (JsonElement e : seed.getAsJsonArray("categories")) put(cats, e);
        for (JsonElement e : seed.getAsJsonArray("brands")) put(brands, e);
        for (JsonElement e : seed.getAsJsonArray("products")) {
            put(products, e);
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("q")) unitIds.putIfAbsent(q.getAsJsonArray().get(2).getAsString(), unitIds.size() + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) { JsonObject b = e.getAsJsonObject(); b.addProperty("id", banners.size() + 1); banners.add(b); }
        list(seed, "coupons", coupons); list(seed, "announcements", announcements); list(seed, "places", places);
        list(seed, "users", users); list(seed, "addresses", addresses);
        for (JsonObject u : users) u.addProperty("verified", true);
        for (JsonElement e : seed.getAsJsonArray("wallet")) { JsonArray a = e.getAsJsonArray(); credit(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsDouble(), a.get(3).getAsString()); }
        for (JsonElement e : seed.getAsJsonArray("notifications")) { JsonArray a = e.getAsJsonArray(); notify(a.get(0).getAsInt(), a.get(1).getAsString(), a.get(2).getAsString()).addProperty("status", a.get(3).getAsInt()); }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new FileNotFoundException("class path resource stubs/server/seed.json");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void put(Map<Integer, JsonObject> m, JsonElement e) { m.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject()); }
    private static void list(JsonObject seed, String k, List<JsonObject> to) { for (JsonElement e : seed.getAsJsonArray(k)) to.add(e.getAsJsonObject()); }

    // ---- small JSON helpers
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) j.add((String) kv[n], el(kv[n + 1]));
        return j;
    }
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }
    static JsonArray arr(Collection<? extends JsonElement> c) { JsonArray a = new JsonArray(); c.forEach(a::add); return a; }
    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static int i(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static double d(String v) { try { return Double.parseDouble(v.trim()); } catch (Exception e) { return 0; } }
    static String m(double v) { return String.format(Locale.US, "%.2f", v); }
    static <T> List<T> page(List<T> l, int limit, int offset) {
        int from = Math.max(0, offset) * Math.max(1, limit);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + Math.max(1, limit)));
    }
    String url(String rel) { return rel == null || rel.isEmpty() ? "" : rel.startsWith("http") ? rel : srv.root() + rel; }
    String now() { return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z"); }
    int id() { return ++seq; }

    // ---- shops
    JsonObject shop(int id) { return shops.get(id); }
    boolean inFamily(JsonObject p, int shopId) { int ps = i(p, "shop"); return ps == shopId || i(shop(ps), "master") == shopId; }
    JsonObject shopper(JsonObject sh) { return o("id", i(sh, "id"), "name", s(sh, "name"), "mobile", s(sh, "mobile"), "location", s(sh, "location")); }
    JsonObject profile(JsonObject sh) {
        JsonObject p = web.getAsJsonObject("profile").deepCopy();
        if (sh.has("profile")) sh.getAsJsonObject("profile").entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return p;
    }
    String gst(JsonObject sh) { return s(sh, "gst"); }
    double charge(JsonObject sh, String pin) {
        JsonObject pins = sh.getAsJsonObject("pincodes");
        return pins != null && pins.has(pin.trim()) ? d(pins.get(pin.trim()).getAsString()) : -1;
    }

    // ---- catalogue shapes
    JsonObject category(JsonObject c) {
        long subs = cats.values().stream().filter(x -> i(x, "parent") == i(c, "id")).count();
        return o("id", i(c, "id"), "name", s(c, "name"), "file", url("img/c" + i(c, "id") + ".png"), "information", s(c, "information"),
                "offer", c.has("offer") ? s(c, "offer") : "NA", "ordering", i(c, "id"), "customer_type", i(c, "ct"), "subcategory_count", subs);
    }
    JsonObject brand(JsonObject b) {
        return o("id", i(b, "id"), "name", s(b, "name"), "file", url("img/b" + i(b, "id") + ".png"), "information", "", "offer", "NA",
                "ordering", i(b, "id"), "customer_type", 0, "subcategory_count", 0);
    }
    static double price(double amount, double offer) { return offer > 0 && offer < amount ? offer : amount; }
    static String pct(double amount, double offer) { return offer > 0 && offer < amount ? String.valueOf(Math.round((amount - offer) / amount * 100)) : "0"; }
    JsonArray q(JsonObject p, int qid) {
        for (JsonElement e : p.getAsJsonArray("q")) if (e.getAsJsonArray().get(0).getAsInt() == qid) return e.getAsJsonArray();
        return null;
    }
    JsonObject quantity(JsonObject p, JsonArray q) {
        double a = q.get(3).getAsDouble(), f = q.get(4).getAsDouble();
        String unit = q.get(2).getAsString();
        return o("id", q.get(0).getAsInt(), "product_id", i(p, "id"), "quantity", q.get(1).getAsString(),
                "product_unit", o("id", unitIds.computeIfAbsent(unit, k -> unitIds.size() + 1), "name", unit),
                "amount", m(a), "offer_price", m(f), "savedpercentage", pct(a, f), "stock", q.get(5).getAsInt());
    }
    JsonObject product(JsonObject p) {
        JsonArray qs = new JsonArray();
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("q")) { qs.add(quantity(p, e.getAsJsonArray())); stock += Math.max(0, e.getAsJsonArray().get(5).getAsInt()); }
        JsonObject c = cats.get(i(p, "cat")), b = brands.get(i(p, "brand"));
        JsonArray files = new JsonArray();
        files.add(url("img/p" + i(p, "id") + ".png"));
        if (qs.size() > 1) files.add(url("img/p" + i(p, "id") + "b.png"));
        JsonObject first = qs.size() > 0 ? qs.get(0).getAsJsonObject() : null;
        return o("id", i(p, "id"), "category_id", i(p, "cat"), "sub_category_id", p.has("sub") ? i(p, "sub") : null,
                "brand_id", b == null ? null : i(b, "id"), "name", s(p, "name"), "description", s(p, "desc"), "youtube_url", s(p, "youtube"),
                "files", files, "savedpercentage", first == null ? "0" : s(first, "savedpercentage"), "stock_available", stock > 0 ? 1 : 0,
                "display", i(p, "display"), "enquiry", i(p, "enquiry"),
                "available_from_time", p.has("from") ? s(p, "from") : "00:00:00", "available_to_time", p.has("to") ? s(p, "to") : "23:59:59",
                "category", o("id", i(c, "id"), "name", s(c, "name")),
                "brand", b == null ? o("name", "", "file", "") : o("id", i(b, "id"), "name", s(b, "name"), "file", url("img/b" + i(b, "id") + ".png")),
                "quantities", qs, "sqtyid", first == null ? 0 : i(first, "id"), "sqtyindex", 0, "barcode", s(p, "bc"), "shopper_id", i(p, "shop"));
    }
    JsonArray products(List<JsonObject> ps) { JsonArray a = new JsonArray(); ps.forEach(p -> a.add(product(p))); return a; }

    // ---- carts: rows {id, shop, product_id, quantity_id, quantity}
    List<JsonObject> cart(String key) { return carts.computeIfAbsent(key, k -> new ArrayList<>()); }
    static String userCart(int uid) { return "u" + uid; }
    JsonObject row(JsonObject r, String cartId, int uid) {
        JsonObject p = products.get(i(r, "product_id"));
        JsonArray q = p == null ? null : q(p, i(r, "quantity_id"));
        if (q == null) return null;
        int n = i(r, "quantity");
        double a = q.get(3).getAsDouble(), price = price(a, q.get(4).getAsDouble());
        JsonObject prod = product(p);
        return o("id", i(r, "id"), "cart_id", cartId, "customer_id", uid == 0 ? null : String.valueOf(uid), "shopper_id", String.valueOf(i(r, "shop")),
                "product_id", i(p, "id"), "quantity_id", q.get(0).getAsInt(), "quantity", String.valueOf(n), "amount", m(price), "total", m(price * n),
                "save_value", m((a - price) * n), "is_save", a > price ? "1" : "0", "name", s(p, "name"), "status", "1", "product", prod, "quantities", quantity(p, q));
    }
    JsonArray rows(List<JsonObject> rows, int shop, String cartId, int uid) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) if (i(r, "shop") == shop) { JsonObject x = row(r, cartId, uid); if (x != null) a.add(x); }
        return a;
    }
    JsonObject totals(JsonArray rows, JsonObject sh, double charge, double coupon) {
        double sum = 0, save = 0;
        for (JsonElement e : rows) { sum += d(s(e.getAsJsonObject(), "total")); save += d(s(e.getAsJsonObject(), "save_value")); }
        double gstAmt = Math.round(sum * d(gst(sh))) / 100.0;
        coupon = Math.min(coupon, sum);
        return o("order_amount", m(sum), "gst", gst(sh), "gst_amount", m(gstAmt), "delivery_charge", m(charge), "coupon_amount", m(coupon),
                "total_save_value", m(save + coupon), "grand_total", m(sum + gstAmt + charge - coupon));
    }
    /** Checks one cart line against the shop's rules; null when it may be kept. */
    String check(JsonObject p, JsonArray q, int n, int shop) {
        if (p == null || q == null || i(p, "shop") != shop) return "Product not available in this shop";
        if (n < 1) return "Quantity must be at least 1";
        JsonObject prof = profile(shop(shop));
        if (i(prof, "max_quantity") > 0 && n > i(prof, "max_quantity")) return "You can order at most " + i(prof, "max_quantity") + " of " + s(p, "name");
        if (i(prof, "stock_option") == 1 && n > q.get(5).getAsInt())
            return q.get(5).getAsInt() <= 0 ? s(p, "name") + " is out of stock" : "Only " + q.get(5).getAsInt() + " left of " + s(p, "name");
        return null;
    }

    // ---- coupons
    JsonObject coupon(JsonObject c) {
        return o("id", i(c, "id"), "name", s(c, "name"), "description", s(c, "description"), "type", i(c, "type"), "value", s(c, "value"),
                "min_order", s(c, "min_order"), "expires_on", s(c, "expires_on"), "image", url("img/coupon" + i(c, "id") + ".png"), "shopper_id", i(c, "shop"));
    }
    boolean expired(JsonObject c) { return LocalDate.parse(s(c, "expires_on")).isBefore(LocalDate.now()); }
    /** The coupon's discount on this order amount, or the reason it is refused. */
    Object discount(JsonObject c, double amount) {
        if (c == null) return "Invalid coupon code";
        if (expired(c)) return "This coupon has expired";
        if (amount < d(s(c, "min_order"))) return "Minimum order amount for this coupon is " + s(c, "min_order");
        double v = d(s(c, "value"));
        return i(c, "type") == 2 ? Math.round(amount * v) / 100.0 : v;
    }

    // ---- users, wallet, notifications
    JsonObject user(int id) { return users.stream().filter(u -> i(u, "id") == id).findFirst().orElse(null); }
    JsonObject userByMobile(String mobile) { return users.stream().filter(u -> s(u, "mobile").equals(mobile.trim())).findFirst().orElse(null); }
    static JsonObject userJson(JsonObject u) {
        return o("id", i(u, "id"), "name", s(u, "name"), "email", u.get("email"), "mobile", s(u, "mobile"),
                "country_code", u.has("country_code") ? u.get("country_code") : "91", "user_type", 2, "referral_code", s(u, "referral_code"), "customer_type", i(u, "customer_type"));
    }
    void credit(int uid, int shop, double amount, String note) {
        ledger.add(o("user", uid, "shop", shop, "amount", amount, "note", note, "at", now()));
    }
    double[] wallet(int uid, int shop) {
        double in = 0, out = 0;
        for (JsonObject l : ledger) if (i(l, "user") == uid && i(l, "shop") == shop) { double a = l.get("amount").getAsDouble(); if (a > 0) in += a; else out -= a; }
        return new double[]{in - out, in, out};
    }
    JsonObject notify(int uid, String title, String text) {
        JsonObject n = o("id", id(), "user", uid, "title", title, "description", text, "status", 1, "created_at", now());
        notes.add(n);
        return n;
    }
    String otp(String mobile, String purpose) {
        String code = String.valueOf(1000 + rnd.nextInt(9000));
        otps.put(mobile, new String[]{code, purpose});
        lastOtp.put(mobile, code);
        System.out.println("[shop stub] OTP for " + mobile + " (" + purpose + "): " + code);
        return code;
    }
}
