// Stand-in for the shop backend: accounts, OTPs, tokens, profile, wallet, referrals, rewards, notifications,
// wishlist and addresses.
package stubs.server;

import static stubs.server.StubServer.*;
import static stubs.server.Store.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.*;

final class Accounts {
    private Accounts() {}

    static void register(StubServer srv) {
        Store db = srv.db;

        srv.on("POST", "register", NONE, r -> {
            List<String> bad = new ArrayList<>();
            String mobile = r.s("mobile"), email = r.s("email");
            JsonObject old = db.userByMobile(mobile);
            if (r.s("name").isEmpty()) bad.add("The name field is required.");
            if (!mobile.matches("\\d{10}")) bad.add("The mobile must be 10 digits.");
            else if (old != null && old.get("verified").getAsBoolean()) bad.add("The mobile has already been taken.");
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) bad.add("The email must be a valid email address.");
            if (r.s("password").length() < 6) bad.add("The password must be at least 6 characters.");
            else if (!r.s("password").equals(r.s("password_confirmation"))) bad.add("The password confirmation does not match.");
            String code = r.s("referral_code");
            if (!code.isEmpty() && db.users.stream().noneMatch(u -> s(u, "referral_code").equalsIgnoreCase(code) && u.get("verified").getAsBoolean()))
                bad.add("The referral code is invalid.");
            if (!bad.isEmpty()) return o("error", true, "status", arr(bad.stream().map(JsonPrimitive::new).toList()));
            if (old != null) db.users.remove(old);
            int id = ++db.userSeq;
            JsonObject u = o("id", id, "name", r.s("name"), "email", email.isEmpty() ? null : email, "mobile", mobile, "password", r.s("password"),
                    "referral_code", "REF" + id, "customer_type", 0, "verified", false, "referred_by", code, "shop", r.i("shopper_id"), "location", r.s("location"));
            db.users.add(u);
            db.otp(mobile, "register");
            return ok("OTP sent to your mobile number", userJson(u));
        });

        srv.on("POST", "verifyotp", NONE, r -> {
            String mobile = r.s("mobile");
            String[] p = db.otps.get(mobile);
            JsonObject u = db.userByMobile(mobile);
            if (p == null || u == null || p[1].equals("forget") || !p[0].equals(r.s("otp"))) return err("Invalid OTP");
            db.otps.remove(mobile);
            if (p[1].equals("register")) {
                u.addProperty("verified", true);
                String code = s(u, "referred_by");
                JsonObject ref = db.users.stream().filter(x -> !code.isEmpty() && s(x, "referral_code").equalsIgnoreCase(code)).findFirst().orElse(null);
                if (ref != null) {
                    int shop = i(u, "shop");
                    double bonus = d(s(db.seed, "referral_bonus"));
                    db.referrals.add(o("id", db.id(), "referrer", i(ref, "id"), "user", i(u, "id"), "shop", shop, "amount", bonus, "created_at", db.now()));
                    db.credit(i(ref, "id"), shop, bonus, "Referral bonus for " + s(u, "name"));
                    db.notify(i(ref, "id"), "Referral bonus", s(u, "name") + " joined with your code: " + m(bonus) + " added to your wallet");
                }
                db.notify(i(u, "id"), "Welcome", "Welcome to " + s(db.shop(44), "name") + ", " + s(u, "name") + "!");
            }
            JsonObject res = ok(p[1].equals("register") ? "Mobile number verified" : "Logged in successfully", new JsonObject());
            res.addProperty("token", token(db, u));
            res.add("user", userJson(u));
            res.add("referral", list(list(o("id", i(u, "id"), "customer_id", i(u, "id"), "referral_code", s(u, "referral_code"), "shopper_id", i(u, "shop")))));
            return res;
        });

        srv.on("POST", "get_login_otp", NONE, r -> {
            JsonObject u = db.userByMobile(r.s("mobile"));
            if (u == null || !u.get("verified").getAsBoolean()) return err("Mobile number is not registered");
            db.otp(s(u, "mobile"), "login");
            return ok("OTP sent to your mobile number", null);
        });

        srv.on("POST", "login", NONE, r -> {
            JsonObject u = db.userByMobile(r.s("mobile"));
            if (u == null || !s(u, "password").equals(r.body.has("password") ? r.body.get("password").getAsString() : "")) return err("Invalid mobile number or password");
            if (!u.get("verified").getAsBoolean()) return err("Please verify your mobile number first");
            JsonObject res = ok("Logged in successfully", userJson(u));
            res.addProperty("token", token(db, u));
            res.add("referral", list(list(o("id", i(u, "id"), "customer_id", i(u, "id"), "referral_code", s(u, "referral_code"), "shopper_id", r.i("shopper_id")))));
            return res;
        });

        srv.on("POST", "password/create", NONE, r -> {
            JsonObject u = db.userByMobile(r.s("mobile"));
            if (u == null || !u.get("verified").getAsBoolean()) return err("Mobile number is not registered");
            db.otp(s(u, "mobile"), "forget");
            return ok("OTP sent to your mobile number", null);
        });

        srv.on("POST", "password/verify", NONE, r -> {
            String[] p = db.otps.get(r.s("mobile"));
            if (p == null || !p[1].equals("forget") || !p[0].equals(r.s("otp"))) return err("Invalid OTP");
            db.otps.put(r.s("mobile"), new String[]{"", "reset"});
            return ok("OTP verified", new JsonObject());
        });

        srv.on("POST", "password/resend", NONE, r -> {
            String[] p = db.otps.get(r.s("mobile"));
            if (p == null || p[1].equals("reset")) return err("No OTP is pending for this mobile number");
            db.otp(r.s("mobile"), p[1]);
            return ok("OTP sent again", null);
        });

        srv.on("POST", "password/reset", OPT, r -> {
            String[] p = db.otps.get(r.s("mobile"));
            JsonObject u = db.userByMobile(r.s("mobile"));
            boolean own = u != null && r.user != null && i(r.user, "id") == i(u, "id");
            if (u == null || !own && (p == null || !p[1].equals("reset"))) return err("Please verify the OTP first");
            String pw = r.body.has("new_password") ? r.body.get("new_password").getAsString() : "";
            if (pw.length() < 6) return err("The password must be at least 6 characters");
            if (!pw.equals(r.s("confirm_password"))) return err("Passwords do not match");
            u.addProperty("password", pw);
            if (own) return ok("Password changed successfully", null);
            db.otps.remove(r.s("mobile"));
            db.tokens.values().removeIf(v -> v == i(u, "id"));
            return ok("Password changed successfully", null);
        });

        srv.on("POST", "device_new", OPT, r -> {
            if (r.s("device_id").isEmpty()) return err("Device id is required");
            db.devices.put(r.s("device_id"), r.s("shopper_id") + ":" + (r.user != null ? r.uid() : r.i("customer_id")));
            return ok("Device registered", null);
        });

        srv.on("POST", "customer/type", AUTH, r -> ok("Customer type", o("customer_type", i(r.user, "customer_type"))));

        srv.on("GET", "profile", AUTH, r -> ok("Profile", list(o("user", userJson(r.user)))));

        srv.on("GET", "customer/get_credit/*", AUTH, r -> {
            double[] w = db.wallet(r.uid(), r.seg(2));
            return ok("Wallet", list(o("avail_credit", m(w[0]), "total_credit", m(w[1]), "used_credit", m(w[2]))));
        });

        srv.on("POST", "add_credit", AUTH, r -> {
            double amt = d(r.s("credit_amount"));
            if (amt <= 0) return err("Enter a valid amount");
            if (r.s("paymentid").isEmpty()) return err("Payment id is required");
            if (db.shop(r.i("shopper_id")) == null) return err("Unknown shop");
            db.credit(r.uid(), r.i("shopper_id"), amt, "Added to wallet " + r.s("paymentid"));
            db.notify(r.uid(), "Wallet credited", m(amt) + " added to your wallet");
            return ok("Amount added to your wallet", null);
        });

        srv.on("GET", "myreferral/*", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            double total = 0;
            for (JsonObject f : db.referrals) {
                if (i(f, "referrer") != r.uid() || i(f, "shop") != r.seg(1)) continue;
                JsonObject u = db.user(i(f, "user"));
                total += f.get("amount").getAsDouble();
                l.add(o("id", i(f, "id"), "name", s(u, "name"), "mobile", s(u, "mobile"), "created_at", s(f, "created_at"), "amount", m(f.get("amount").getAsDouble())));
            }
            JsonObject res = ok("My referrals", arr(l));
            res.addProperty("total", m(total));
            return res;
        });

        srv.on("GET", "get_reward_by_shop/*", AUTH, r -> {
            double sum = db.orders.stream().filter(x -> i(x, "user") == r.uid() && i(x, "shop") == r.seg(1) && i(x, "status") != 2)
                    .mapToDouble(x -> d(s(x, "grand_total"))).sum();
            return ok("Rewards", list(o("total_avail", (int) (sum / 100))));
        });

        srv.on("GET", "notification/*/*", AUTH, r -> {
            List<JsonObject> l = db.notes.stream().filter(n -> i(n, "user") == r.uid()).collect(Collectors.toList());
            Collections.reverse(l);
            if (page(l, r.seg(1), r.seg(2)).isEmpty()) return err("No notifications found");
            return ok("Notifications", arr(page(l, r.seg(1), r.seg(2)).stream().map(n -> o("id", i(n, "id"), "title", s(n, "title"),
                    "description", s(n, "description"), "status", i(n, "status"), "created_at", s(n, "created_at"))).toList()));
        });

        srv.on("POST", "read_notification", AUTH, r -> {
            JsonObject n = db.notes.stream().filter(x -> i(x, "user") == r.uid() && i(x, "id") == r.i("id")).findFirst().orElse(null);
            if (n == null) return err("Notification not found");
            n.addProperty("status", 0);
            return ok("Notification read", null);
        });

        srv.on("POST", "delete_notification", AUTH, r -> {
            if (r.i("type") == 1) db.notes.removeIf(x -> i(x, "user") == r.uid());
            else if (!db.notes.removeIf(x -> i(x, "user") == r.uid() && i(x, "id") == r.i("id"))) return err("Notification not found");
            return ok(r.i("type") == 1 ? "All notifications deleted" : "Notification deleted", null);
        });

        srv.on("GET", "wishlist/*", AUTH, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : db.wishes) {
                JsonObject p = db.products.get(i(w, "product_id"));
                if (i(w, "user") == r.uid() && i(w, "shop_id") == r.seg(1) && p != null)
                    l.add(o("id", i(w, "id"), "product_id", i(p, "id"), "unit_id", i(w, "unit_id"), "shop_id", i(w, "shop_id"), "product", db.product(p)));
            }
            return ok("Wishlist", arr(l));
        });

        srv.on("POST", "wishlist", AUTH, r -> {
            JsonObject p = db.products.get(r.i("product_id"));
            if (p == null || i(p, "shop") != r.i("shop_id")) return err("Product not found");
            if (db.wishes.stream().noneMatch(w -> i(w, "user") == r.uid() && i(w, "product_id") == r.i("product_id") && i(w, "shop_id") == r.i("shop_id")))
                db.wishes.add(o("id", db.id(), "user", r.uid(), "product_id", r.i("product_id"), "unit_id", r.i("unit_id"), "shop_id", r.i("shop_id")));
            return ok("Added to wishlist", null);
        });

        srv.on("POST", "wishlist/delete", AUTH, r -> db.wishes.removeIf(w -> i(w, "user") == r.uid() && i(w, "id") == r.i("id"))
                ? ok("Removed from wishlist", null) : err("Wishlist item not found"));

        srv.on("GET", "location", AUTH, r ->
                ok("Addresses", arr(db.addresses.stream().filter(a -> i(a, "customer_id") == r.uid()).toList())));

        srv.on("POST", "add_location", AUTH, r -> {
            if (r.s("address").isEmpty()) return err("The address field is required");
            if (!r.s("pincode").matches("\\d{6}")) return err("Enter a valid 6-digit pincode");
            db.addresses.add(o("id", db.id(), "customer_id", r.uid(), "location_name", r.s("location_name"), "address", r.s("address"),
                    "land_mark", r.s("landmark"), "pincode", r.s("pincode"), "location_lat", r.s("location_lat"), "location_long", r.s("location_long"),
                    "description", "", "status", "1"));
            return ok("Address added", null);
        });
    }

    static JsonArray list(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    private static String token(Store db, JsonObject u) {
        String t = new java.math.BigInteger(130, db.rnd).toString(32);
        db.tokens.put(t, i(u, "id"));
        return t;
    }
}
