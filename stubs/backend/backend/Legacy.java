// Part of the stand-in for the app's own backend: the old form endpoints of retrofit.RestApi (fisheries, shops, PSR,
// favourites, licences, agreements, reports, registration). The caller is the user whose rt is sent as the form field
// `hash` with its `id`, or whose jwt is sent as the `Token` header. Answers carry the old shapes ({status, error: "ok"}).
package backend;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Legacy {
    private Legacy() {}

    static void routes(Backend b) {
        Db db = b.db;
        b.on("POST", "/users/apiRegister", r -> {
            Map<String, String> f = r.form();
            String json = f.getOrDefault("json", "");
            if (!J.hash("SHA-1", json).equals(f.get("hash"))) return J.o("status", "0", "error", "Nieprawidłowe dane.");
            JsonObject in = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
            String email = J.s(in, "email"), password = J.s(in, "password");
            String error = email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Nieprawidłowy adres e-mail."
                    : db.userByEmail(email) != null ? "Ten adres e-mail jest już zajęty."
                    : password == null || password.length() < 8 ? "Hasło musi mieć co najmniej 8 znaków."
                    : blank(J.s(in, "name")) || blank(J.s(in, "surname")) ? "Podaj imię i nazwisko." : null;
            if (error != null) return J.o("status", "0", "error", error);
            JsonObject u = J.o("id", db.next(), "email", email.trim(), "password", password, "firstName", J.s(in, "name").trim(),
                    "lastName", J.s(in, "surname").trim(), "fishingCardNumber", J.s(in, "card"), "street", J.s(in, "address"),
                    "city", J.s(in, "city"), "postalCode", J.s(in, "zipcode"),
                    "agreements", J.o("geolocation", false, "newsletter", J.i(in, "newsletter") == 1));
            db.users.add(u);
            return J.o("id", String.valueOf(J.i(u, "id")), "name", J.s(u, "firstName"), "surname", J.s(u, "lastName"),
                    "email", J.s(u, "email"), "status", "1", "error", null);
        });
        b.on("POST", "/users/agreements", r -> {
            Map<String, String> f = r.form();
            JsonObject u = user(db, f), a = J.ob(u, "agreements");
            if (a == null) u.add("agreements", a = new JsonObject());
            if (f.containsKey("geolocation_agreement")) a.addProperty("geolocation", "1".equals(f.get("geolocation_agreement")));
            if (f.containsKey("newsletter_agreement")) a.addProperty("newsletter", "1".equals(f.get("newsletter_agreement")));
            return J.o("favourites_agreement", J.b(a, "favourites"), "geolocation_agreement", J.b(a, "geolocation"),
                    "newsletter_agreement", J.b(a, "newsletter"));
        });
        b.on("POST", "/users/apiError", r -> {
            Map<String, String> f = r.form();
            JsonObject u = f.get("hash") == null ? null : user(db, f);
            String fishery = f.get("fishery_id");
            JsonObject report = J.o("id", db.next(), "userId", u == null ? null : J.i(u, "id"), "email", J.s(u, "email"),
                    "title", f.get("title"), "message", f.get("content"), "createdAt", J.now());
            if ("-1".equals(fishery)) {
                int rating = Integer.parseInt(f.getOrDefault("user_rating", "0"));
                if (rating < 1 || rating > 5) return J.o("status", "0", "error", "Ocena musi być od 1 do 5.");
                report.addProperty("rating", rating);
                report.addProperty("comment", f.get("content"));
                db.ratings.add(report);
                return J.o("status", "1", "error", null);
            }
            int type = fishery != null ? 2 : f.containsKey("shop_id") ? 1 : 4;
            String target = fishery != null ? fishery : f.containsKey("shop_id") ? f.get("shop_id") : f.get("psr_id");
            JsonObject o = Db.find(List.of(db.shops, db.fisheries, db.owners, db.psr).get(type - 1), parse(target));
            if (o == null) return J.o("status", "0", "error", "Nie znaleziono zgłaszanego obiektu.");
            if (blank(f.get("title")) || blank(f.get("content"))) return J.o("status", "0", "error", "Podaj tytuł i treść.");
            report.addProperty("type", type);
            report.addProperty("reportableId", J.i(o, "id"));
            db.reports.add(report);
            return J.o("status", "1", "error", null);
        });

        b.on("POST", "/fisheries/newApiSearch", r -> {
            JsonObject u = tokenUser(db, r);
            String text = J.norm(r.form().get("name"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.fisheries) {
                if (J.norm(J.s(f, "name")).contains(text)) out.add(Places.fishery(db, f, Set.of("owner"), null, null, u));
            }
            Places.sort(out, false);
            return J.o("data", out, "error", null, "code", 200);
        });
        b.on("GET", "/fisheries/nearest", r -> {
            JsonObject u = tokenUser(db, r);
            Double lat = r.qd("lat"), lon = r.qd("lon");
            if (lat == null || lon == null) return J.o("data", null, "error", "lat and lon are required.", "code", 422);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.fisheries) {
                if (!r.qb("onlyPermits") || db.hasPermits(J.i(f, "id"))) out.add(Places.fishery(db, f, Set.of("owner"), lat, lon, u));
            }
            Places.sort(out, true);
            return J.o("data", out, "error", null, "code", 200);
        });
        b.on("POST", "/fisheries/apiSearch/", r -> {
            Map<String, String> f = r.form();
            JsonObject u = session(db, f);
            String text = J.norm(f.get("name"));
            Integer province = parse(f.get("province")), district = parse(f.get("district")), type = parse(f.get("type"));
            Integer owner = parse(f.get("pzw_id") != null ? f.get("pzw_id") : f.get("pzw"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject fi : db.fisheries) {
                JsonObject d = Db.find(db.districts, J.in(fi, "districtId"));
                if (!J.norm(J.s(fi, "name")).contains(text) || district != null && district != J.i(fi, "districtId")
                        || province != null && (d == null || province != J.i(d, "provinceId"))
                        || type != null && type != J.i(fi, "type") || owner != null && owner != J.i(fi, "ownerId")) continue;
                out.add(fishery(db, fi, null, null, u));
            }
            return J.o("fisheries", out);
        });
        b.on("POST", "/fisheries/apiFisheries", r -> {
            Map<String, String> f = r.form();
            double[] c = center(f.get("center"));
            double radius = Double.parseDouble(f.getOrDefault("radius", "0"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject fi : db.fisheries) {
                if ("1".equals(f.get("only_permits")) && !db.hasPermits(J.i(fi, "id"))) continue;
                JsonObject o = fishery(db, fi, c[0], c[1], null);
                if (radius <= 0 || J.dn(o, "distance") <= radius) out.add(o);
            }
            out.sort((x, y) -> Double.compare(J.dn(x, "distance"), J.dn(y, "distance")));
            int length = Integer.parseInt(f.getOrDefault("length", "0"));
            return J.o("fisheries", length > 0 && out.size() > length ? out.subList(0, length) : out);
        });
        b.on("POST", "/fisheries/apiFavorites", r -> {
            JsonObject u = user(db, r.form());
            List<JsonObject> out = new ArrayList<>();
            for (int id : db.favs(db.favFisheries, u)) out.add(fishery(db, Db.find(db.fisheries, id), null, null, u));
            return J.o("fisheries", out);
        });
        b.on("POST", "/fisheries/apiAddFavorite", r -> favourite(db, r.form(), db.favFisheries, db.fisheries, "fishery_id", true));
        b.on("POST", "/fisheries/apiDeleteFavorite", r -> favourite(db, r.form(), db.favFisheries, db.fisheries, "fishery_id", false));
        b.on("POST", "/fisheries/apiFishery/{id}", r -> details(db, r));
        b.on("POST", "/fisheries/apiGetFisheriesByPermitDuration/{id}", r -> {
            JsonObject u = user(db, r.form());
            Sales.Variant v;
            try {
                v = Sales.findVariant(db, parse(r.params.get(0)));
            } catch (ApiError e) {
                return J.o("fisheries", List.of(), "error", "Nie znaleziono zezwolenia.");
            }
            return shortFisheries(db, v.permit(), u);
        });
        b.on("POST", "/fisheries/apiGetFisheriesByLicense/{id}", r -> {
            JsonObject u = session(db, r.form()), l = u != null ? ownLicence(db, u, r.params.get(0)) : Db.find(db.licences, parse(r.params.get(0)));
            if (l == null) return J.o("fisheries", List.of(), "error", "Nie znaleziono licencji.");
            return shortFisheries(db, Db.find(db.permits, J.i(l, "permitId")), u);
        });

        b.on("POST", "/shops/apiShops", r -> {
            Map<String, String> f = r.form();
            double[] c = center(f.get("center"));
            JsonObject u = Db.find(db.users, parse(f.get("id")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : db.shops) out.add(store(db, s, c[0], c[1], u));
            out.sort((x, y) -> Double.compare(J.dn(x, "distance"), J.dn(y, "distance")));
            return J.o("shops", out, "error", "ok");
        });
        b.on("POST", "/shops/apiFavorites", r -> {
            JsonObject u = user(db, r.form());
            List<JsonObject> out = new ArrayList<>();
            for (int id : db.favs(db.favShops, u)) out.add(store(db, Db.find(db.shops, id), null, null, u));
            return J.o("shops", out, "error", "ok");
        });
        b.on("POST", "/shops/apiAddFavorite", r -> favourite(db, r.form(), db.favShops, db.shops, "shop_id", true));
        b.on("POST", "/shops/apiDeleteFavorite", r -> favourite(db, r.form(), db.favShops, db.shops, "shop_id", false));
        b.on("POST", "/shops/apiAdd", r -> {
            Map<String, String> f = r.form();
            JsonObject u = user(db, f);
            if (blank(f.get("shop_name")) || blank(f.get("address")) || blank(f.get("city"))) {
                return J.o("status", "0", "error", "Podaj nazwę, adres i miejscowość.");
            }
            Double lat = parseD(f.get("latitude")), lng = parseD(f.get("longitude"));
            if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) return J.o("status", "0", "error", "Wskaż położenie sklepu.");
            JsonObject hours = new JsonObject();
            for (DayOfWeek d : DayOfWeek.values()) {
                String k = d == DayOfWeek.SATURDAY ? "open_saturday_" : d == DayOfWeek.SUNDAY ? "open_sunday_" : "open_";
                String from = f.get(k + "from"), to = f.get(k + "to");
                hours.add(d.name().toLowerCase(Locale.ROOT), J.o("isOpen24Hours", false, "isClosed", blank(from) || blank(to),
                        "from", blank(from) ? null : from, "to", blank(to) ? null : to));
            }
            String phone = f.get("phone");
            db.shops.add(J.o("id", db.next(), "name", f.get("shop_name").trim(), "emails", List.of(),
                    "phoneNumbers", blank(phone) ? List.of() : List.of(phone.trim()), "websiteUrl", null, "location", J.o("lat", lat, "lng", lng),
                    "street", f.get("address").trim(), "zipCode", null, "city", f.get("city").trim(), "openingHours", hours, "addedBy", J.i(u, "id")));
            return J.o("status", "1", "error", "ok");
        });
        b.on("POST", "/psrs/apiPSR", r -> {
            double[] c = center(r.form().get("center"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.psr) {
                JsonObject loc = J.ob(p, "location");
                out.add(J.o("id", String.valueOf(J.i(p, "id")), "name", J.s(p, "name"), "latitude", String.valueOf(J.dn(loc, "lat")),
                        "longitude", String.valueOf(J.dn(loc, "lng")), "phone", first(p, "phoneNumbers"),
                        "phones", String.join(", ", strings(p, "phoneNumbers")), "address", J.s(p, "address"),
                        "e-mail", first(p, "emails"), "type", "psr", "distance", J.round(J.km(loc, c[0], c[1]), 2), "link", null));
            }
            out.sort((x, y) -> Double.compare(J.dn(x, "distance"), J.dn(y, "distance")));
            return J.o("psr", out, "error", null);
        });

        b.on("POST", "/licences/apiMyLicense", r -> {
            JsonObject u = user(db, r.form());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : db.licences) {
                if (J.i(l, "userId") != J.i(u, "id")) continue;
                JsonObject p = Db.find(db.permits, J.i(l, "permitId")), owner = Db.find(db.owners, J.i(p, "ownerId"));
                Sales.Variant v = Sales.findVariant(db, J.i(l, "variantId"));
                out.add(J.o("id", String.valueOf(J.i(l, "id")), "permit_id", String.valueOf(J.i(v.variant(), "id")),
                        "duration", J.s(v.variant(), "durationName"), "type", J.s(v.type(), "name"), "type2", J.s(v.variant(), "fishingTypeName"),
                        "name", J.s(v.type(), "name"), "start", J.s(l, "startDate"), "end", J.s(l, "endDate"), "statut", statut(l),
                        "discount_description", J.s(J.ob(l, "discount"), "description"), "logo", logo(db, owner), "number", J.s(l, "number"),
                        "regulamin_RODO", J.s(p, "gdprFileUrl"), "owner_name", J.s(owner, "name"), "isRegistryRequired", registry(db, p)));
            }
            out.sort((x, y) -> Integer.compare(Integer.parseInt(J.s(y, "id")), Integer.parseInt(J.s(x, "id"))));
            return J.o("licenses", out);
        });
        b.on("POST", "/licences/apiMylicenseDetails", r -> {
            Map<String, String> f = r.form();
            JsonObject u = user(db, f), l = ownLicence(db, u, f.get("license_id"));
            if (l == null) throw ApiError.notFound("Licence");
            JsonObject p = Db.find(db.permits, J.i(l, "permitId")), owner = Db.find(db.owners, J.i(p, "ownerId")), h = J.ob(l, "holder");
            Sales.Variant v = Sales.findVariant(db, J.i(l, "variantId"));
            JsonObject discount = J.ob(l, "discount");
            return J.o("id", String.valueOf(J.i(l, "id")), "name", J.s(v.type(), "name"), "period", J.s(v.variant(), "durationName"),
                    "permit_id", String.valueOf(J.i(v.variant(), "id")), "permit_duration_id", String.valueOf(J.i(v.variant(), "id")),
                    "purchase_date", J.s(J.ob(l, "transaction"), "createdAt"), "start", J.s(l, "startDate"), "end", J.s(l, "endDate"),
                    "price", zl(J.i(l, "totalPrice")), "cur_price", zl(J.i(v.variant(), "price")), "cur_price_pzw", null,
                    "qrcode", J.s(l, "qrCodeContents"), "logo", logo(db, owner), "number", J.s(l, "number"),
                    "user_name", J.s(h, "firstName"), "user_surname", J.s(h, "lastName"), "user_card_number", J.s(h, "fishingCardNumber"),
                    "user_city", J.s(h, "city"), "user_zip", J.s(h, "postalCode"), "user_address", J.s(h, "street"),
                    "discount", J.s(discount, "name"), "discount_description", J.s(discount, "description"), "pzw", "0",
                    "description", J.s(p, "fishingRegulationSummary"), "regulamin", J.s(p, "fishingRegulationFileUrl"),
                    "owner_name", J.s(owner, "name"), "isRegistryRequired", registry(db, p));
        });
        b.on("GET", "/licences/apiPermit/{id}", r -> {
            Sales.Variant v;
            try {
                v = Sales.findVariant(db, parse(r.params.get(0)));
            } catch (ApiError e) {
                return J.o("id", r.params.get(0), "name", "", "year", "", "durationDays", 0, "statut", 0, "error", "Nie znaleziono zezwolenia.");
            }
            JsonObject p = v.permit(), owner = Db.find(db.owners, J.i(p, "ownerId"));
            List<JsonObject> discounts = new ArrayList<>();
            for (JsonObject d : J.list(v.variant(), "discounts")) {
                discounts.add(J.o("id", String.valueOf(J.i(d, "id")), "name", J.s(d, "name"), "price", zl(J.i(d, "price"))));
            }
            List<String> fisheries = new ArrayList<>();
            for (int id : J.ints(p, "fisheryIds")) fisheries.add(J.s(Db.find(db.fisheries, id), "name"));
            return J.o("id", String.valueOf(J.i(v.variant(), "id")), "name", J.s(v.type(), "name"), "year", String.valueOf(J.now().getYear()),
                    "regulamin", J.s(p, "fishingRegulationFileUrl"), "logo", logo(db, owner), "owner", J.s(owner, "name"),
                    "fishery", String.join(", ", fisheries), "group", J.s(v.variant(), "fishingTypeName"),
                    "description", J.s(p, "fishingRegulationSummary"), "price", zl(J.i(v.variant(), "price")),
                    "duration", J.s(v.variant(), "durationName"), "statut", 1, "error", "ok", "dates", List.of(), "discounts", discounts,
                    "durationData", J.o("type", J.i(v.variant(), "timeCalcMethod")), "durationDays", J.i(v.variant(), "numOfDays"));
        });
        b.on("POST", "/licences/apiGetLicenseDuration/{id}", r -> {
            Map<String, String> f = r.form();
            user(db, f);
            Sales.Calc c;
            try {
                c = Sales.calc(db, parse(r.params.get(0)), f.get("start") + " " + f.getOrDefault("start_hour", "00:00:00"), null, List.of());
            } catch (ApiError e) {
                return J.o("start", f.get("start"), "end", f.get("start"), "datesOk", 0, "cropped", 0, "error", e.getMessage());
            }
            return J.o("start", c.start(), "end", c.end(), "datesOk", c.errors().isEmpty() ? 1 : 0, "cropped", c.warnings().isEmpty() ? 0 : 1,
                    "error", c.errors().isEmpty() ? "ok" : J.s(c.errors().get(0), "message"));
        });
        b.on("POST", "/licences/apiSaveLicense", r -> {
            Map<String, String> f = r.form();
            JsonObject u = user(db, f);
            Sales.Calc c;
            try {
                c = Sales.calc(db, parse(f.get("permit_id")), f.get("start") + " " + f.getOrDefault("start_hour", "00:00:00"),
                        parse(f.get("discount_id")), List.of());
            } catch (ApiError e) {
                return J.o("transaction_id", null, "statut", "0", "error", e.getMessage());
            }
            if (!c.errors().isEmpty()) return J.o("transaction_id", null, "statut", "0", "error", J.s(c.errors().get(0), "message"));
            if (blank(f.get("name")) || blank(f.get("surname"))) return J.o("transaction_id", null, "statut", "0", "error", "Podaj imię i nazwisko.");
            int id = db.next();
            String number = String.format("ZW/%d/%06d", c.start().getYear(), id);
            db.licences.add(J.o("id", id, "userId", J.i(u, "id"), "permitId", J.i(c.v().permit(), "id"), "variantId", J.i(c.v().variant(), "id"),
                    "number", number, "startDate", c.start(), "endDate", c.end(), "price", c.price(), "totalPrice", c.price(),
                    "discount", c.discount(), "addons", c.addons(), "transaction", Db.transaction(db.next(), c.price()),
                    "holder", J.o("firstName", f.get("name"), "lastName", f.get("surname"), "email", J.s(u, "email"), "street", f.get("address"),
                            "postalCode", f.get("zip"), "city", f.get("city"), "country", "PL", "fishingCardNumber", f.get("card_number"), "nip", null),
                    "qrCodeContents", number + ";" + J.hash("SHA-256", number + id).substring(0, 16)));
            return J.o("transaction_id", db.newPayment("licence", id, c.price()), "statut", "1", "error", "ok",
                    "price", c.price() / 100.0, "number", number);
        });
    }

    /** The user whose refresh token is the form's hash, with the form's id. */
    private static JsonObject session(Db db, Map<String, String> f) {
        Db.Token t = f.get("hash") == null ? null : db.tokens.get(f.get("hash"));
        if (t == null || !t.refresh() || t.expires() <= System.currentTimeMillis() || !String.valueOf(t.userId()).equals(f.get("id"))) return null;
        return Db.find(db.users, t.userId());
    }

    private static JsonObject user(Db db, Map<String, String> f) {
        JsonObject u = session(db, f);
        if (u == null) throw new ApiError(401, "unauthorized", "Invalid session.");
        return u;
    }

    /** The user whose access token is the Token header; none without it, 401 with an invalid one. */
    private static JsonObject tokenUser(Db db, Req r) {
        String token = r.header("Token");
        if (token == null || token.isBlank()) return null;
        Db.Token t = db.tokens.get(token);
        if (t == null || t.refresh() || t.expires() <= System.currentTimeMillis()) throw ApiError.unauthorized();
        return Db.find(db.users, t.userId());
    }

    private static JsonObject favourite(Db db, Map<String, String> f, Map<Integer, Set<Integer>> all, List<JsonObject> items,
                                        String key, boolean add) {
        JsonObject u = user(db, f), o = Db.find(items, parse(f.get(key)));
        if (o == null) return J.o("status", "0", "error", "Nie znaleziono obiektu.");
        if (add) db.favs(all, u).add(J.i(o, "id"));
        else db.favs(all, u).remove(J.i(o, "id"));
        return J.o("status", "1", "error", "ok");
    }

    /** A fishery as model.Fishery reads it; distance in km from the point when given. */
    private static JsonObject fishery(Db db, JsonObject f, Double lat, Double lng, JsonObject u) {
        int id = J.i(f, "id");
        JsonObject d = Db.find(db.districts, J.in(f, "districtId")), p = d == null ? null : Db.find(db.provinces, J.i(d, "provinceId"));
        JsonObject owner = Db.find(db.owners, J.in(f, "ownerId")), loc = J.ob(f, "location");
        double distance = 0;
        if (lat != null) {
            distance = J.km(loc, lat, lng);
            for (JsonObject pt : Places.points(f)) distance = Math.min(distance, J.km(pt, lat, lng));
        }
        return J.o("id", String.valueOf(id), "name", J.s(f, "name"), "owner", J.s(owner, "name"), "type", String.valueOf(J.i(f, "type")),
                "license", db.hasPermits(id) ? "1" : "0", "distance", J.round(distance, 2), "district", id(d), "pzw", id(owner),
                "province", id(p), "district_name", J.s(d, "name"), "province_name", J.s(p, "name"),
                "center", J.o("lat", J.dn(loc, "lat"), "lon", J.dn(loc, "lng")), "img", J.s(f, "imageUrl"),
                "user_license", u != null && db.hasActiveLicence(u, id) ? 1 : 0,
                "favorite", u != null && db.favs(db.favFisheries, u).contains(id) ? 1 : 0, "rzgw", owner == null);
    }

    private static JsonObject shortFisheries(Db db, JsonObject permit, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : J.ints(permit, "fisheryIds")) {
            JsonObject f = fishery(db, Db.find(db.fisheries, id), null, null, u);
            out.add(J.copy(f, "id", "name", "center", "rzgw", "user_license", "type"));
        }
        return J.o("fisheries", out, "error", "ok");
    }

    private static Object details(Db db, Req r) {
        Map<String, String> f = r.form();
        JsonObject u = session(db, f), fi = Db.find(db.fisheries, parse(r.params.get(0)));
        if (fi == null) throw ApiError.notFound("Fishery");
        Double lat = parseD(f.get("lat")), lng = parseD(f.get("lon"));
        JsonObject o = fishery(db, fi, lat, lng, u), owner = Db.find(db.owners, J.in(fi, "ownerId"));
        JsonObject rz = Db.find(db.rzgw, J.in(fi, "rzgwId")), circuit = Db.find(db.circuits, J.in(fi, "circuitId")), loc = J.ob(fi, "location");
        for (String k : List.of("distance", "img")) o.remove(k);
        o.addProperty("rzgw", J.s(rz, "name"));
        o.addProperty("rzgw_phone", first(rz, "phoneNumbers"));
        o.addProperty("circuit", J.s(circuit, "name"));
        o.addProperty("circuit_number", J.s(circuit, "number"));
        o.addProperty("circuit_period", circuit == null ? null : J.s(circuit, "tenancyStartDate").substring(0, 10) + " - "
                + J.s(circuit, "tenancyEndDate").substring(0, 10));
        o.addProperty("circuit_description", J.s(circuit, "description"));
        o.addProperty("length", J.has(fi, "length") ? String.valueOf(J.dn(fi, "length")) : null);
        o.addProperty("depth", J.has(fi, "maxDepth") ? String.valueOf(J.dn(fi, "maxDepth")) : null);
        o.addProperty("area", J.has(fi, "area") ? String.valueOf(J.dn(fi, "area")) : null);
        List<JsonObject> other = new ArrayList<>(), restrictions = new ArrayList<>();
        for (JsonObject x : J.list(fi, "restrictions")) {
            other.add(J.o("name", J.s(x, "description"), "start", J.s(x, "startDate"), "end", J.s(x, "endDate"), "period", null));
        }
        LocalDateTime now = J.now();
        for (JsonObject x : J.list(fi, "fishRestrictions")) {
            LocalDateTime s = J.t(J.s(x, "startDate")), e = J.t(J.s(x, "endDate"));
            restrictions.add(J.o("fish", J.s(Db.find(db.fishes, J.i(x, "fishId")), "name"), "start", J.s(x, "startDate"), "end", J.s(x, "endDate"),
                    "length", String.valueOf(J.i(x, "lengthFrom")), "length_to", String.valueOf(J.i(x, "lengthTo")), "limit", J.s(x, "limit"),
                    "limit_special", J.b(x, "isLimitSpecial") ? 1 : 0, "length_special", J.b(x, "isLengthFromSpecial") ? 1 : 0,
                    "length_to_special", J.b(x, "isLengthToSpecial") ? 1 : 0, "period_special", J.b(x, "isPeriodSpecial") ? 1 : 0,
                    "current", s != null && e != null && !now.isBefore(s) && now.isBefore(e) ? 1 : 0));
        }
        o.add("other_restrictions", J.el(other));
        o.add("restrictions", J.el(restrictions));
        o.addProperty("owner_address", owner == null ? null : J.s(owner, "street") + ", " + J.s(owner, "zipCode") + " " + J.s(owner, "city"));
        o.addProperty("owner_phone", first(owner, "phoneNumbers"));
        o.addProperty("owner_e-mail", first(owner, "emails"));
        o.addProperty("owner_link", J.s(owner, "websiteUrl"));
        o.addProperty("owner_id", id(owner));
        o.add("owner_point", owner == null ? null : J.o("lat", J.dn(J.ob(owner, "location"), "lat"), "lon", J.dn(J.ob(owner, "location"), "lng")));
        for (String k : List.of("beginPoint", "endPoint")) {
            JsonObject pt = J.ob(fi, k);
            o.add(k.equals("beginPoint") ? "begin_point" : "end_point", pt == null ? null : J.o("lat", J.dn(pt, "lat"), "lon", J.dn(pt, "lng")));
        }
        o.addProperty("wikipedia", J.s(fi, "websiteUrl"));
        List<JsonObject> permits = new ArrayList<>();
        for (JsonObject p : db.permits) {
            if (!J.ints(p, "fisheryIds").contains(J.i(fi, "id"))) continue;
            for (JsonObject t : J.list(p, "types")) {
                List<JsonObject> periods = new ArrayList<>();
                for (JsonObject v : J.list(t, "variants")) {
                    periods.add(J.o("id", String.valueOf(J.i(v, "id")), "duration", J.s(v, "durationName"), "type2", J.s(v, "fishingTypeName"),
                            "price", zl(J.i(v, "price")), "discounts", J.get(v, "discounts"), "dates", List.of()));
                }
                permits.add(J.o("id", String.valueOf(J.i(t, "id")), "permId", String.valueOf(J.i(p, "id")), "name", J.s(t, "name"),
                        "owner", J.s(Db.find(db.owners, J.i(p, "ownerId")), "name"), "fishery", J.s(fi, "name"), "statut", "1",
                        "description", J.s(p, "fishingRegulationSummary"), "regulamin", J.s(p, "fishingRegulationFileUrl"),
                        "periods", periods, "dates", List.of()));
            }
        }
        o.add("permitions", J.o("fishery", permits, "circuit", List.of(), "owner", List.of(), "fishery_group", List.of()));
        o.add("sun", J.o("sunrise", J.sun(J.dn(loc, "lat"), J.dn(loc, "lng"), true), "sunset", J.sun(J.dn(loc, "lat"), J.dn(loc, "lng"), false)));
        return o;
    }

    /** A shop as model.Store reads it: hours of a weekday, Saturday and Sunday, open now, distance in km. */
    private static JsonObject store(Db db, JsonObject s, Double lat, Double lng, JsonObject u) {
        JsonObject loc = J.ob(s, "location"), hours = J.ob(s, "openingHours");
        JsonObject week = J.ob(hours, "monday"), sat = J.ob(hours, "saturday"), sun = J.ob(hours, "sunday");
        LocalDateTime now = J.now();
        JsonObject today = J.ob(hours, now.getDayOfWeek().name().toLowerCase(Locale.ROOT));
        String time = String.format("%02d:%02d", now.getHour(), now.getMinute());
        boolean open = today != null && !J.b(today, "isClosed") && (J.b(today, "isOpen24Hours")
                || J.s(today, "from") != null && time.compareTo(J.s(today, "from")) >= 0 && time.compareTo(J.s(today, "to")) < 0);
        return J.o("id", String.valueOf(J.i(s, "id")), "name", J.s(s, "name"), "latitude", String.valueOf(J.dn(loc, "lat")),
                "longitude", String.valueOf(J.dn(loc, "lng")), "phone", first(s, "phoneNumbers"), "phones", String.join(", ", strings(s, "phoneNumbers")),
                "address", J.s(s, "street") + ", " + J.s(s, "city"), "link", J.s(s, "websiteUrl"),
                "open_from", J.s(week, "from"), "open_to", J.s(week, "to"), "saturday_from", J.s(sat, "from"), "saturday_to", J.s(sat, "to"),
                "sunday_from", J.s(sun, "from"), "sunday_to", J.s(sun, "to"), "type", "shop",
                "distance", lat == null ? 0 : J.round(J.km(loc, lat, lng), 2),
                "favorite", u != null && db.favs(db.favShops, u).contains(J.i(s, "id")) ? 1 : 0, "opened", open ? 1 : 0);
    }

    private static JsonObject ownLicence(Db db, JsonObject u, String id) {
        JsonObject l = Db.find(db.licences, parse(id));
        return l != null && J.i(l, "userId") == J.i(u, "id") ? l : null;
    }

    /** -1 unpaid, 1 paid and running now, 0 paid but not running. */
    private static int statut(JsonObject l) {
        if (!Db.paid(l)) return -1;
        LocalDateTime now = J.now();
        return !J.t(J.s(l, "startDate")).isAfter(now) && J.t(J.s(l, "endDate")).isAfter(now) ? 1 : 0;
    }

    private static boolean registry(Db db, JsonObject permit) {
        for (int id : J.ints(permit, "fisheryIds")) if (J.b(Db.find(db.fisheries, id), "isCatchRegistryRequired")) return true;
        return false;
    }

    private static String logo(Db db, JsonObject owner) {
        return owner == null ? null : db.base() + "api/v1/owners/" + J.i(owner, "id") + "/logo";
    }

    private static double[] center(String c) {
        String[] p = c == null ? new String[0] : c.split(",");
        if (p.length != 2) throw ApiError.invalid("center must be lat,lon.");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static String zl(int grosze) {
        return String.format(Locale.ROOT, "%.2f", grosze / 100.0);
    }

    private static String id(JsonObject o) {
        return o == null ? null : String.valueOf(J.i(o, "id"));
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (J.has(o, k)) o.getAsJsonArray(k).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String first(JsonObject o, String k) {
        List<String> l = strings(o, k);
        return l.isEmpty() ? null : l.get(0);
    }

    private static Integer parse(String s) {
        try {
            return s == null || s.isBlank() ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double parseD(String s) {
        try {
            return s == null || s.isBlank() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
