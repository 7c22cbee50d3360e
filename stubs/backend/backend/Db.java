// Part of the stand-in for the app's own backend: the data of data.json, the state kept in memory
// (users, tokens, favourites, purchases, payments, ...) and the sign-in by the jwt/rt headers.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Db {
    record Token(int userId, long expires, boolean refresh) {}

    static final long ACCESS_TTL = 15 * 60 * 1000L, REFRESH_TTL = 30 * 24 * 3600 * 1000L, PAYMENT_TTL = 30 * 60 * 1000L;

    /** A lifetime in ms that Backend's setters put in a system property (which every Robolectric sandbox shares), else [otherwise]. */
    static long ttl(String name, long otherwise) {
        return Long.getLong("backend." + name + "Ttl", otherwise);
    }

    final Backend backend;
    final JsonObject data;
    final List<JsonObject> users, owners, fisheries, permits, shops, psr, fishes, maps, sellers, push, oauth,
            reviews, provinces, districts, rzgw, circuits;
    final List<JsonObject> waypoints = new ArrayList<>(), catches = new ArrayList<>(), reports = new ArrayList<>(),
            ratings = new ArrayList<>(), licences = new ArrayList<>(), mapLicences = new ArrayList<>(),
            downloads = new ArrayList<>(), resets = new ArrayList<>();
    final Map<Integer, Set<Integer>> favFisheries = new HashMap<>(), favShops = new HashMap<>();
    final Map<Integer, JsonObject> shares = new HashMap<>();
    final Map<String, JsonObject> payments = new HashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    private int seq = 1000;

    Db(Backend backend) throws IOException {
        this.backend = backend;
        try (InputStream in = Backend.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        users = J.list(data, "users");
        owners = J.list(data, "owners");
        fisheries = J.list(data, "fisheries");
        permits = J.list(data, "permits");
        // The documents that the permits name (documents/...) are served by this backend, on its own base URL.
        for (JsonObject p : permits) {
            for (String k : List.of("fishingRegulationFileUrl", "gdprFileUrl")) if (J.has(p, k)) p.addProperty(k, base() + J.s(p, k));
        }
        shops = J.list(data, "shops");
        psr = J.list(data, "psr");
        fishes = J.list(data, "fishes");
        maps = J.list(data, "bathymetryMaps");
        sellers = J.list(data, "sellers");
        push = J.list(data, "pushMessages");
        oauth = J.list(data, "oauthAccounts");
        reviews = J.list(data, "mapReviews");
        provinces = J.list(data, "provinces");
        districts = J.list(data, "districts");
        rzgw = J.list(data, "rzgw");
        circuits = J.list(data, "circuits");
        for (JsonObject u : users) {
            favFisheries.put(J.i(u, "id"), new LinkedHashSet<>(J.ints(u, "favouriteFisheries")));
            favShops.put(J.i(u, "id"), new LinkedHashSet<>(J.ints(u, "favouriteShops")));
        }
    }

    int next() {
        return ++seq;
    }

    String base() {
        return backend.url();
    }

    static JsonObject find(List<JsonObject> list, Integer id) {
        if (id == null) return null;
        for (JsonObject o : list) if (J.i(o, "id") == id) return o;
        return null;
    }

    static JsonObject need(List<JsonObject> list, Integer id, String what) {
        JsonObject o = find(list, id);
        if (o == null) throw ApiError.notFound(what);
        return o;
    }

    static JsonObject data(Object payload) {
        return J.o("data", payload);
    }

    static JsonObject page(List<?> items, Integer page, Integer perPage) {
        int p = page == null || page < 1 ? 1 : page, size = perPage == null || perPage < 1 ? Math.max(items.size(), 1) : perPage;
        int from = Math.min((p - 1) * size, items.size()), to = Math.min(from + size, items.size());
        return J.o("data", items.subList(from, to), "metadata",
                J.o("page", p, "perPage", size, "totalCount", items.size(), "pageCount", (items.size() + size - 1) / size));
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (email != null && email.trim().equalsIgnoreCase(J.s(u, "email"))) return u;
        return null;
    }

    Set<Integer> favs(Map<Integer, Set<Integer>> all, JsonObject user) {
        return all.computeIfAbsent(J.i(user, "id"), k -> new LinkedHashSet<>());
    }

    JsonObject userDto(JsonObject u) {
        JsonObject dto = J.copy(u, "id", "email", "firstName", "lastName", "fishingCardNumber", "street", "city", "postalCode");
        JsonObject agreements = J.ob(u, "agreements");
        dto.add("agreements", J.o("geolocation", J.b(agreements, "geolocation"), "newsletter", J.b(agreements, "newsletter")));
        return dto;
    }

    /** Signs the caller in: a valid jwt, or else a valid rt that is swapped for a new pair of tokens. */
    void authenticate(Req r) {
        long now = System.currentTimeMillis();
        String jwt = r.header("jwt"), rt = r.header("rt");
        Token access = jwt == null ? null : tokens.get(jwt);
        if (access != null && !access.refresh && access.expires > now) {
            r.user = find(users, access.userId);
            return;
        }
        Token refresh = rt == null ? null : tokens.get(rt);
        if (refresh != null && refresh.refresh && refresh.expires > now) {
            // Requests sent together with the same pair may each swap it during a short grace time.
            tokens.put(rt, new Token(refresh.userId, Math.min(refresh.expires, now + 30_000), true));
            issue(r, find(users, refresh.userId));
        }
    }

    void issue(Req r, JsonObject user) {
        long now = System.currentTimeMillis();
        String jwt = UUID.randomUUID().toString(), rt = UUID.randomUUID().toString();
        tokens.put(jwt, new Token(J.i(user, "id"), now + ttl("access", ACCESS_TTL), false));
        tokens.put(rt, new Token(J.i(user, "id"), now + ttl("refresh", REFRESH_TTL), true));
        r.ex.getResponseHeaders().set("jwt", jwt);
        r.ex.getResponseHeaders().set("rt", rt);
        r.user = user;
    }

    /** A payment waiting for confirmation; kind "licence" or "map", refId the licence id. */
    String newPayment(String kind, int refId, int amount) {
        String token = "P24-" + UUID.randomUUID();
        payments.put(token, J.o("token", token, "kind", kind, "refId", refId, "amount", amount,
                "createdAt", System.currentTimeMillis(), "status", "PENDING"));
        return token;
    }

    /** Payments left unconfirmed past their lifetime expire and their transaction fails. */
    void expirePayments() {
        for (JsonObject p : payments.values()) {
            if ("PENDING".equals(J.s(p, "status")) && System.currentTimeMillis() - p.get("createdAt").getAsLong() > ttl("payment", PAYMENT_TTL)) {
                p.addProperty("status", "EXPIRED");
                transactionOf(p).addProperty("status", 3);
            }
        }
    }

    JsonObject transactionOf(JsonObject payment) {
        return find("map".equals(J.s(payment, "kind")) ? mapLicences : licences, J.i(payment, "refId")).getAsJsonObject("transaction");
    }

    static JsonObject transaction(int id, int price) {
        return J.o("id", id, "price", price, "status", 1, "createdAt", J.now(), "confirmedAt", null);
    }

    static boolean paid(JsonObject licence) {
        return J.i(J.ob(licence, "transaction"), "status") == 2;
    }

    boolean hasActiveLicence(JsonObject user, int fisheryId) {
        var now = J.now();
        for (JsonObject l : licences) {
            if (J.i(l, "userId") != J.i(user, "id") || !paid(l)) continue;
            JsonObject permit = find(permits, J.i(l, "permitId"));
            if (J.ints(permit, "fisheryIds").contains(fisheryId) && !J.t(J.s(l, "startDate")).isAfter(now)
                    && J.t(J.s(l, "endDate")).isAfter(now)) return true;
        }
        return false;
    }

    boolean hasPermits(int fisheryId) {
        for (JsonObject p : permits) {
            if (J.ints(p, "fisheryIds").contains(fisheryId) && !J.list(p, "types").isEmpty()) return true;
        }
        return false;
    }

    boolean hasMaps(int fisheryId) {
        for (JsonObject m : maps) {
            if (J.b(m, "isEnabled") && !J.b(m, "isDeleted") && J.ints(m, "fisheryIds").contains(fisheryId)) return true;
        }
        return false;
    }
}
