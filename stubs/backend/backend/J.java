// Part of the stand-in for the app's own backend: JSON, date, hash and geometry helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class J {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PARSE = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"};

    private J() {}

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof LocalDateTime t) return new JsonPrimitive(DT.format(t));
        if (v instanceof LocalTime t) return new JsonPrimitive(String.format("%02d:%02d", t.getHour(), t.getMinute()));
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(el(x)));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static Integer in(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : null;
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static Double dn(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : null;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonObject ob(JsonObject o, String k) {
        return has(o, k) ? o.getAsJsonObject(k) : null;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        if (has(o, k)) o.getAsJsonArray(k).forEach(e -> l.add(e.getAsInt()));
        return l;
    }

    static JsonElement get(JsonObject o, String k) {
        return has(o, k) ? o.get(k) : JsonNull.INSTANCE;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) c.add(k, get(o, k));
        return c;
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static LocalDateTime t(String s) {
        if (s == null || s.isBlank()) return null;
        for (String p : PARSE) {
            try {
                return LocalDateTime.parse(s.trim(), DateTimeFormatter.ofPattern(p));
            } catch (RuntimeException ignored) {
            }
        }
        try {
            return LocalDate.parse(s.trim()).atStartOfDay();
        } catch (RuntimeException e) {
            throw new ApiError(422, "invalid_date", "Invalid date: " + s);
        }
    }

    static String hash(String alg, byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(alg).digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String alg, String text) {
        return hash(alg, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Lower case without diacritics, for searching Polish names. */
    static String norm(String s) {
        if (s == null) return "";
        String d = Normalizer.normalize(s.toLowerCase().replace('ł', 'l'), Normalizer.Form.NFD);
        return d.replaceAll("\\p{M}", "");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double km(JsonObject point, double lat, double lng) {
        return km(point.get("lat").getAsDouble(), point.get("lng").getAsDouble(), lat, lng);
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    /** Sunrise or sunset (local time) at a point today, by the NOAA approximation. */
    static LocalTime sun(double lat, double lng, boolean rise) {
        LocalDate day = LocalDate.now();
        double n = day.getDayOfYear(), lngHour = lng / 15;
        double t = n + ((rise ? 6 : 18) - lngHour) / 24;
        double m = 0.9856 * t - 3.289;
        double l = (m + 1.916 * Math.sin(Math.toRadians(m)) + 0.020 * Math.sin(Math.toRadians(2 * m)) + 282.634 + 360) % 360;
        double ra = (Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(l)))) + 360) % 360;
        ra = (ra + Math.floor(l / 90) * 90 - Math.floor(ra / 90) * 90) / 15;
        double sinDec = 0.39782 * Math.sin(Math.toRadians(l)), cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (Math.cos(Math.toRadians(90.833)) - sinDec * Math.sin(Math.toRadians(lat))) / (cosDec * Math.cos(Math.toRadians(lat)));
        double h = (rise ? 360 - Math.toDegrees(Math.acos(cosH)) : Math.toDegrees(Math.acos(cosH))) / 15;
        double ut = ((h + ra - 0.06571 * t - 6.622 - lngHour) % 24 + 24) % 24;
        int offset = ZoneId.systemDefault().getRules().getOffset(day.atStartOfDay()).getTotalSeconds();
        int minutes = (int) Math.round(ut * 60 + offset / 60.0) % 1440;
        return LocalTime.of(minutes / 60, minutes % 60);
    }
}
