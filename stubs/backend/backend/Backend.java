// Stand-in for the app's own backend: its REST API (/api/v1/...), the bathymetry map-file host
// (/api/v1/bathymetry/maps/{id}/download|image), the permits' documents (/documents/{name}) and the old retrofit.RestApi endpoints (/owners, /districts, /users, /fisheries, /shops, /psrs, /licences).
// A small HTTP server on 127.0.0.1 (free port) working on data loaded from data.json;
// users, favourites, purchases and the rest live in memory while it runs. Paths: API-PATHS.md.
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class Backend {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern pattern, Handler handler) {}

    /** A non-JSON answer. */
    record Raw(byte[] bytes, String type) {}

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    final Db db;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        db = new Db(this);
        Accounts.routes(this);
        Places.routes(this);
        Sales.routes(this);
        Legacy.routes(this);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Lifetimes of the access token (jwt) and the refresh token (rt), in seconds. Kept as system properties: the
     * backend runs in the Robolectric sandbox of the test that started it, a caller may stand in another.
     */
    public static void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        System.setProperty("backend.accessTtl", String.valueOf(accessSeconds * 1000));
        System.setProperty("backend.refreshTtl", String.valueOf(refreshSeconds * 1000));
    }

    /** Lifetime of a payment token before it can no longer be confirmed, in seconds. */
    public static void setPaymentTokenLifetime(long seconds) {
        System.setProperty("backend.paymentTtl", String.valueOf(seconds * 1000));
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        Req r = new Req(ex);
        try {
            synchronized (db) {
                Route route = null;
                boolean pathKnown = false;
                for (Route candidate : routes) {
                    Matcher m = candidate.pattern.matcher(r.path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!candidate.method.equals(r.method)) continue;
                    route = candidate;
                    List<String> params = new ArrayList<>();
                    for (int g = 1; g <= m.groupCount(); g++) params.add(m.group(g));
                    r.params = params;
                    break;
                }
                if (route == null) {
                    throw pathKnown ? new ApiError(405, "method_not_allowed", "Method not allowed.") : ApiError.notFound("Path");
                }
                db.expirePayments();
                db.authenticate(r);
                out = route.handler.handle(r);
            }
        } catch (ApiError e) {
            r.status = e.status;
            out = e.body;
        } catch (UnsupportedOperationException | IllegalStateException | ClassCastException | NumberFormatException
                 | com.google.gson.JsonParseException e) {
            r.status = 400;
            out = new ApiError(400, "bad_request", "Malformed request: " + e.getMessage()).body;
        } catch (Exception e) {
            r.status = 500;
            out = new ApiError(500, "server_error", String.valueOf(e)).body;
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw raw) {
            bytes = raw.bytes();
            type = raw.type();
        } else {
            bytes = J.GSON.toJson(out instanceof JsonElement e ? e : J.el(out)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A small PNG whose colour follows the seed, for the image URLs of maps, owners and fishes. */
    static Raw png(String seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(seed.hashCode() & 0xFFFFFF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return new Raw(bytes.toByteArray(), "image/png");
    }
}
