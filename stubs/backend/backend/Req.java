// Part of the stand-in for the app's own backend: one HTTP request (query, path, body, caller).
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final HttpExchange ex;
    final String method;
    final String path;
    final String rawBody;
    final Map<String, List<String>> query;
    List<String> params = List.of();
    JsonObject user;
    int status = 200;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        query = parse(ex.getRequestURI().getRawQuery());
    }

    static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** All values of a query key, given as key or key[]. */
    List<String> qs(String k) {
        List<String> out = new ArrayList<>(query.getOrDefault(k, List.of()));
        out.addAll(query.getOrDefault(k + "[]", List.of()));
        out.removeIf(String::isBlank);
        return out;
    }

    String q(String k) {
        List<String> v = query.get(k);
        return v == null || v.isEmpty() || v.get(0).isBlank() ? null : v.get(0);
    }

    Integer qi(String k) {
        String v = q(k);
        try {
            return v == null ? null : Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw ApiError.invalid("Invalid number: " + k);
        }
    }

    Double qd(String k) {
        String v = q(k);
        try {
            return v == null ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            throw ApiError.invalid("Invalid number: " + k);
        }
    }

    boolean qb(String k) {
        String v = q(k);
        return "true".equals(v) || "1".equals(v);
    }

    List<Integer> qis(String k) {
        List<Integer> out = new ArrayList<>();
        try {
            for (String v : qs(k)) for (String p : v.split(",")) out.add(Integer.valueOf(p.trim()));
        } catch (NumberFormatException e) {
            throw ApiError.invalid("Invalid number list: " + k);
        }
        return out;
    }

    int pi(int index) {
        try {
            return Integer.parseInt(params.get(index));
        } catch (NumberFormatException e) {
            throw ApiError.notFound("Resource");
        }
    }

    JsonObject body() {
        try {
            return JsonParser.parseString(rawBody).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "bad_request", "Request body must be a JSON object.");
        }
    }

    Map<String, String> form() {
        Map<String, String> m = new HashMap<>();
        parse(rawBody).forEach((k, v) -> m.put(k, v.get(0)));
        return m;
    }

    JsonObject user() {
        if (user == null) throw ApiError.unauthorized();
        return user;
    }

    int uid() {
        return J.i(user(), "id");
    }

    Integer userId() {
        return user == null ? null : J.i(user, "id");
    }
}
