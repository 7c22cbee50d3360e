// Part of the stand-in for the app's own backend: sign-in, registration, OAuth, the user's data,
// push messages, error reports, app ratings, server time and the old /owners, /districts, /users endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Accounts {
    private Accounts() {}

    static void routes(Backend b) {
        Db db = b.db;
        b.on("POST", "/api/v1/auth/login", r -> {
            JsonObject body = r.body();
            JsonObject u = db.userByEmail(J.s(body, "login"));
            if (u == null || J.s(u, "password") == null || !J.s(u, "password").equals(J.s(body, "password"))) {
                throw new ApiError(401, "invalid_credentials", J.o("basic", "Nieprawidłowy adres e-mail lub hasło."));
            }
            db.issue(r, u);
            return Db.data(db.userDto(u));
        });
        b.on("POST", "/api/v1/auth/register", r -> {
            JsonObject body = r.body();
            String email = J.s(body, "email"), password = J.s(body, "password");
            Map<String, List<String>> errors = new LinkedHashMap<>();
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.put("email", List.of("Nieprawidłowy adres e-mail."));
            } else if (db.userByEmail(email) != null) {
                errors.put("email", List.of("Ten adres e-mail jest już zajęty."));
            }
            if (password == null || password.length() < 8) errors.put("password", List.of("Hasło musi mieć co najmniej 8 znaków."));
            names(body, errors);
            if (!errors.isEmpty()) throw new ApiError(422, "validation_error", errors);
            JsonObject u = newUser(db, email.trim(), password, body);
            r.status = 201;
            return Db.data(db.userDto(u));
        });
        b.on("POST", "/api/v1/auth/oauth/login", r -> {
            JsonObject body = r.body(), account = account(db, body);
            if (account == null) return Db.data(J.o("case", "0", "error", "invalid_access_token"));
            JsonObject ext = J.o("id", J.s(account, "externalId"), "token", J.s(account, "accessToken"),
                    "email", J.s(account, "email"), "firstName", J.s(account, "firstName"), "lastName", J.s(account, "lastName"));
            if (J.s(account, "email") == null) return Db.data(J.o("case", "2", "extuser", ext));
            JsonObject linked = linkedUser(db, account);
            if (linked != null) {
                db.issue(r, linked);
                return Db.data(J.o("case", "1", "user", db.userDto(linked)));
            }
            return Db.data(J.o("case", db.userByEmail(J.s(account, "email")) != null ? "3" : "4", "extuser", ext));
        });
        b.on("POST", "/api/v1/auth/oauth/register", r -> {
            JsonObject body = r.body(), account = account(db, body);
            if (account == null) throw new ApiError(401, "invalid_access_token", "Invalid OAuth access token.");
            if (J.s(account, "email") == null) throw new ApiError(422, "email_not_retrieved", "The provider gave no e-mail address.");
            JsonObject u = linkedUser(db, account);
            if (u == null) u = db.userByEmail(J.s(account, "email"));
            if (u == null) {
                Map<String, List<String>> errors = new LinkedHashMap<>();
                names(body, errors);
                if (!errors.isEmpty()) throw new ApiError(422, "validation_error", errors);
                u = newUser(db, J.s(account, "email"), null, body);
            }
            if (!u.has("oauth")) u.add("oauth", new JsonArray());
            u.getAsJsonArray("oauth").add(J.o("provider", J.s(account, "provider"), "externalId", J.s(account, "externalId")));
            db.issue(r, u);
            return Db.data(db.userDto(u));
        });
        b.on("POST", "/api/v1/auth/reset-password", r -> {
            JsonObject u = db.userByEmail(J.s(r.body(), "email"));
            if (u == null) throw new ApiError(404, "user_not_found", "Nie znaleziono konta z tym adresem e-mail.");
            JsonObject reset = J.o("userId", J.i(u, "id"), "email", J.s(u, "email"), "sentAt", J.now());
            db.resets.add(reset);
            return Db.data(reset);
        });
        b.on("GET", "/api/v1/users/me", r -> Db.data(db.userDto(r.user())));
        b.on("PUT", "/api/v1/users/me", r -> {
            JsonObject u = r.user(), body = r.body();
            for (String k : List.of("firstName", "lastName")) {
                String v = J.s(body, k);
                if (v != null && v.isBlank()) throw ApiError.field(422, "validation_error", k, "To pole jest wymagane.");
                if (v != null) u.addProperty(k, v.trim());
            }
            JsonObject agreements = J.ob(u, "agreements");
            if (agreements == null) u.add("agreements", agreements = new JsonObject());
            if (J.has(body, "newsletterAgreement")) agreements.addProperty("newsletter", J.b(body, "newsletterAgreement"));
            if (J.has(body, "geolocationAgreement")) agreements.addProperty("geolocation", J.b(body, "geolocationAgreement"));
            return Db.data(db.userDto(u));
        });
        b.on("GET", "/api/v1/push-messages", r -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject m : db.push) if (J.i(m, "userId") == r.uid()) own.add(m);
            own.sort(Comparator.comparing((JsonObject m) -> J.s(m, "createdAt")).reversed());
            return Db.data(own);
        });
        b.on("GET", "/api/v1/push-messages/count", r -> {
            int total = 0, unread = 0;
            for (JsonObject m : db.push) {
                if (J.i(m, "userId") != r.uid()) continue;
                total++;
                if (!J.has(m, "openedAt")) unread++;
            }
            return Db.data(J.o("totalMessages", total, "unreadMessages", unread));
        });
        b.on("POST", "/api/v1/push-messages/track", r -> {
            JsonObject body = r.body(), m = null;
            for (JsonObject x : db.push) if (J.i(x, "recipientId") == J.i(body, "recipientId")) m = x;
            if (m == null || !Objects.equals(J.s(m, "recipientHash"), J.s(body, "recipientHash"))) throw ApiError.notFound("Push message");
            String event = J.s(body, "event");
            if (!"PUSH_RECEIVED".equals(event) && !"PUSH_OPENED".equals(event)) throw ApiError.invalid("Unknown event: " + event);
            if (!J.has(m, "receivedAt")) m.add("receivedAt", J.el(J.now()));
            if ("PUSH_OPENED".equals(event) && !J.has(m, "openedAt")) m.add("openedAt", J.el(J.now()));
            return Db.data(m);
        });
        b.on("POST", "/api/v1/reports", r -> {
            JsonObject u = r.user(), body = r.body();
            int type = J.i(body, "type");
            List<List<JsonObject>> targets = List.of(db.shops, db.fisheries, db.owners, db.psr);
            if (type < 1 || type > 4) throw ApiError.invalid("Unknown report type: " + type);
            Db.need(targets.get(type - 1), J.in(body, "reportableId"), "Reported object");
            if (blank(J.s(body, "title")) || blank(J.s(body, "message"))) throw ApiError.invalid("Title and message are required.");
            JsonObject report = J.copy(body, "type", "reportableId", "title", "message", "email");
            report.add("id", J.el(db.next()));
            report.add("userId", J.el(J.i(u, "id")));
            report.add("createdAt", J.el(J.now()));
            db.reports.add(report);
            r.status = 201;
            return Db.data(report);
        });
        b.on("POST", "/api/v1/app-rating", r -> {
            JsonObject body = r.body();
            int rating = J.i(body, "rating");
            if (rating < 1 || rating > 5) throw ApiError.field(422, "validation_error", "rating", "Ocena musi być od 1 do 5.");
            JsonObject saved = J.o("id", db.next(), "userId", r.userId(), "rating", rating, "comment", J.s(body, "comment"), "createdAt", J.now());
            db.ratings.add(saved);
            r.status = 201;
            return Db.data(saved);
        });
        b.on("GET", "/api/v1/server-time", r -> Db.data(J.o("serverTime", J.now())));

        b.on("GET", "/districts/getDistricts/{provinceId}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : db.districts) {
                if (J.i(d, "provinceId") == r.pi(0)) out.add(J.o("District", J.copy(d, "id", "name")));
            }
            return out;
        });
        b.on("GET", "/owners/apiOwnersList", r -> ownersList(db));
        b.on("GET", "/owners/apiCheckSum", r ->
                new Backend.Raw(J.hash("SHA-1", J.GSON.toJson(ownersList(db))).getBytes(StandardCharsets.UTF_8), "text/plain"));
        b.on("POST", "/users/checkSession", r -> {
            Map<String, String> form = r.form();
            Db.Token t = form.get("hash") == null ? null : db.tokens.get(form.get("hash"));
            boolean ok = t != null && t.refresh() && t.expires() > System.currentTimeMillis()
                    && String.valueOf(t.userId()).equals(form.get("id"));
            return J.o("success", ok);
        });
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static void names(JsonObject body, Map<String, List<String>> errors) {
        for (String k : List.of("firstName", "lastName")) {
            if (blank(J.s(body, k))) errors.put(k, List.of("To pole jest wymagane."));
        }
    }

    private static JsonObject newUser(Db db, String email, String password, JsonObject body) {
        JsonObject u = J.o("id", db.next(), "email", email, "password", password, "firstName", J.s(body, "firstName").trim(),
                "lastName", J.s(body, "lastName").trim(), "fishingCardNumber", null, "street", null, "city", null, "postalCode", null,
                "agreements", J.o("geolocation", false, "newsletter", J.b(body, "newsletterAgreement")));
        db.users.add(u);
        return u;
    }

    private static JsonObject account(Db db, JsonObject body) {
        for (JsonObject a : db.oauth) {
            if (Objects.equals(J.s(a, "provider"), J.s(body, "provider"))
                    && Objects.equals(J.s(a, "accessToken"), J.s(body, "accessToken"))) return a;
        }
        return null;
    }

    private static JsonObject linkedUser(Db db, JsonObject account) {
        for (JsonObject u : db.users) {
            for (JsonObject link : J.list(u, "oauth")) {
                if (Objects.equals(J.s(link, "provider"), J.s(account, "provider"))
                        && Objects.equals(J.s(link, "externalId"), J.s(account, "externalId"))) return u;
            }
        }
        return null;
    }

    private static List<JsonObject> ownersList(Db db) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.owners) out.add(J.copy(o, "id", "name"));
        return out;
    }
}
