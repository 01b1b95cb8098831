// Stand-in for the shop backend: carts (customer and guest), pincodes, coupons, time slots, and orders with their
// stock, wallet and notification effects.
package stubs.server;

import static stubs.server.StubServer.*;
import static stubs.server.Store.*;

import com.google.gson.*;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.*;

/**
 * Registers the cart, checkout, coupon, time-slot and order routes on the server, all working on
 * the shared Store. Customer carts are keyed through userCart, and guest carts by "g" followed by
 * the cart id. replace overwrites one shop's rows, add merges a line and caps it at stock, and
 * update_cartStatus moves a guest cart into a customer's cart. place checks the payment and
 * delivery options, stock, address, minimum amount and coupon, then builds the order from
 * Store.totals. It also lowers stock at index 5 of each quantity array, debits the wallet, clears
 * that shop's cart rows and notifies the user. Cancelling an order reverses the stock and wallet
 * effects, and seedOrders replays the seed orders through add and place before setting their
 * recorded status.
 */
final class Orders {
    private Orders() {}

    static void register(StubServer srv) {
        Store db = srv.db;

        srv.on("POST", "cart", AUTH, r -> replace(db, r, userCart(r.uid())));
        srv.on("POST", "customer_cartAdd", NONE, r -> {
            JsonArray rows = r.body.has("data") && r.body.get("data").isJsonArray() ? r.body.getAsJsonArray("data") : new JsonArray();
            String id = rows.size() > 0 ? s(rows.get(0).getAsJsonObject(), "cart_id") : "";
            if (id.isEmpty() || !db.carts.containsKey("g" + id)) id = "G" + db.id();
            return replace(db, r, "g" + id);
        });

        srv.on("GET", "cart/*", AUTH, r -> {
            db.lastShop.put(r.uid(), r.seg(1));
            return cartView(db, r.seg(1), db.cart(userCart(r.uid())), "C" + r.uid(), r.uid());
        });
        srv.on("GET", "cart/*/*", NONE, r -> cartView(db, r.seg(1), db.carts.getOrDefault("g" + r.seg[2], List.of()), r.seg[2], 0));

        srv.on("POST", "cart/delete", AUTH, r -> {
            Integer shop = db.lastShop.get(r.uid());
            return delete(db, r, db.cart(userCart(r.uid())), x -> shop == null || i(x, "shop") == shop, "C" + r.uid());
        });
        srv.on("POST", "cart/customer_delete_woc", NONE, r -> {
            List<JsonObject> rows = db.carts.get("g" + r.s("cartid"));
            return rows == null ? err("Cart not found") : delete(db, r, rows, x -> true, r.s("cartid"));
        });

        srv.on("POST", "cart/update_cartStatus", OPT, r -> {
            JsonObject u = db.user(r.i("customer_id"));
            if (u == null) return err("Customer not found");
            List<JsonObject> guest = db.carts.remove("g" + r.s("cartid"));
            if (guest == null || guest.isEmpty()) return ok("Nothing to merge", null);
            List<JsonObject> mine = db.cart(userCart(i(u, "id")));
            for (JsonObject g : guest) add(db, mine, g);
            return ok("Cart updated", null);
        });

        // checkout
        srv.on("GET", "is_pincode/*", NONE, r -> {
            JsonObject sh = db.shop(r.seg(1));
            if (sh == null) return err("Shop not found");
            List<JsonElement> l = new ArrayList<>();
            if (sh.has("pincodes")) sh.getAsJsonObject("pincodes").entrySet().forEach(e ->
                    l.add(o("id", l.size() + 1, "shopper_id", i(sh, "id"), "pincode", e.getKey(), "delivery_charge", e.getValue())));
            return ok("Pincodes", arr(l));
        });

        srv.on("POST", "is_pincode", AUTH, r -> {
            JsonObject sh = db.shop(r.i("shopper_id"));
            if (sh == null) return err("Shop not found");
            double c = db.charge(sh, r.s("pincode"));
            if (c < 0) return err(s(db.web, "pincode_error_message"));
            return ok("We deliver to " + r.s("pincode"), db.totals(db.rows(db.cart(userCart(r.uid())), i(sh, "id"), "", r.uid()), sh, c, 0));
        });

        srv.on("POST", "cart/checkCouppen", AUTH, r -> {
            JsonObject sh = db.shop(r.i("shopper_id"));
            if (sh == null) return err("Shop not found");
            JsonArray rows = db.rows(db.cart(userCart(r.uid())), i(sh, "id"), "", r.uid());
            if (rows.size() == 0) return err("Your cart is empty");
            JsonObject c = db.coupons.stream().filter(x -> i(x, "shop") == i(sh, "id") && s(x, "name").equalsIgnoreCase(r.s("coupon"))).findFirst().orElse(null);
            double charge = Math.max(0, db.charge(sh, r.s("pincode")));
            Object off = db.discount(c, d(s(db.totals(rows, sh, 0, 0), "order_amount")));
            if (off instanceof String) return err((String) off);
            JsonObject t = db.totals(rows, sh, charge, (Double) off);
            t.addProperty("couppen_id", i(c, "id"));
            return ok("Coupon applied", t);
        });

        srv.on("GET", "get_time_slate/*", NONE, r -> {
            JsonObject sh = db.shop(r.seg(1));
            if (sh == null || !sh.has("slots")) return err("No time slots");
            List<JsonElement> l = new ArrayList<>();
            for (DayOfWeek day : DayOfWeek.values()) {
                JsonArray slots = sh.getAsJsonArray("slots").deepCopy();
                if (day == DayOfWeek.SUNDAY) slots.remove(slots.size() - 1);
                l.add(o("day", day.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "timing", slots));
            }
            return ok("Time slots", arr(l));
        });

        srv.on("GET", "coupons_customer/*", NONE, r -> ok("Coupons", arr(db.coupons.stream()
                .filter(c -> i(c, "shop") == r.seg(1) && !db.expired(c)).map(db::coupon).toList())));

        // orders
        srv.on("POST", "order", AUTH, r -> {
            Object res = place(db, r.user, r.body, r.files);
            if (res instanceof String) return err((String) res);
            JsonObject out = ok("Order placed successfully", null);
            out.addProperty("order_id", i((JsonObject) res, "id"));
            return out;
        });

        srv.on("GET", "order_by_shopper/*/*/*", AUTH, r -> ok("Orders", arr(page(mine(db, r, x -> i(x, "shop") == r.seg(1)), r.seg(2), r.seg(3)))));
        srv.on("GET", "order_by_shopper_search/*/*", AUTH, r -> {
            String v = r.rest(2).toLowerCase(Locale.ROOT).trim();
            return ok("Orders", arr(mine(db, r, x -> i(x, "shop") == r.seg(1) && (s(x, "invoice").toLowerCase(Locale.ROOT).contains(v)
                    || String.valueOf(i(x, "id")).equals(v)
                    || StreamSupport.stream(x.getAsJsonArray("items").spliterator(), false).anyMatch(e -> s(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(v))))));
        });
        srv.on("GET", "order/*", AUTH, r -> {
            List<JsonElement> l = mine(db, r, x -> i(x, "id") == r.seg(1));
            return l.isEmpty() ? err("Order not found") : ok("Order", arr(l));
        });

        srv.on("POST", "order_status", AUTH, r -> {
            JsonObject x = own(db, r, r.i("order_id"));
            if (x == null) return err("Order not found");
            if (r.i("status") != 2) return err("Only cancelling is allowed");
            if (i(x, "status") != 1) return err("This order can no longer be cancelled");
            x.addProperty("status", 2);
            x.addProperty("updated_at", db.now());
            for (JsonElement e : x.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonArray q = db.q(db.products.get(i(it, "product_id")), i(it, "quantity_id"));
                if (q != null) q.set(5, new JsonPrimitive(q.get(5).getAsInt() + (int) d(s(it, "quantity"))));
            }
            double w = d(s(x, "wallet_amount"));
            if (w > 0) db.credit(r.uid(), i(x, "shop"), w, "Refund for " + s(x, "invoice"));
            db.notify(r.uid(), "Order cancelled", "Your order " + s(x, "invoice") + " has been cancelled" + (w > 0 ? "; " + m(w) + " refunded to your wallet" : ""));
            return ok("Order cancelled successfully", null);
        });

        srv.on("GET", "re_order/*", AUTH, r -> {
            JsonObject x = own(db, r, r.seg(1));
            if (x == null) return err("Order not found");
            List<JsonObject> mine = db.cart(userCart(r.uid()));
            List<String> skipped = new ArrayList<>();
            for (JsonElement e : x.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject row = o("shop", i(x, "shop"), "product_id", i(it, "product_id"), "quantity_id", i(it, "quantity_id"), "quantity", (int) d(s(it, "quantity")));
                if (!add(db, mine, row)) skipped.add(s(it, "name"));
            }
            db.lastShop.put(r.uid(), i(x, "shop"));
            return skipped.size() == x.getAsJsonArray("items").size() ? err("None of these items are available now")
                    : ok(skipped.isEmpty() ? "Items added to your cart" : "Items added to your cart; not available: " + String.join(", ", skipped), null);
        });

        srv.on("GET", "invoice/*", AUTH, r -> {
            JsonObject x = own(db, r, r.seg(1));
            if (x == null) return err("Order not found");
            StringBuilder b = new StringBuilder(s(db.shop(i(x, "shop")), "name") + "\nInvoice " + s(x, "invoice") + "  " + s(x, "created_at").substring(0, 10) + "\n");
            for (JsonElement e : x.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject(), q = it.getAsJsonObject("quantities");
                b.append(String.format("%s (%s %s) x %s @ %s = %s%n", s(it, "name"), s(q, "quantity"), s(q.getAsJsonObject("product_unit"), "name"), s(it, "quantity"), s(it, "amount"), s(it, "total")));
            }
            for (String k : new String[]{"Subtotal:total", "GST:gst_value", "Delivery:charge_amount", "Coupon:coupon_value", "Total:grand_total", "Paid from wallet:wallet_amount", "Balance:balance_amount"})
                b.append(k, 0, k.indexOf(':') + 1).append(' ').append(s(x, k.substring(k.indexOf(':') + 1))).append('\n');
            return ok("Invoice", b.toString());
        });
    }

    private static JsonObject own(Store db, StubServer.Req r, int id) {
        return db.orders.stream().filter(y -> i(y, "id") == id && i(y, "user") == r.uid()).findFirst().orElse(null);
    }

    private static List<JsonElement> mine(Store db, StubServer.Req r, Predicate<JsonObject> f) {
        List<JsonElement> l = db.orders.stream().filter(x -> i(x, "user") == r.uid() && f.test(x)).map(x -> { JsonObject v = x.deepCopy(); v.remove("user"); v.remove("shop"); return v; }).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    /** Replaces the cart's rows of the posted shop with exactly the posted rows, keeping row ids of unchanged lines. */
    private static JsonObject replace(Store db, StubServer.Req r, String key) {
        JsonArray in = r.body.has("data") && r.body.get("data").isJsonArray() ? r.body.getAsJsonArray("data") : new JsonArray();
        if (in.size() == 0) return err("No items to add");
        int shop = (int) d(s(in.get(0).getAsJsonObject(), "shopper_id"));
        List<JsonObject> cart = db.cart(key), kept = new ArrayList<>();
        for (JsonElement e : in) {
            JsonObject x = e.getAsJsonObject();
            int pid = (int) d(s(x, "product_id")), qid = (int) d(s(x, "quantity_id")), n = (int) d(s(x, "quantity"));
            JsonObject p = db.products.get(pid);
            String bad = db.check(p, p == null ? null : db.q(p, qid), n, shop);
            if (bad != null) return err(bad);
            JsonObject row = cart.stream().filter(c -> i(c, "shop") == shop && i(c, "product_id") == pid && i(c, "quantity_id") == qid).findFirst()
                    .orElseGet(() -> o("id", db.id(), "shop", shop, "product_id", pid, "quantity_id", qid));
            row.addProperty("quantity", n);
            if (!kept.contains(row)) kept.add(row);
        }
        cart.removeIf(c -> i(c, "shop") == shop);
        cart.addAll(kept);
        String id = key.startsWith("g") ? key.substring(1) : "C" + r.uid();
        if (r.user != null) db.lastShop.put(r.uid(), shop);
        return ok("Cart updated", o("cart_id", id, "shopper_id", String.valueOf(shop)));
    }

    /** Adds a line to a cart, summing with an equal line and capping by stock; false when nothing could be added. */
    private static boolean add(Store db, List<JsonObject> cart, JsonObject g) {
        JsonObject p = db.products.get(i(g, "product_id"));
        JsonArray q = p == null ? null : db.q(p, i(g, "quantity_id"));
        if (q == null || q.get(5).getAsInt() <= 0) return false;
        JsonObject row = cart.stream().filter(c -> i(c, "shop") == i(g, "shop") && i(c, "product_id") == i(g, "product_id") && i(c, "quantity_id") == i(g, "quantity_id"))
                .findFirst().orElse(null);
        if (row == null) cart.add(row = o("id", db.id(), "shop", i(g, "shop"), "product_id", i(g, "product_id"), "quantity_id", i(g, "quantity_id"), "quantity", 0));
        row.addProperty("quantity", Math.min(q.get(5).getAsInt(), i(row, "quantity") + i(g, "quantity")));
        return true;
    }

    private static JsonObject cartView(Store db, int shop, List<JsonObject> rows, String cartId, int uid) {
        JsonObject sh = db.shop(shop);
        if (sh == null) return err("Shop not found");
        JsonArray a = db.rows(rows, shop, cartId, uid);
        JsonObject t = db.totals(a, sh, 0, 0);
        t.remove("coupon_amount");
        t.add("order", a);
        return ok(a.size() == 0 ? "Your cart is empty" : "Cart", t);
    }

    private static JsonObject delete(Store db, StubServer.Req r, List<JsonObject> rows, Predicate<JsonObject> inShop, String cartId) {
        if (r.i("is_empty") == 1) rows.removeIf(inShop);
        else if (!rows.removeIf(x -> i(x, "id") == r.i("id"))) return err("Item not found in cart");
        return ok(r.i("is_empty") == 1 ? "Cart emptied" : "Item removed from cart", o("cart_id", cartId));
    }

    /** Places an order from the user's cart for the posted shop; returns the stored order or the reason it was refused. */
    static Object place(Store db, JsonObject user, JsonObject f, Map<String, byte[]> files) {
        StubServer.Req r = new StubServer.Req();
        r.body = f;
        int uid = i(user, "id"), type = r.i("order_type"), delivery = r.i("delivery_type");
        JsonObject sh = db.shop(r.i("shopper_id"));
        if (sh == null) return "Shop not found";
        List<JsonObject> cart = db.cart(userCart(uid));
        JsonArray items = db.rows(cart, i(sh, "id"), "C" + uid, uid);
        if (items.size() == 0) return "Your cart is empty";
        JsonObject prof = db.profile(sh);
        if (type < 1 || type > 5 || type <= 3 && !s(prof, "pay_option").contains(String.valueOf(type))) return "Choose an available payment mode";
        if (delivery != 1 && delivery != 2 || i(prof, "delivery_option") == delivery) return "Choose an available delivery option";
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String bad = db.check(db.products.get(i(it, "product_id")), db.q(db.products.get(i(it, "product_id")), i(it, "quantity_id")), (int) d(s(it, "quantity")), i(sh, "id"));
            if (bad != null) return bad;
        }
        double charge = 0;
        JsonObject addr = o("location_name", r.s("location_name"), "address", r.s("address"), "land_mark", r.s("land_mark"), "pincode", r.s("pincode"),
                "location_lat", r.s("location_lat"), "location_long", r.s("location_long"));
        if (delivery == 2) {
            JsonObject saved = db.addresses.stream().filter(a -> i(a, "id") == r.i("delivery_id") && i(a, "customer_id") == uid).findFirst().orElse(null);
            if (saved != null) addr = saved;
            else if (s(addr, "address").isEmpty()) return "Please choose a delivery address";
            charge = db.charge(sh, s(addr, "pincode"));
            if (charge < 0) return s(db.web, "pincode_error_message");
        }
        double amount = d(s(db.totals(items, sh, 0, 0), "order_amount")), off = 0;
        if (amount < d(s(prof, "min_order"))) return "The minimum order amount is " + s(prof, "min_order");
        JsonObject c = db.coupons.stream().filter(x -> i(x, "id") == r.i("coupon_id") && i(x, "shop") == i(sh, "id")).findFirst().orElse(null);
        if (r.i("coupon_id") != 0) {
            Object o = db.discount(c, amount);
            if (o instanceof String) return (String) o;
            off = (Double) o;
        }
        JsonObject t = db.totals(items, sh, charge, off);
        double grand = d(s(t, "grand_total")), avail = db.wallet(uid, i(sh, "id"))[0], wallet = 0;
        if (type == 4 && avail + 0.001 < grand) return "Insufficient wallet balance";
        if (type == 4 || type == 5) wallet = Math.min(avail, grand);
        double paid = wallet + ((type == 1 || type == 3) && !r.s("payment_id").isEmpty() ? grand - wallet : 0);
        int id = ++db.orderSeq;
        Map<String, byte[]> up = files == null ? Map.of() : files;
        up.forEach((k, v) -> db.files.put(id + "/" + k, v));
        JsonObject x = o("id", id, "user", uid, "shop", i(sh, "id"), "invoice", "INV-" + id, "status", 1, "order_type", String.valueOf(type),
                "delivery_type", String.valueOf(delivery), "total", s(t, "order_amount"), "gst", s(t, "gst"), "gst_value", s(t, "gst_amount"),
                "charge_amount", s(t, "delivery_charge"), "coupon_id", c == null ? "" : String.valueOf(i(c, "id")), "coupon_value", s(t, "coupon_amount"),
                "save_value", s(t, "total_save_value"), "grand_total", s(t, "grand_total"), "wallet_amount", m(wallet), "paid_amount", m(paid),
                "balance_amount", m(grand - paid), "payment_id", r.s("payment_id"), "delivery_id", r.s("delivery_id"),
                "delivery_date", r.s("delivery_date").isEmpty() ? null : r.s("delivery_date"), "delivery_slot", r.s("delivery_slot"),
                "description", r.s("description"), "file", up.containsKey("file") ? db.url("files/" + id + "/file") : null,
                "non_image", up.containsKey("non_image") ? db.url("files/" + id + "/non_image") : null,
                "created_at", db.now(), "updated_at", db.now(), "delivered_at", null, "shopper_id", String.valueOf(i(sh, "id")), "customer_id", String.valueOf(uid),
                "shopper", db.shopper(sh), "shopprofile", db.profile(sh), "customer", userJson(user), "location", delivery == 2 ? addr : null, "items", items);
        for (JsonElement e : items) {
            JsonArray q = db.q(db.products.get(i(e.getAsJsonObject(), "product_id")), i(e.getAsJsonObject(), "quantity_id"));
            q.set(5, new JsonPrimitive(q.get(5).getAsInt() - (int) d(s(e.getAsJsonObject(), "quantity"))));
        }
        if (wallet > 0) db.credit(uid, i(sh, "id"), -wallet, "Paid for INV-" + id);
        cart.removeIf(row -> i(row, "shop") == i(sh, "id"));
        db.orders.add(x);
        db.notify(uid, "Order placed", "Your order INV-" + id + " of " + s(t, "grand_total") + " has been placed with " + s(sh, "name"));
        return x;
    }

    /** Replays the seed's past orders through the normal cart and order path, then sets their recorded status. */
    static void seedOrders(StubServer srv) {
        Store db = srv.db;
        for (JsonElement e : db.seed.getAsJsonArray("orders")) {
            JsonObject so = e.getAsJsonObject(), user = db.user(i(so, "user"));
            for (JsonElement l : so.getAsJsonArray("lines")) {
                JsonArray a = l.getAsJsonArray();
                add(db, db.cart(userCart(i(user, "id"))), o("shop", i(so, "shopper_id"), "product_id", a.get(0).getAsInt(), "quantity_id", a.get(1).getAsInt(), "quantity", a.get(2).getAsInt()));
            }
            Object x = place(db, user, so, null);
            if (!(x instanceof JsonObject)) throw new IllegalStateException("seed order: " + x);
            JsonObject order = (JsonObject) x;
            order.addProperty("status", i(so, "status"));
            db.notes.get(db.notes.size() - 1).addProperty("status", 0);
            if (i(so, "status") == 6) order.addProperty("delivered_at", db.now());
        }
    }
}
