// Part of the stand-in for the app's own backend: fishing permits, their documents and licences, bathymetry maps and
// their licences, payments (paid only once confirmed), map-file downloads, verification and keys.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

final class Sales {
    record Variant(JsonObject permit, JsonObject type, JsonObject variant) {}

    record Calc(Variant v, LocalDateTime start, LocalDateTime end, JsonObject discount, List<JsonObject> addons, int price,
                String checksum, List<JsonObject> periods, List<JsonObject> available, List<JsonObject> warnings, List<JsonObject> errors) {}

    private Sales() {}

    static void routes(Backend b) {
        Db db = b.db;
        b.on("GET", "/api/v1/fisheries/permits/available", r -> {
            List<Integer> fisheryIds = r.qis("fisheryIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.permits) {
                if (J.list(p, "types").isEmpty() || !fisheryIds.isEmpty() && J.ints(p, "fisheryIds").stream().noneMatch(fisheryIds::contains)) continue;
                JsonObject dto = permit(db, p);
                JsonArray types = new JsonArray();
                for (JsonObject t : J.list(p, "types")) {
                    List<JsonObject> variants = new ArrayList<>();
                    for (JsonObject v : J.list(t, "variants")) variants.add(variant(new Variant(p, t, v)));
                    types.add(J.o("id", J.i(t, "id"), "name", J.s(t, "name"), "variants", variants));
                }
                dto.add("types", types);
                out.add(dto);
            }
            return Db.data(out);
        });
        b.on("GET", "/api/v1/fisheries/permits/license-data", r -> {
            Calc c = calc(db, r.qi("permitVariantId"), r.q("startDate"), r.qi("discountId"), r.qis("addonIds"));
            JsonObject variant = variant(c.v);
            JsonObject p = permit(db, c.v.permit);
            p.add("types", null);
            variant.add("permit", p);
            return Db.data(J.o("price", c.price, "selectedVariantId", J.i(c.v.variant, "id"), "variant", variant,
                    "fishingTypeName", J.s(c.v.variant, "fishingTypeName"), "fishingPeriods", c.periods,
                    "availableFishingPeriods", c.available, "availableAddons", J.get(c.v.variant, "addons"),
                    "startDate", c.start, "endDate", c.end, "now", J.now(), "checksum", c.checksum,
                    "isPurchasable", c.errors.isEmpty(), "warnings", c.warnings.isEmpty() ? null : c.warnings, "errors", c.errors.isEmpty() ? null : c.errors));
        });
        b.on("POST", "/api/v1/fisheries/permits/buy", r -> {
            JsonObject u = r.user(), body = r.body(), holder = J.ob(body, "holderData");
            Calc c = calc(db, J.in(body, "permitVariantId"), J.s(body, "startDate"), J.in(body, "discountId"), J.ints(body, "addonIds"));
            if (!c.checksum.equals(J.s(body, "licenseDataChecksum"))) {
                throw new ApiError(409, "invalid_license_data_checksum", "Licence data has changed; fetch it again.");
            }
            if (!c.errors.isEmpty()) throw new ApiError(422, "license_not_purchasable", J.s(c.errors.get(0), "message"));
            for (String k : List.of("firstName", "lastName")) {
                if (J.s(holder, k) == null || J.s(holder, k).isBlank()) throw ApiError.field(422, "validation_error", "holderData." + k, "To pole jest wymagane.");
            }
            int id = db.next();
            String number = String.format("ZW/%d/%06d", c.start.getYear(), id);
            JsonObject licence = J.o("id", id, "userId", J.i(u, "id"), "permitId", J.i(c.v.permit, "id"), "variantId", J.i(c.v.variant, "id"),
                    "number", number, "startDate", c.start, "endDate", c.end,
                    "price", c.discount != null ? J.i(c.discount, "price") : J.i(c.v.variant, "price"), "totalPrice", c.price,
                    "discount", c.discount, "addons", c.addons, "transaction", Db.transaction(db.next(), c.price),
                    "holder", J.o("firstName", J.s(holder, "firstName"), "lastName", J.s(holder, "lastName"), "email", J.s(u, "email"),
                            "street", J.s(holder, J.has(holder, "address") ? "address" : "street"), "postalCode", J.s(holder, "postalCode"),
                            "city", J.s(holder, "city"), "country", "PL", "fishingCardNumber", J.s(holder, "fishingCardNumber"), "nip", null),
                    "qrCodeContents", number + ";" + J.hash("SHA-256", number + id).substring(0, 16));
            db.licences.add(licence);
            return Db.data(J.o("token", db.newPayment("licence", id, c.price)));
        });
        b.on("GET", "/api/v1/users/me/fishing-licenses", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : db.licences) if (J.i(l, "userId") == r.uid()) out.add(licenceDto(db, l));
            out.sort(Comparator.comparing((JsonObject l) -> J.i(l, "id")).reversed());
            return Db.data(out);
        });
        b.on("GET", "/api/v1/payments/{token}", r -> Db.data(payment(db, r.params.get(0))));
        b.on("POST", "/api/v1/payments/{token}/confirm", r -> settle(db, r.params.get(0), true));
        b.on("POST", "/api/v1/payments/{token}/cancel", r -> settle(db, r.params.get(0), false));

        b.on("GET", "/api/v1/bathymetry/maps", r -> {
            List<Integer> ids = r.qis("ids"), fisheryIds = r.qis("fisheryIds"), sellerIds = r.qis("sellerIds");
            List<String> extra = r.qs("extraFields");
            Double lat = r.qd("refPoint[lat]"), lng = r.qd("refPoint[lng]");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db.maps) {
                if (!ids.isEmpty() && !ids.contains(J.i(m, "id")) || ids.isEmpty() && J.b(m, "isDeleted")
                        || !fisheryIds.isEmpty() && J.ints(m, "fisheryIds").stream().noneMatch(fisheryIds::contains)
                        || !sellerIds.isEmpty() && !sellerIds.contains(J.i(m, "sellerId"))
                        || r.qb("onlyPurchasable") && !purchasable(m) || r.qb("onlyDirectAccess") && !J.b(m, "directAccess")) continue;
                JsonObject dto = mapDto(db, m, lat, lng);
                if (!extra.isEmpty() && !extra.contains("subscriptions")) dto.add("subscriptions", null);
                if (!extra.isEmpty() && !extra.contains("fileMetadata")) dto.add("fileMetadata", null);
                out.add(dto);
            }
            if (lat != null) Places.sort(out, true);
            return Db.data(out);
        });
        b.on("GET", "/api/v1/bathymetry/maps/available", r -> available(db, r));
        b.on("POST", "/api/v1/bathymetry/maps/buy", r -> {
            JsonObject u = r.user(), body = r.body(), m = Db.need(db.maps, J.in(body, "mapId"), "Map");
            if (!purchasable(m)) throw new ApiError(422, "map_not_purchasable", "This map cannot be bought.");
            Integer period = J.in(body, "subscriptionPeriod");
            JsonObject sub = null;
            for (JsonObject s : J.list(m, "subscriptions")) {
                if (sub == null && (period == null ? J.b(m, "isFree") : J.i(s, "period") == period)) sub = s;
            }
            if (sub == null) throw ApiError.field(422, "validation_error", "subscriptionPeriod", "Wybierz okres subskrypcji.");
            int id = db.next(), price = J.i(sub, "price");
            JsonObject licence = J.o("id", id, "userId", J.i(u, "id"), "mapId", J.i(m, "id"), "number", String.format("MB/%06d", id),
                    "subscriptionPeriod", J.i(sub, "period"), "transaction", Db.transaction(db.next(), price),
                    "activatedAt", null, "expiresAt", null);
            db.mapLicences.add(licence);
            String token = null;
            if (price == 0) {
                licence.getAsJsonObject("transaction").addProperty("status", 2);
                licence.getAsJsonObject("transaction").add("confirmedAt", J.el(J.now()));
            } else {
                token = db.newPayment("map", id, price);
            }
            return Db.data(J.o("licenceId", id, "token", token, "link", null));
        });
        b.on("GET", "/api/v1/bathymetry/user-maps", r -> {
            int uid = r.uid();
            List<String> ids = r.qs("ids");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : db.maps) {
                if (J.b(m, "isDeleted")) continue;
                if (J.b(m, "directAccess") && !r.qb("onlyPurchased") && (ids.isEmpty() || ids.contains(J.i(m, "id") + ",0"))) {
                    out.add(userMap(db, m, null));
                }
                for (JsonObject l : db.mapLicences) {
                    if (J.i(l, "mapId") != J.i(m, "id") || J.i(l, "userId") != uid || !Db.paid(l) || r.qb("onlyDirectAccess")
                            || !ids.isEmpty() && !ids.contains(J.i(m, "id") + "," + J.i(l, "id"))) continue;
                    out.add(userMap(db, m, l));
                }
            }
            return Db.data(out);
        });
        b.on("GET", "/api/v1/bathymetry/maps/{id}/download", r -> {
            int uid = r.uid();
            JsonObject m = Db.need(db.maps, r.pi(0), "Map"), licence = null;
            for (JsonObject l : db.mapLicences) {
                if (J.i(l, "mapId") == J.i(m, "id") && J.i(l, "userId") == uid && Db.paid(l) && !expired(l)) licence = l;
            }
            if (licence == null && !J.b(m, "directAccess")) throw new ApiError(403, "no_map_licence", "No valid licence for this map.");
            int logId = db.next();
            byte[] bytes = mapFile(m, uid, logId);
            db.downloads.add(J.o("id", logId, "userId", uid, "mapId", J.i(m, "id"), "licenceId", licence == null ? 0 : J.i(licence, "id"),
                    "checksum", J.hash("SHA-256", bytes), "createdAt", J.now(), "fileLogId", null, "verifiedAt", null));
            return new Backend.Raw(bytes, "application/octet-stream");
        });
        b.on("PUT", "/api/v1/bathymetry/maps/verify", r -> {
            JsonObject body = r.body(), log = downloadLog(db, r.uid(), J.in(body, "downloadLogId"), J.s(body, "fileChecksum"));
            if (!Objects.equals(J.s(log, "checksum"), J.s(body, "fileChecksum"))) {
                throw new ApiError(422, "invalid_file_checksum", "The file checksum does not match the download.");
            }
            log.add("verifiedAt", J.el(J.now()));
            return Db.data(J.o("verifiedAt", J.s(log, "verifiedAt")));
        });
        b.on("PUT", "/api/v1/bathymetry/maps/activate", r -> {
            JsonObject body = r.body(), log = verifiedLog(db, r.uid(), J.in(body, "downloadLogId"));
            if (!Objects.equals(J.s(log, "checksum"), J.s(body, "fileChecksum"))) {
                throw new ApiError(422, "invalid_file_checksum", "The file checksum does not match the download.");
            }
            JsonObject licence = Db.find(db.mapLicences, J.i(log, "licenceId"));
            if (licence == null) throw new ApiError(422, "map_not_licensed", "Maps with direct access need no activation.");
            if (!J.has(licence, "activatedAt")) {
                licence.add("activatedAt", J.el(J.now()));
                licence.add("expiresAt", J.el(J.now().plusDays(J.i(licence, "subscriptionPeriod"))));
            }
            return key(db, log, licence);
        });
        b.on("POST", "/api/v1/bathymetry/maps/key", r -> {
            JsonObject log = verifiedLog(db, r.uid(), J.in(r.body(), "downloadLogId"));
            return key(db, log, Db.find(db.mapLicences, J.i(log, "licenceId")));
        });
        b.on("GET", "/api/v1/bathymetry/maps/{id}/reviews", r -> {
            List<Integer> userIds = r.qis("userIds");
            int mapId = J.i(Db.need(db.maps, r.pi(0), "Map"), "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : db.reviews) {
                if (J.i(v, "mapId") == mapId && (userIds.isEmpty() || userIds.contains(J.i(v, "userId")))) out.add(v);
            }
            return Db.data(out);
        });
        b.on("POST", "/api/v1/bathymetry/maps/{id}/reviews", r -> {
            JsonObject u = r.user(), body = r.body(), m = Db.need(db.maps, r.pi(0), "Map");
            double rating = J.has(body, "rating") ? body.get("rating").getAsDouble() : 0;
            if (rating < 1 || rating > 5) throw ApiError.field(422, "validation_error", "rating", "Ocena musi być od 1 do 5.");
            db.reviews.removeIf(v -> J.i(v, "mapId") == J.i(m, "id") && J.i(v, "userId") == J.i(u, "id"));
            JsonObject review = J.o("id", db.next(), "mapId", J.i(m, "id"), "userId", J.i(u, "id"), "rating", rating,
                    "review", J.s(body, "review"), "createdAt", J.now());
            db.reviews.add(review);
            JsonObject out = review.deepCopy();
            double[] stats = rating(db, J.i(m, "id"));
            out.addProperty("avgRating", stats[0]);
            out.addProperty("reviewCount", (int) stats[1]);
            r.status = 201;
            return Db.data(out);
        });
        b.on("GET", "/api/v1/bathymetry/maps/{id}/image", r -> Backend.png("map-" + J.i(Db.need(db.maps, r.pi(0), "Map"), "id")));
        b.on("GET", "/api/v1/bathymetry/maps/{id}/layers/{layer}/image", r ->
                Backend.png("layer-" + J.i(Db.need(db.maps, r.pi(0), "Map"), "id") + "-" + r.pi(1)));
        b.on("GET", "/documents/{name}", r -> {
            try (InputStream in = Backend.class.getResourceAsStream("/documents/" + r.params.get(0))) {
                if (in == null) throw ApiError.notFound("Document");
                return new Backend.Raw(in.readAllBytes(), "application/pdf");
            }
        });
    }

    static Variant findVariant(Db db, Integer id) {
        for (JsonObject p : db.permits) {
            for (JsonObject t : J.list(p, "types")) {
                for (JsonObject v : J.list(t, "variants")) if (id != null && J.i(v, "id") == id) return new Variant(p, t, v);
            }
        }
        throw ApiError.notFound("Permit variant");
    }

    private static JsonObject permit(Db db, JsonObject p) {
        List<JsonObject> fisheries = new ArrayList<>();
        for (int id : J.ints(p, "fisheryIds")) fisheries.add(J.copy(Db.find(db.fisheries, id), "id", "name"));
        return J.o("id", J.i(p, "id"), "owner", J.copy(Db.find(db.owners, J.i(p, "ownerId")), "id", "name"), "fisheries", fisheries);
    }

    private static JsonObject variant(Variant v) {
        JsonObject o = J.copy(v.variant, "id", "fishingType", "fishingTypeName", "timeUnit", "duration", "durationName",
                "timeCalcMethod", "allowsTimeSelection", "configId", "numOfDays", "price", "discounts", "addons");
        LocalDateTime today = J.now().toLocalDate().atStartOfDay();
        o.addProperty("permitId", J.i(v.permit, "id"));
        o.add("minStartDate", J.el(today));
        o.add("maxStartDate", J.el(today.plusDays(J.i(v.permit, "maxAdvanceDays"))));
        o.add("fishingRegulationFileUrl", J.get(v.permit, "fishingRegulationFileUrl"));
        return o;
    }

    /** Price, period and checksum of a licence for the variant, start, discount and addons chosen. */
    static Calc calc(Db db, Integer variantId, String startParam, Integer discountId, List<Integer> addonIds) {
        Variant v = findVariant(db, variantId);
        LocalDateTime now = J.now(), start = startParam == null ? now : J.t(startParam);
        if (startParam != null && !J.b(v.variant, "allowsTimeSelection")) start = start.toLocalDate().atStartOfDay();
        LocalDateTime end = start.plusDays(J.i(v.variant, "numOfDays")).minusSeconds(1);
        LocalDateTime maxStart = now.toLocalDate().plusDays(J.i(v.permit, "maxAdvanceDays") + 1).atStartOfDay();
        JsonObject discount = null;
        if (discountId != null) {
            discount = Db.find(J.list(v.variant, "discounts"), discountId);
            if (discount == null) throw ApiError.field(422, "validation_error", "discountId", "Ta zniżka nie dotyczy tego zezwolenia.");
        }
        List<JsonObject> addons = new ArrayList<>();
        int price = discount != null ? J.i(discount, "price") : J.i(v.variant, "price");
        Set<Integer> sortedAddons = new TreeSet<>(addonIds);
        for (int id : sortedAddons) {
            JsonObject a = Db.find(J.list(v.variant, "addons"), id);
            if (a == null) throw ApiError.field(422, "validation_error", "addonIds", "Ten dodatek nie dotyczy tego zezwolenia.");
            addons.add(a);
            price += J.i(a, "price");
        }
        List<JsonObject> periods = new ArrayList<>(), available = new ArrayList<>();
        boolean inPeriod = false, endsInPeriod = false;
        for (JsonObject fp : J.list(v.permit, "fishingPeriods")) {
            if (J.i(fp, "fishingType") != J.i(v.variant, "fishingType")) continue;
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject range : J.list(fp, "periods")) {
                LocalDateTime s = J.t(J.s(range, "start")), e = J.t(J.s(range, "end"));
                if (!start.isBefore(s) && start.isBefore(e)) {
                    inPeriod = true;
                    endsInPeriod = !end.isAfter(e);
                }
                LocalDateTime os = s.isBefore(now) ? now : s, oe = e.isAfter(maxStart) ? maxStart : e;
                if (os.isBefore(oe)) open.add(J.o("start", os, "end", oe));
            }
            periods.add(fp);
            if (!open.isEmpty()) available.add(J.o("fishingType", J.i(fp, "fishingType"), "fishingTypeName", J.s(fp, "fishingTypeName"), "periods", open));
        }
        List<JsonObject> errors = new ArrayList<>(), warnings = new ArrayList<>();
        if (start.isBefore(now.minusMinutes(5)) && !start.toLocalDate().equals(now.toLocalDate())) {
            errors.add(J.o("message", "Data rozpoczęcia nie może być w przeszłości.", "details", null));
        }
        if (!start.isBefore(maxStart)) errors.add(J.o("message", "Data rozpoczęcia jest zbyt odległa.", "details", null));
        if (!inPeriod) errors.add(J.o("message", "Wybrany termin jest poza okresem połowu.", "details", null));
        else if (!endsInPeriod) warnings.add(J.o("message", "Zezwolenie kończy się po zakończeniu okresu połowu.", "details", null));
        String checksum = J.hash("SHA-1", J.i(v.variant, "id") + "|" + discountId + "|"
                + sortedAddons + "|" + price + "|" + J.GSON.toJson(v.variant));
        return new Calc(v, start, end, discount, addons, price, checksum, periods, available, warnings, errors);
    }

    private static JsonObject licenceDto(Db db, JsonObject l) {
        JsonObject p = Db.find(db.permits, J.i(l, "permitId")), owner = Db.find(db.owners, J.i(p, "ownerId"));
        Variant v = findVariant(db, J.i(l, "variantId"));
        JsonObject discount = J.ob(l, "discount");
        List<JsonObject> fisheries = new ArrayList<>();
        for (int id : J.ints(p, "fisheryIds")) fisheries.add(J.copy(Db.find(db.fisheries, id), "id", "name"));
        return J.o("id", J.i(l, "id"), "permitId", J.i(p, "id"), "number", J.s(l, "number"), "ownerId", J.i(owner, "id"),
                "ownerName", J.s(owner, "name"), "fisheries", fisheries, "fishingTypeName", J.s(v.variant, "fishingTypeName"),
                "durationName", J.s(v.variant, "durationName"), "holder", J.ob(l, "holder"), "price", J.i(l, "price"),
                "totalPrice", J.i(l, "totalPrice"), "transaction", J.ob(l, "transaction"), "discountName", J.s(discount, "name"),
                "discountDescription", J.s(discount, "description"), "addons", J.get(l, "addons"), "qrCodeContents", J.s(l, "qrCodeContents"),
                "fishingRegulationFileUrl", J.get(p, "fishingRegulationFileUrl"), "fishingRegulationSummary", J.get(p, "fishingRegulationSummary"),
                "gdprFileUrl", J.get(p, "gdprFileUrl"), "startDate", J.s(l, "startDate"), "endDate", J.s(l, "endDate"),
                "isCatchRegistryRequired", J.ints(p, "fisheryIds").stream().anyMatch(id -> J.b(Db.find(db.fisheries, id), "isCatchRegistryRequired")));
    }

    private static JsonObject payment(Db db, String token) {
        JsonObject p = db.payments.get(token);
        if (p == null) throw new ApiError(404, "invalid_payment_token", "Unknown payment token.");
        return p;
    }

    private static JsonObject settle(Db db, String token, boolean confirm) {
        JsonObject p = payment(db, token);
        if ("EXPIRED".equals(J.s(p, "status"))) throw new ApiError(410, "invalid_payment_token", "The payment token has expired.");
        if (!"PENDING".equals(J.s(p, "status"))) throw new ApiError(409, "payment_already_processed", "The payment is already " + J.s(p, "status") + ".");
        p.addProperty("status", confirm ? "SUCCESS" : "CANCELLED");
        JsonObject t = db.transactionOf(p);
        t.addProperty("status", confirm ? 2 : 3);
        if (confirm) t.add("confirmedAt", J.el(J.now()));
        return Db.data(p);
    }

    private static boolean purchasable(JsonObject m) {
        return J.b(m, "isEnabled") && !J.b(m, "isDeleted") && !J.b(m, "directAccess") && !J.list(m, "subscriptions").isEmpty();
    }

    private static boolean expired(JsonObject licence) {
        return J.has(licence, "expiresAt") && !J.t(J.s(licence, "expiresAt")).isAfter(J.now());
    }

    private static double[] rating(Db db, int mapId) {
        double sum = 0;
        int n = 0;
        for (JsonObject v : db.reviews) {
            if (J.i(v, "mapId") == mapId) {
                sum += J.dn(v, "rating");
                n++;
            }
        }
        return new double[]{n == 0 ? 0 : J.round(sum / n, 2), n};
    }

    private static List<JsonObject> mapFisheries(Db db, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : J.ints(m, "fisheryIds")) out.add(J.copy(Db.find(db.fisheries, id), "id", "name", "location"));
        return out;
    }

    private static JsonObject metadata(Db db, JsonObject m) {
        JsonObject meta = J.ob(m, "fileMetadata");
        if (meta == null) return null;
        meta = meta.deepCopy();
        JsonArray layers = new JsonArray();
        for (JsonObject layer : J.list(meta, "rasterLayers")) {
            JsonObject c = layer.deepCopy();
            c.addProperty("imageUrl", db.base() + "api/v1/bathymetry/maps/" + J.i(m, "id") + "/layers/" + J.i(layer, "id") + "/image");
            layers.add(c);
        }
        meta.add("rasterLayers", layers);
        meta.addProperty("rasterLayerCount", layers.size());
        return meta;
    }

    static JsonObject mapDto(Db db, JsonObject m, Double lat, Double lng) {
        JsonObject f = Db.find(db.fisheries, J.i(m, "fisheryId")), seller = Db.find(db.sellers, J.i(m, "sellerId"));
        int minPrice = J.list(m, "subscriptions").stream().mapToInt(s -> J.i(s, "price")).min().orElse(0);
        double[] stats = rating(db, J.i(m, "id"));
        JsonObject o = J.o("id", J.i(m, "id"), "minPrice", minPrice, "subscriptions", J.get(m, "subscriptions"), "rating", stats[0],
                "reviewCount", (int) stats[1], "description", J.s(m, "description"), "userDistance", null,
                "approxFileSize", J.get(m, "approxFileSize"),
                "fishery", J.o("id", J.i(f, "id"), "name", J.s(f, "name"), "location", J.ob(f, "location"), "bbox", Places.bbox(Places.points(f))),
                "fisheries", mapFisheries(db, m), "owner", seller, "fileMetadata", metadata(db, m),
                "imageUrl", db.base() + "api/v1/bathymetry/maps/" + J.i(m, "id") + "/image", "isFree", J.b(m, "isFree"),
                "isEnabled", J.b(m, "isEnabled"), "isDeleted", J.b(m, "isDeleted"), "directAccess", J.b(m, "directAccess"));
        if (lat != null && lng != null) o.addProperty("userDistance", J.round(J.km(J.ob(f, "location"), lat, lng), 2));
        return o;
    }

    private static JsonObject available(Db db, Req r) {
        String text = J.norm(r.q("searchQuery"));
        List<Integer> fisheryIds = r.qis("fisheryIds");
        boolean withFisheries = r.qs("extraFields").contains("fisheries");
        Double lat = r.qd("refPoint[lat]"), lng = r.qd("refPoint[lng]");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject f : db.fisheries) {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject m : db.maps) {
                if (J.i(m, "fisheryId") == J.i(f, "id") && purchasable(m) && (!r.qb("onlyFree") || J.b(m, "isFree"))
                        && (fisheryIds.isEmpty() || J.ints(m, "fisheryIds").stream().anyMatch(fisheryIds::contains))) group.add(mapDto(db, m, lat, lng));
            }
            if (group.isEmpty()) continue;
            String matched = null;
            int at = -1;
            for (JsonObject af : J.list(group.get(0), "fisheries")) {
                if (matched == null && (at = J.norm(J.s(af, "name")).indexOf(text)) >= 0) matched = J.s(af, "name");
            }
            if (matched == null) continue;
            group.sort(Comparator.comparingInt(m -> J.i(m, "minPrice")));
            JsonObject rep = group.get(0), seller = J.ob(rep, "owner");
            groups.add(J.o("id", J.i(rep, "id"), "sellerId", J.i(seller, "id"), "sellerName", J.s(seller, "displayName"),
                    "fisheryId", J.i(f, "id"), "fisheryName", J.s(f, "name"), "fisheryLocation", J.ob(f, "location"),
                    "avgRating", J.dn(rep, "rating"), "reviewCount", J.i(rep, "reviewCount"), "imageUrl", J.s(rep, "imageUrl"),
                    "groupMinPrice", J.i(rep, "minPrice"), "groupMapCount", group.size(),
                    "groupHasRasterLayers", group.stream().anyMatch(m -> J.i(J.ob(m, "fileMetadata"), "rasterLayerCount") > 0),
                    "fisheries", withFisheries ? J.get(rep, "fisheries") : null,
                    "matchedFisheryName", text.isEmpty() ? null : matched, "matchIndices", text.isEmpty() ? null : List.of(List.of(at, at + text.length())),
                    "userDistance", J.get(rep, "userDistance")));
        }
        for (String field : r.q("orderBy") == null ? new String[0] : r.q("orderBy").split(",")) {
            String[] parts = field.split(":");
            String key = switch (parts[0]) {
                case "user_distance" -> "userDistance";
                case "price" -> "groupMinPrice";
                case "rating" -> "avgRating";
                default -> throw ApiError.invalid("Unknown order field: " + parts[0]);
            };
            if (lat == null && key.equals("userDistance")) continue;
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> J.dn(g, key));
            groups.sort(parts.length > 1 && parts[1].equals("desc") ? c.reversed() : c);
        }
        return Db.page(groups, r.qi("page"), r.qi("perPage"));
    }

    private static JsonObject userMap(Db db, JsonObject m, JsonObject licence) {
        JsonObject f = Db.find(db.fisheries, J.i(m, "fisheryId"));
        return J.o("mapId", J.i(m, "id"), "fisheryId", J.i(f, "id"), "fisheryName", J.s(f, "name"), "directAccess", J.b(m, "directAccess"),
                "map", J.o("id", J.i(m, "id"), "approxFileSize", J.get(m, "approxFileSize"), "fisheries", mapFisheries(db, m),
                        "fileMetadata", metadata(db, m), "imageUrl", db.base() + "api/v1/bathymetry/maps/" + J.i(m, "id") + "/image"),
                "license", licence == null ? null : J.copy(licence, "id", "subscriptionPeriod", "activatedAt", "expiresAt"));
    }

    private static byte[] mapFile(JsonObject m, int uid, int logId) throws IOException {
        String file = J.s(m, "file");
        if (file != null && Files.isRegularFile(Path.of(file))) return Files.readAllBytes(Path.of(file));
        if (file == null) {
            File made = File.createTempFile("map", ".bthm");
            return Files.readAllBytes(new MapFileMaker(J.s(m, "key"), J.s(m, "iv"), uid, logId).make(made).toPath());
        }
        try (InputStream in = Backend.class.getResourceAsStream("/" + file)) {
            if (in != null) return in.readAllBytes();
        }
        throw new ApiError(404, "map_file_missing", "The map file is not available.");
    }

    /** The user's download that a file's download log id stands for; bound at the first verification by checksum. */
    private static JsonObject downloadLog(Db db, int uid, Integer fileLogId, String checksum) {
        JsonObject candidate = null;
        for (JsonObject d : db.downloads) {
            if (J.i(d, "userId") != uid) continue;
            if (Objects.equals(J.in(d, "fileLogId"), fileLogId)) return d;
            if (!J.has(d, "fileLogId") && Objects.equals(J.s(d, "checksum"), checksum)) candidate = d;
        }
        if (candidate == null || fileLogId == null) throw new ApiError(404, "download_log_not_found", "Unknown download.");
        candidate.addProperty("fileLogId", fileLogId);
        return candidate;
    }

    private static JsonObject verifiedLog(Db db, int uid, Integer fileLogId) {
        for (JsonObject d : db.downloads) {
            if (J.i(d, "userId") == uid && Objects.equals(J.in(d, "fileLogId"), fileLogId) && J.has(d, "verifiedAt")) return d;
        }
        throw new ApiError(404, "download_log_not_found", "Unknown or unverified download.");
    }

    private static JsonObject key(Db db, JsonObject log, JsonObject licence) {
        JsonObject m = Db.find(db.maps, J.i(log, "mapId"));
        if (licence == null) {
            if (!J.b(m, "directAccess")) throw new ApiError(403, "no_map_licence", "No valid licence for this map.");
            LocalDateTime since = J.t(J.s(log, "verifiedAt"));
            return Db.data(J.o("key", J.s(m, "key"), "iv", J.s(m, "iv"), "activatedAt", since, "expiresAt", since.plusDays(365)));
        }
        if (!J.has(licence, "activatedAt") || expired(licence) || !Db.paid(licence)) {
            throw new ApiError(403, "licence_not_active", "The map licence is not active.");
        }
        return Db.data(J.o("key", J.s(m, "key"), "iv", J.s(m, "iv"), "activatedAt", J.s(licence, "activatedAt"), "expiresAt", J.s(licence, "expiresAt")));
    }
}
