// Part of the stand-in for the app's own backend: fisheries, shops, PSR posts, fish species, search,
// favourites, waypoints (with sharing codes), the catch registry and the images of owners and fishes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

final class Places {
    private static final Collator PL = Collator.getInstance(Locale.forLanguageTag("pl"));
    private static final Random RANDOM = new Random();

    private Places() {}

    static void routes(Backend b) {
        Db db = b.db;
        b.on("GET", "/api/v1/fisheries", r -> {
            String text = J.norm(r.q("searchQuery"));
            List<Integer> ids = r.qis("ids"), ownerIds = r.qis("ownerIds"), typeIds = r.qis("typeIds");
            Set<String> extra = new HashSet<>();
            for (String v : r.qs("extraFields")) extra.addAll(List.of(v.split(",")));
            Double lat = r.qd("refPoint[lat]"), lng = r.qd("refPoint[lng]"), max = r.qd("maxDistance");
            if (r.qb("onlyUserFavourites")) r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.fisheries) {
                int id = J.i(f, "id");
                JsonObject owner = Db.find(db.owners, J.in(f, "ownerId"));
                if (!ids.isEmpty() && !ids.contains(id) || !ownerIds.isEmpty() && !ownerIds.contains(J.i(f, "ownerId"))
                        || !typeIds.isEmpty() && !typeIds.contains(J.i(f, "type"))
                        || !J.norm(J.s(f, "name")).contains(text) && !J.norm(J.s(owner, "name")).contains(text)
                        || r.qb("onlyWithAvailablePermits") && !db.hasPermits(id)
                        || r.qb("onlyWithBathymetryMaps") && !db.hasMaps(id)
                        || r.qb("onlyUserFavourites") && !db.favs(db.favFisheries, r.user).contains(id)) continue;
                JsonObject dto = fishery(db, f, extra, lat, lng, r.user);
                if (max != null && J.has(dto, "userDistance") && dto.get("userDistance").getAsDouble() * 1000 > max) continue;
                out.add(dto);
            }
            sort(out, lat != null);
            return Db.page(out, r.qi("page"), r.qi("limit"));
        });
        b.on("POST", "/api/v1/fisheries/set-favourite", r -> {
            JsonObject body = r.body();
            int id = J.i(Db.need(db.fisheries, J.in(body, "fisheryId"), "Fishery"), "id");
            if (J.b(body, "isFavourite")) db.favs(db.favFisheries, r.user()).add(id);
            else db.favs(db.favFisheries, r.user()).remove(id);
            return Db.data(J.o("fisheryId", id, "isFavourite", J.b(body, "isFavourite")));
        });
        b.on("GET", "/api/v1/fisheries/{id}/bathymetry-map-image", r -> {
            if (!db.hasMaps(r.pi(0))) throw ApiError.notFound("Bathymetry map image");
            return Backend.png("fishery-map-" + r.pi(0));
        });
        b.on("GET", "/api/v1/owners/{id}/logo", r -> Backend.png("owner-" + J.i(Db.need(db.owners, r.pi(0), "Owner"), "id")));
        b.on("GET", "/api/v1/fishes/{id}/thumbnail", r -> Backend.png("fish-" + J.i(Db.need(db.fishes, r.pi(0), "Fish"), "id")));

        b.on("GET", "/api/v1/shops", r -> {
            List<Integer> ids = r.qis("ids");
            Double lat = r.qd("refPoint[lat]"), lng = r.qd("refPoint[lng]"), max = r.qd("distance");
            if (r.qb("onlyUserFavourites")) r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : db.shops) {
                int id = J.i(s, "id");
                if (!ids.isEmpty() && !ids.contains(id) || r.qb("onlyUserFavourites") && !db.favs(db.favShops, r.user).contains(id)) continue;
                JsonObject dto = J.copy(s, "id", "name", "emails", "phoneNumbers", "websiteUrl", "location", "street", "zipCode", "city", "openingHours");
                if (lat != null && lng != null) {
                    double km = J.km(J.ob(s, "location"), lat, lng);
                    if (max != null && km * 1000 > max) continue;
                    dto.addProperty("userDistance", J.round(km, 2));
                }
                dto.add("isUserFavourite", r.user == null ? null : J.el(db.favs(db.favShops, r.user).contains(id)));
                out.add(dto);
            }
            sort(out, lat != null);
            return Db.page(out, r.qi("page"), r.qi("perPage"));
        });
        b.on("POST", "/api/v1/shops", r -> {
            JsonObject u = r.user(), body = r.body(), loc = J.ob(body, "location");
            for (String k : List.of("name", "street", "city")) {
                if (J.s(body, k) == null || J.s(body, k).isBlank()) throw ApiError.field(422, "validation_error", k, "To pole jest wymagane.");
            }
            if (loc == null || !J.has(loc, "lat") || !J.has(loc, "lng") || Math.abs(J.dn(loc, "lat")) > 90 || Math.abs(J.dn(loc, "lng")) > 180) {
                throw ApiError.field(422, "validation_error", "location", "Wskaż położenie sklepu.");
            }
            if (J.ob(body, "openingHours") == null) throw ApiError.field(422, "validation_error", "openingHours", "Podaj godziny otwarcia.");
            String phone = J.s(body, "phoneNumber");
            JsonObject shop = J.o("id", db.next(), "name", J.s(body, "name").trim(), "emails", List.of(),
                    "phoneNumbers", phone == null || phone.isBlank() ? List.of() : List.of(phone.trim()), "websiteUrl", null,
                    "location", J.o("lat", J.dn(loc, "lat"), "lng", J.dn(loc, "lng")), "street", J.s(body, "street").trim(), "zipCode", null,
                    "city", J.s(body, "city").trim(), "openingHours", J.ob(body, "openingHours"), "addedBy", J.i(u, "id"));
            db.shops.add(shop);
            r.status = 201;
            return Db.data(J.o("id", J.i(shop, "id")));
        });
        b.on("POST", "/api/v1/shops/set-favourite", r -> {
            JsonObject body = r.body();
            int id = J.i(Db.need(db.shops, J.in(body, "shopId"), "Shop"), "id");
            if (J.b(body, "isFavourite")) db.favs(db.favShops, r.user()).add(id);
            else db.favs(db.favShops, r.user()).remove(id);
            return Db.data(J.o("shopId", id, "isFavourite", J.b(body, "isFavourite")));
        });
        b.on("GET", "/api/v1/psr", r -> {
            Double lat = r.qd("lat"), lng = r.qd("lng");
            if (lat == null || lng == null) throw ApiError.invalid("lat and lng are required.");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.psr) {
                JsonObject dto = J.copy(p, "id", "name", "address", "location", "phoneNumbers", "emails");
                dto.add("mainPhoneNumber", first(p, "phoneNumbers"));
                dto.add("mainEmail", first(p, "emails"));
                dto.addProperty("userDistance", J.round(J.km(J.ob(p, "location"), lat, lng), 2));
                out.add(dto);
            }
            sort(out, true);
            return Db.data(out);
        });
        b.on("GET", "/api/v1/fishes", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : db.fishes) out.add(J.copy(f, "id", "name", "latinName", "description", "websiteUrl"));
            return Db.data(out);
        });
        b.on("POST", "/api/v1/search", r -> search(db, J.norm(J.s(r.body(), "search"))));

        b.on("GET", "/api/v1/waypoints/hash", r -> {
            StringBuilder sb = new StringBuilder();
            for (JsonObject w : waypoints(db, r.uid())) sb.append(J.GSON.toJson(w)).append('\n');
            return Db.data(J.o("hash", J.hash("SHA-1", sb.toString())));
        });
        b.on("GET", "/api/v1/waypoints", r -> Db.data(waypoints(db, r.uid())));
        b.on("POST", "/api/v1/waypoints", r -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject w : J.list(r.body(), "waypoints")) {
                ids.add(addWaypoint(db, r.uid(), J.dn(w, "lat"), J.dn(w, "lng"), J.dn(w, "accuracy"), J.s(w, "name")));
            }
            r.status = 201;
            return Db.data(ids);
        });
        b.on("PUT", "/api/v1/waypoints", r -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject w : J.list(r.body(), "waypoints")) {
                JsonObject own = ownWaypoint(db, r.uid(), J.in(w, "id"));
                for (String k : List.of("lat", "lng", "accuracy", "name")) if (J.has(w, k)) own.add(k, w.get(k));
                if (J.s(own, "name").isBlank()) throw ApiError.field(422, "validation_error", "name", "Podaj nazwę punktu.");
                ids.add(J.i(own, "id"));
            }
            return Db.data(ids);
        });
        b.on("DELETE", "/api/v1/waypoints", r -> {
            List<Integer> ids = J.ints(r.body(), "waypointIds");
            for (Integer id : ids) ownWaypoint(db, r.uid(), id);
            db.waypoints.removeIf(w -> ids.contains(J.i(w, "id")));
            return Db.data(J.o("deleted", ids.size()));
        });
        b.on("POST", "/api/v1/waypoints/share", r -> {
            JsonObject body = r.body();
            int uid = r.uid();
            if ("create".equals(J.s(body, "mode"))) {
                List<Integer> ids = J.ints(body, "waypointIds");
                if (ids.isEmpty()) throw ApiError.field(422, "validation_error", "waypointIds", "Wybierz punkty do udostępnienia.");
                for (Integer id : ids) ownWaypoint(db, uid, id);
                int code;
                do code = 10000 + RANDOM.nextInt(90000); while (db.shares.containsKey(code));
                db.shares.put(code, J.o("userId", uid, "waypointIds", ids));
                return Db.data(J.o("code", code, "waypointCount", ids.size(), "waypointsOwner", owner(db, uid)));
            }
            if (!"get".equals(J.s(body, "mode"))) throw ApiError.invalid("Unknown mode.");
            JsonObject share = db.shares.get(J.in(body, "code"));
            if (share == null) throw new ApiError(404, "invalid_share_code", "Unknown sharing code.");
            int count = 0;
            for (JsonObject w : new ArrayList<>(db.waypoints)) {
                if (J.ints(share, "waypointIds").contains(J.i(w, "id"))) {
                    addWaypoint(db, uid, J.dn(w, "lat"), J.dn(w, "lng"), J.dn(w, "accuracy"), J.s(w, "name"));
                    count++;
                }
            }
            return Db.data(J.o("code", J.in(body, "code"), "waypointCount", count, "waypointsOwner", owner(db, J.i(share, "userId"))));
        });

        b.on("GET", "/api/v1/catch-registry", r -> {
            List<Integer> licenceIds = r.qis("licenceIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.catches) {
                if (J.i(c, "userId") != r.uid() || !licenceIds.isEmpty() && !licenceIds.contains(J.i(c, "licenceId"))) continue;
                JsonObject dto = J.copy(c, "id", "licenceId", "userId", "count", "weight", "length", "catchLocation", "catchDate");
                dto.add("fish", J.copy(Db.find(db.fishes, J.i(c, "fishId")), "id", "name", "latinName", "description", "websiteUrl"));
                out.add(dto);
            }
            return Db.data(out);
        });
        b.on("POST", "/api/v1/catch-registry", r -> {
            int uid = r.uid();
            List<JsonObject> added = new ArrayList<>();
            for (JsonObject e : J.list(r.body(), "entries")) {
                Db.need(db.fishes, J.in(e, "fishId"), "Fish");
                JsonObject licence = Db.find(db.licences, J.in(e, "licenceId"));
                if (J.has(e, "licenceId") && (licence == null || J.i(licence, "userId") != uid || !Db.paid(licence))) throw ApiError.notFound("Licence");
                JsonObject loc = J.ob(e, "catchLocation");
                if (J.i(e, "count") < 1 || loc == null) throw ApiError.invalid("count and catchLocation are required.");
                JsonObject entry = J.o("id", db.next(), "userId", uid, "fishId", J.i(e, "fishId"), "licenceId", J.in(e, "licenceId"),
                        "count", J.i(e, "count"), "weight", J.i(e, "weight"), "length", J.i(e, "length"),
                        "catchLocation", J.copy(loc, "lat", "lng"), "catchDate", J.has(e, "catchDate") ? J.t(J.s(e, "catchDate")) : J.now());
                added.add(entry);
            }
            db.catches.addAll(added);
            r.status = 201;
            return Db.data(added.stream().map(x -> J.i(x, "id")).toList());
        });
        b.on("GET", "/fishes/apiGetFishes", r -> J.o("data", J.o("fishes", db.fishes.stream().map(f -> J.copy(f, "id", "name")).toList())));
    }

    static JsonObject fishery(Db db, JsonObject f, Set<String> extra, Double lat, Double lng, JsonObject user) {
        int id = J.i(f, "id");
        JsonObject o = J.copy(f, "id", "name", "type", "websiteUrl", "imageUrl", "area", "length", "location", "beginPoint",
                "endPoint", "maxDepth", "isNoKill", "isFishingAllowed", "isCatchRegistryRequired");
        List<JsonObject> points = points(f);
        o.add("bbox", bbox(points));
        if (extra.contains("owner")) {
            o.add("owner", J.copy(Db.find(db.owners, J.in(f, "ownerId")), "id", "name", "emails", "websiteUrl", "phoneNumbers",
                    "location", "street", "zipCode", "city", "isPzwMember"));
        }
        if (extra.contains("rzgw")) o.add("rzgw", J.el(Db.find(db.rzgw, J.in(f, "rzgwId"))));
        if (extra.contains("circuit")) o.add("circuit", J.el(Db.find(db.circuits, J.in(f, "circuitId"))));
        JsonObject district = Db.find(db.districts, J.in(f, "districtId"));
        if (extra.contains("district") && district != null) {
            o.add("district", J.o("id", J.i(district, "id"), "name", J.s(district, "name"),
                    "province", J.copy(Db.find(db.provinces, J.i(district, "provinceId")), "id", "name")));
        }
        if (extra.contains("geometry") && J.has(f, "geometry")) {
            o.add("geometry", J.o("type", "Feature", "properties", new JsonObject(), "geometry", f.get("geometry")));
        }
        JsonObject loc = J.ob(f, "location");
        if (extra.contains("sunInfo")) {
            double la = J.dn(loc, "lat"), ln = J.dn(loc, "lng");
            o.add("sunInfo", J.o("location", loc, "sunrise", J.sun(la, ln, true), "sunset", J.sun(la, ln, false)));
        }
        if (extra.contains("restrictions")) o.add("restrictions", J.get(f, "restrictions"));
        if (extra.contains("fishRestrictions")) {
            JsonArray list = new JsonArray();
            for (JsonObject fr : J.list(f, "fishRestrictions")) {
                JsonObject c = fr.deepCopy();
                c.addProperty("fishName", J.s(Db.find(db.fishes, J.i(fr, "fishId")), "name"));
                list.add(c);
            }
            o.add("fishRestrictions", list);
        }
        if (lat != null && lng != null) {
            JsonObject near = loc;
            for (JsonObject p : points) if (J.km(p, lat, lng) < J.km(near, lat, lng)) near = p;
            o.addProperty("userDistance", J.round(J.km(near, lat, lng), 2));
            if (extra.contains("nearestPoint")) o.add("nearestPoint", near);
        }
        o.addProperty("hasFisheryPermits", db.hasPermits(id));
        o.addProperty("hasBathymetryMaps", db.hasMaps(id));
        o.add("userHasActiveLicense", user == null ? null : J.el(db.hasActiveLicence(user, id)));
        o.add("isUserFavourite", user == null ? null : J.el(db.favs(db.favFisheries, user).contains(id)));
        return o;
    }

    /** The vertices of the fishery's GeoJSON geometry as {lat, lng}, or its centre point. */
    static List<JsonObject> points(JsonObject f) {
        List<JsonObject> out = new ArrayList<>();
        if (J.has(f, "geometry")) collect(f.getAsJsonObject("geometry").get("coordinates"), out);
        if (out.isEmpty()) out.add(J.ob(f, "location"));
        return out;
    }

    private static void collect(JsonElement e, List<JsonObject> out) {
        JsonArray a = e.getAsJsonArray();
        if (a.size() > 0 && a.get(0).isJsonPrimitive()) out.add(J.o("lat", a.get(1).getAsDouble(), "lng", a.get(0).getAsDouble()));
        else a.forEach(x -> collect(x, out));
    }

    static JsonObject bbox(List<JsonObject> points) {
        double s = 90, w = 180, n = -90, e = -180;
        for (JsonObject p : points) {
            s = Math.min(s, J.dn(p, "lat"));
            n = Math.max(n, J.dn(p, "lat"));
            w = Math.min(w, J.dn(p, "lng"));
            e = Math.max(e, J.dn(p, "lng"));
        }
        return J.o("sw", J.o("lat", s, "lng", w), "ne", J.o("lat", n, "lng", e));
    }

    static void sort(List<JsonObject> list, boolean byDistance) {
        list.sort(byDistance ? Comparator.comparingDouble(o -> J.dn(o, "userDistance"))
                : (x, y) -> PL.compare(J.s(x, "name"), J.s(y, "name")));
    }

    private static JsonElement first(JsonObject o, String key) {
        return J.has(o, key) && o.getAsJsonArray(key).size() > 0 ? o.getAsJsonArray(key).get(0) : J.el(null);
    }

    private static JsonObject search(Db db, String text) {
        if (text.isBlank()) throw ApiError.field(422, "validation_error", "search", "Podaj tekst do wyszukania.");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : db.fisheries) {
            JsonObject d = Db.find(db.districts, J.in(f, "districtId"));
            hit(out, text, f, "Fishery", d == null ? "" : J.s(d, "name") + ", " + J.s(Db.find(db.provinces, J.i(d, "provinceId")), "name"));
        }
        for (JsonObject o : db.owners) hit(out, text, o, "Owner", Objects.toString(J.s(o, "city"), ""));
        for (JsonObject s : db.shops) hit(out, text, s, "Shop", J.s(s, "street") + ", " + J.s(s, "city"));
        for (JsonObject c : db.circuits) hit(out, text, c, "FishingCircuit", "Nr " + J.s(c, "number"));
        for (JsonObject z : db.rzgw) hit(out, text, z, "Rzgw", Objects.toString(J.s(z, "city"), ""));
        return Db.data(out);
    }

    private static void hit(List<JsonObject> out, String text, JsonObject o, String type, String detail) {
        String name = J.s(o, "name");
        if (!J.norm(name).contains(text)) return;
        String slug = J.norm(name).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        out.add(J.o("id", J.i(o, "id"), "type", type, "name", name, "permalink", type.toLowerCase() + "/" + J.i(o, "id") + "-" + slug, "detail", detail));
    }

    private static List<JsonObject> waypoints(Db db, int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : db.waypoints) if (J.i(w, "userId") == uid) out.add(w);
        return out;
    }

    private static int addWaypoint(Db db, int uid, Double lat, Double lng, Double accuracy, String name) {
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw ApiError.field(422, "validation_error", "lat", "Nieprawidłowe położenie.");
        if (name == null || name.isBlank()) throw ApiError.field(422, "validation_error", "name", "Podaj nazwę punktu.");
        int id = db.next();
        db.waypoints.add(J.o("id", id, "userId", uid, "lat", lat, "lng", lng, "accuracy", accuracy == null ? 0 : accuracy,
                "name", name.trim(), "createdAt", J.now()));
        return id;
    }

    private static JsonObject ownWaypoint(Db db, int uid, Integer id) {
        JsonObject w = Db.find(db.waypoints, id);
        if (w == null || J.i(w, "userId") != uid) throw ApiError.notFound("Waypoint " + id);
        return w;
    }

    private static JsonObject owner(Db db, int uid) {
        return J.copy(Db.find(db.users, uid), "id", "firstName", "lastName");
    }
}
