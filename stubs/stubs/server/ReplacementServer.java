/*
 * Replacement server: a local stand-in for the web services the app calls and that can't be had
 * here: ipinfo (country of the caller's IP), the Google Directions API, Photon reverse geocoding,
 * and the app's own server (place search and geocoding; the connect-with-PC channel hook).
 * Plain JDK sockets, HTTP/1.1 on 127.0.0.1. Every answer is worked out from the request and from
 * two small data files beside this class: places.csv (a gazetteer of real cities and landmarks)
 * and ip-ranges.csv (IPv4 ranges by country; loopback and private ranges are the default row, US).
 * The app reaches it through ServerSetting: -Djalveren.server=http://127.0.0.1:PORT/ (README,
 * "Replacement server").
 */
package stubs.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final List<String[]> PLACES = readCsv("places.csv");
    private static final List<String[]> IP_RANGES = readCsv("ip-ranges.csv");
    /** Channels of the connect-with-PC link, by code. */
    private static final Map<String, Map<String, Object>> CHANNELS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static ServerSocket socket;
    private static Thread acceptor;

    private ReplacementServer() {
    }

    /** Starts the server once per process on a free port of 127.0.0.1 and returns that port. */
    public static synchronized int start() throws IOException {
        return start(0);
    }

    public static synchronized int start(int port) throws IOException {
        if (socket != null) return socket.getLocalPort();
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        ExecutorService workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        }, "replacement-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return socket.getLocalPort();
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Replacement server on http://127.0.0.1:" + port
                + "/ (run the app with -Djalveren.server=http://127.0.0.1:" + port + "/)");
        acceptor.join();
    }

    /**
     * One HTTP/1.1 exchange per connection. Written on a plain socket because the JDK's HttpServer
     * refuses the raw '|' that the app's directions request carries between waypoints.
     */
    private static void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String[] requestLine = line(in).split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h; !(h = line(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String target = requestLine[1];
            int q = target.indexOf('?');
            String[] answer = handle(requestLine[0], q < 0 ? target : target.substring(0, q),
                    q < 0 ? null : target.substring(q + 1), new String(body, StandardCharsets.UTF_8),
                    client.getInetAddress().getHostAddress(), headers.get("user-agent"));
            byte[] out = answer[1].getBytes(StandardCharsets.UTF_8);
            OutputStream os = client.getOutputStream();
            os.write(("HTTP/1.1 " + answer[0] + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
            os.flush();
        } catch (IOException | RuntimeException e) {
            // a broken connection ends this exchange only
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    /** Returns the status line's code and text, and the JSON answer. */
    private static String[] handle(String method, String path, String rawQuery, String body, String caller,
                                   String userAgent) {
        String status = "200 OK";
        Object answer;
        try {
            Map<String, String> query = form(rawQuery);
            if (path.equals("/") || path.equals("/json")) {
                answer = ipInfo(caller);
            } else if (path.matches("/[0-9.]+/json")) {
                answer = ipInfo(path.substring(1, path.length() - 5));
            } else if (path.equals("/maps/api/directions/json")) {
                answer = directions(query);
            } else if (path.equals("/reverse")) {
                answer = reverse(query);
            } else if (path.equals("/examplesoft-jalveren-geocodingsearch")) {
                answer = search(Json.map(Json.parse(body)));
            } else if (path.equals("/examplesoft-jalveren-geocoding")) {
                answer = geocode(Json.map(Json.map(Json.parse(body)).get("locationResult")));
            } else if (path.equals("/vkships-jalveren-hook")) {
                answer = hook(Json.map(Json.map(Json.parse(body)).get("channel")), caller);
            } else if (path.startsWith("/remote/")) {
                query.putAll(form(body));
                answer = remote(path.substring(8), method, query, caller, userAgent);
            } else {
                status = "404 Not Found";
                answer = obj("message", "no such endpoint: " + path);
            }
        } catch (RuntimeException e) {
            status = "400 Bad Request";
            answer = obj("result", 1, "message", "bad request: " + e.getMessage());
        }
        String json = Json.write(answer);
        System.out.println("server: " + method + " " + path + " -> " + status + " "
                + (json.length() > 200 ? json.substring(0, 200) + "..." : json));
        return new String[]{status, json};
    }

    // ---- ipinfo: country of an IPv4 address from ip-ranges.csv ----

    private static Map<String, Object> ipInfo(String ip) {
        // The answer carries only ip, city, region, country and loc, unlike ipinfo, whose answers
        // also carry fields such as hostname, org, postal and timezone. City and loc come from the
        // first city row listed for the country, not from the address itself.
        String v4 = ip.contains(":") ? "127.0.0.1" : ip; // IPv6 here is only ::1, the loopback
        Map<String, Object> info = obj("ip", ip);
        long n = ipv4(v4);
        for (String[] row : IP_RANGES) {
            if (n >= ipv4(row[0]) && n <= ipv4(row[1])) {
                String[] city = null;
                for (String[] p : PLACES) if (p[6].equals(row[2]) && p[1].equals("city")) { city = p; break; }
                if (city != null) {
                    info.put("city", city[2]);
                    info.put("region", city[3]);
                }
                info.put("country", row[2]);
                if (city != null) info.put("loc", city[7] + "," + city[8]);
                return info;
            }
        }
        return info;
    }

    private static long ipv4(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) throw new IllegalArgumentException("not an IPv4 address: " + ip);
        long n = 0;
        for (String p : parts) n = n * 256 + Integer.parseInt(p);
        return n;
    }

    // ---- Directions: a great-circle route through origin, waypoints and destination ----

    private static Map<String, Object> directions(Map<String, String> q) {
        List<double[]> stops = new ArrayList<>();
        String origin = q.get("origin"), destination = q.get("destination");
        if (origin == null || destination == null) {
            return obj("status", "INVALID_REQUEST", "error_message", "origin and destination are required",
                    "routes", new ArrayList<>());
        }
        stops.add(latLng(origin));
        String waypoints = q.getOrDefault("waypoints", "");
        // An "optimize:" entry is skipped and the waypoints keep the order sent, unlike Google,
        // which reorders them and reports the new order in waypoint_order; here waypoint_order
        // stays empty.
        for (String w : waypoints.split("\\|")) {
            if (!w.isEmpty() && !w.startsWith("optimize:")) stops.add(latLng(w.replaceFirst("^via:", "")));
        }
        stops.add(latLng(destination));
        String mode = q.getOrDefault("mode", "driving");
        // Each leg is a great-circle arc at a fixed speed by mode (5, 15, 30 or 50 km/h), not a
        // road or transit path as Google computes it. For example, 10 km driving gives 10000 / (50
        // / 3.6) = 720 s, shown as "12 mins".
        double speed = mode.equals("walking") ? 5 : mode.equals("bicycling") ? 15 : mode.equals("transit") ? 30 : 50;
        speed /= 3.6; // m/s

        List<double[]> points = new ArrayList<>();
        List<Object> legs = new ArrayList<>();
        double north = -90, south = 90, east = -180, west = 180;
        for (int i = 0; i + 1 < stops.size(); i++) {
            double[] a = stops.get(i), b = stops.get(i + 1);
            double meters = distance(a, b);
            int steps = (int) Math.min(100, Math.max(1, Math.ceil(meters / 1000)));
            for (int s = i == 0 ? 0 : 1; s <= steps; s++) points.add(interpolate(a, b, (double) s / steps));
            long seconds = Math.round(meters / speed);
            // Each leg's steps list stays empty, unlike Google, which fills it with turn-by-turn
            // instructions.
            legs.add(obj("distance", obj("text", distanceText(meters), "value", Math.round(meters)),
                    "duration", obj("text", durationText(seconds), "value", seconds),
                    "start_address", address(nearest(a)), "end_address", address(nearest(b)),
                    "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]),
                    "steps", new ArrayList<>()));
        }
        for (double[] p : points) {
            north = Math.max(north, p[0]);
            south = Math.min(south, p[0]);
            east = Math.max(east, p[1]);
            west = Math.min(west, p[1]);
        }
        // The summary is "nearest place to the start to nearest place to the end", unlike
        // Google's, which names the main roads taken.
        Map<String, Object> route = obj("summary", nearest(stops.get(0))[0] + " to " + nearest(stops.get(stops.size() - 1))[0],
                "legs", legs, "overview_polyline", obj("points", encodePolyline(points)),
                "bounds", obj("northeast", obj("lat", north, "lng", east), "southwest", obj("lat", south, "lng", west)),
                "warnings", new ArrayList<>(), "waypoint_order", new ArrayList<>());
        List<Object> routes = new ArrayList<>();
        routes.add(route);
        // The status is always OK with one route, even across water, unlike Google, which answers
        // ZERO_RESULTS when no route exists.
        return obj("status", "OK", "routes", routes);
    }

    /**
     * Only "lat,lng" text is accepted; a place name or address throws, which handle turns into 400
     * Bad Request, unlike Google, which geocodes such text.
     */
    private static double[] latLng(String s) {
        String[] p = s.split(",");
        double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new IllegalArgumentException("out of range: " + s);
        return new double[]{lat, lng};
    }

    /** Google's encoded polyline: 1e-5 degree deltas, zig-zag signed, 5-bit chunks plus 63. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long delta, StringBuilder sb) {
        long v = delta < 0 ? ~(delta << 1) : delta << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    private static String distanceText(double meters) {
        return meters < 1000 ? Math.round(meters) + " m" : String.format(Locale.US, "%.1f km", meters / 1000);
    }

    private static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0)), hours = minutes / 60;
        minutes %= 60;
        String mins = minutes + (minutes == 1 ? " min" : " mins");
        return hours == 0 ? mins : hours + (hours == 1 ? " hour " : " hours ") + mins;
    }

    // ---- great-circle geometry ----

    static double distance(double[] a, double[] b) {
        double f1 = Math.toRadians(a[0]), f2 = Math.toRadians(b[0]);
        double df = f2 - f1, dl = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double[] interpolate(double[] a, double[] b, double f) {
        double d = distance(a, b) / EARTH_RADIUS_M;
        if (d < 1e-12) return a.clone();
        double f1 = Math.toRadians(a[0]), l1 = Math.toRadians(a[1]), f2 = Math.toRadians(b[0]), l2 = Math.toRadians(b[1]);
        double ka = Math.sin((1 - f) * d) / Math.sin(d), kb = Math.sin(f * d) / Math.sin(d);
        double x = ka * Math.cos(f1) * Math.cos(l1) + kb * Math.cos(f2) * Math.cos(l2);
        double y = ka * Math.cos(f1) * Math.sin(l1) + kb * Math.cos(f2) * Math.sin(l2);
        double z = ka * Math.sin(f1) + kb * Math.sin(f2);
        return new double[]{Math.toDegrees(Math.atan2(z, Math.hypot(x, y))), Math.toDegrees(Math.atan2(y, x))};
    }

    // ---- gazetteer: Photon reverse, the app's search and geocoding ----

    private static double[] at(String[] place) {
        return new double[]{Double.parseDouble(place[7]), Double.parseDouble(place[8])};
    }

    private static List<String[]> byDistance(double[] p) {
        List<String[]> sorted = new ArrayList<>(PLACES);
        sorted.sort(Comparator.comparingDouble(row -> distance(p, at(row))));
        return sorted;
    }

    private static String[] nearest(double[] p) {
        return byDistance(p).get(0);
    }

    /** "Name, City, State, Country", each part once. */
    private static String address(String[] place) {
        return String.join(", ", new LinkedHashSet<>(List.of(place[0], place[2], place[3], place[5])));
    }

    /** Photon's GeoJSON answer: the places nearest to lat/lon, nearest first. */
    private static Map<String, Object> reverse(Map<String, String> q) {
        double[] p = latLng(q.get("lat") + "," + q.get("lon"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "1"));
        // Each feature carries fewer properties than Photon gives, for example no osm_id, postcode
        // or street, and no extent.
        List<Object> features = new ArrayList<>();
        for (String[] place : byDistance(p).subList(0, Math.min(limit, PLACES.size()))) {
            boolean city = place[1].equals("city");
            Map<String, Object> props = obj("osm_key", city ? "place" : "tourism", "osm_value", city ? "city" : "attraction",
                    "type", city ? "city" : "house", "name", place[0], "state", place[3], "country", place[5],
                    "countrycode", place[6]);
            if (!city) props.put("city", place[2]);
            List<Object> coordinates = new ArrayList<>();
            coordinates.add(at(place)[1]);
            coordinates.add(at(place)[0]);
            features.add(obj("type", "Feature", "geometry", obj("type", "Point", "coordinates", coordinates),
                    "properties", props));
        }
        return obj("type", "FeatureCollection", "features", features);
    }

    private static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT).trim();
    }

    /** Name matches, best first: name starts with the words, name holds them, city/state/country hold them. */
    private static List<String[]> matches(String words) {
        String w = fold(words);
        List<String[]> found = new ArrayList<>();
        if (w.isEmpty()) return found;
        for (String[] p : PLACES) if (rank(p, w) < 3) found.add(p);
        found.sort(Comparator.comparingInt((String[] p) -> rank(p, w)).thenComparing(p -> p[0]));
        return found;
    }

    private static int rank(String[] p, String w) {
        String name = fold(p[0]);
        if (name.startsWith(w)) return 0;
        if (name.contains(w)) return 1;
        if (fold(p[2]).contains(w) || fold(p[3]).contains(w) || fold(p[5]).contains(w)) return 2;
        return 3;
    }

    /** A LocationResult as the app's beans read it; without coordinates when it is an autocomplete entry. */
    private static Map<String, Object> locationResult(String[] p, String search, boolean autoComplete) {
        Map<String, Object> r = obj("search", search, "address", address(p), "region", p[0], "region_short", p[4],
                "city", p[2], "country", p[5], "countryCode", p[6], "source", "server", "isAutoComplete", autoComplete);
        if (!autoComplete) {
            r.put("latitude", at(p)[0]);
            r.put("longitude", at(p)[1]);
        }
        return r;
    }

    /** Body {"search": words, "canAutoComplete": bool}; answer {"result", "data": [LocationResult], "isAutoComplete"}. */
    private static Map<String, Object> search(Map<String, Object> body) {
        String words = (String) body.get("search");
        boolean autoComplete = Boolean.TRUE.equals(body.get("canAutoComplete"));
        List<Object> data = new ArrayList<>();
        for (String[] p : matches(words)) if (data.size() < 10) data.add(locationResult(p, words, autoComplete));
        return obj("result", data.isEmpty() ? 1 : 0, "message", data.isEmpty() ? "no place matches " + words : "ok",
                "data", data, "isAutoComplete", autoComplete);
    }

    /** Body {"locationResult": an autocomplete entry}; answer the same place with its coordinates. */
    private static Map<String, Object> geocode(Map<String, Object> entry) {
        String[] found = null;
        for (String[] p : PLACES) if (address(p).equals(entry.get("address"))) found = p;
        if (found == null) {
            List<String[]> m = matches((String) (entry.get("region") != null ? entry.get("region") : entry.get("search")));
            if (!m.isEmpty()) found = m.get(0);
        }
        List<Object> data = new ArrayList<>();
        if (found != null) data.add(locationResult(found, (String) entry.get("search"), false));
        return obj("result", data.isEmpty() ? 1 : 0, "message", data.isEmpty() ? "not found" : "ok", "data", data);
    }

    // ---- connect-with-PC channels, kept in memory ----

    /**
     * Body {"channel": Channel}. Without id and code a new channel is made (action type as sent, else 1);
     * with them, the stored channel takes the app's action state (1 polling, 0 idle) and its app and
     * device info, and is sent back with what the PC side posted.
     */
    private static Map<String, Object> hook(Map<String, Object> sent, String caller) {
        Map<String, Object> sentAction = sent.get("action") == null ? new LinkedHashMap<>() : Json.map(sent.get("action"));
        String id = (String) sent.get("id"), code = (String) sent.get("code");
        long now = System.currentTimeMillis();
        Map<String, Object> channel;
        if (id == null || id.isEmpty() || code == null || code.isEmpty()) {
            channel = obj("id", UUID.randomUUID().toString(), "code", newCode(), "state", "waiting", "createTime", now);
            channel.put("action", obj("type", sentAction.getOrDefault("type", 1L),
                    "state", sentAction.getOrDefault("state", 0L), "webState", 0L));
            CHANNELS.put((String) channel.get("code"), channel);
        } else {
            channel = CHANNELS.get(code);
            if (channel == null || !id.equals(channel.get("id"))) return obj("result", 1, "message", "unknown channel " + code);
        }
        synchronized (channel) {
            for (String part : new String[]{"app", "device"}) {
                if (sent.get(part) == null) continue;
                if (channel.get(part) == null) channel.put(part, new LinkedHashMap<String, Object>());
                Json.map(channel.get(part)).putAll(Json.map(sent.get(part)));
            }
            if (channel.get("app") != null) {
                Json.map(channel.get("app")).put("ip", caller);
                Json.map(channel.get("app")).put("activeTime", now);
            }
            Map<String, Object> action = Json.map(channel.get("action"));
            Object state = sentAction.get("state");
            if (state != null && !state.equals(action.get("state"))) {
                action.put("state", state);
                action.put(((Number) state).intValue() == 0 ? "downtime" : "uptime", now / 1000);
            }
            return obj("result", 0, "message", "ok", "channel", channel);
        }
    }

    private static String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
            code = sb.toString();
        } while (CHANNELS.containsKey(code));
        return code;
    }

    /**
     * The PC side of https://remote.example/CODE: GET shows the channel; POST latitude, longitude
     * (and optionally address, else the nearest place's) starts a mock location; POST state=0 stops it.
     */
    private static Map<String, Object> remote(String code, String method, Map<String, String> form, String caller,
                                              String userAgent) {
        Map<String, Object> channel = CHANNELS.get(code);
        if (channel == null) return obj("result", 1, "message", "unknown channel " + code);
        synchronized (channel) {
            if (method.equals("POST")) {
                long now = System.currentTimeMillis();
                Map<String, Object> action = Json.map(channel.get("action"));
                channel.put("web", obj("ip", caller, "activeTime", now, "userAgent", userAgent));
                if ("0".equals(form.get("state"))) {
                    action.put("webState", 0L);
                    channel.put("state", "stopped");
                    channel.put("endTime", now);
                } else {
                    double[] p = latLng(form.get("latitude") + "," + form.get("longitude"));
                    String address = form.get("address") != null ? form.get("address") : address(nearest(p));
                    action.put("type", 1L);
                    action.put("webState", 1L);
                    action.put("mock", obj("latitude", Double.toString(p[0]), "longitude", Double.toString(p[1]),
                            "address", address, "startTime", now / 1000));
                    channel.put("state", "mocking");
                    channel.remove("endTime");
                }
            }
            return obj("result", 0, "message", "ok", "channel", channel);
        }
    }

    // ---- small helpers ----

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static List<String[]> readCsv(String name) {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                ReplacementServer.class.getResourceAsStream(name), StandardCharsets.UTF_8))) {
            r.readLine(); // header
            for (String line; (line = r.readLine()) != null; ) if (!line.isBlank()) rows.add(line.split(",", -1));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("stubs/server data file missing: " + name, e);
        }
        return rows;
    }

    /** Just enough JSON for the bodies the app sends and the answers above. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> map(Object o) {
            if (!(o instanceof Map)) throw new IllegalArgumentException("expected a JSON object");
            return (Map<String, Object>) o;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.skip();
            if (j.i != text.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private void expect(char c) {
            skip();
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
            i++;
        }

        private Object value() {
            skip();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String k = string();
                    expect(':');
                    m.put(k, value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("expected } at " + (i - 1));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("expected ] at " + (i - 1));
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("unexpected " + c + " at " + start);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        private String string() {
            if (s.charAt(i) != '"') throw new IllegalArgumentException("expected a string at " + i);
            StringBuilder sb = new StringBuilder();
            for (i++; s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c == '\\') {
                    c = s.charAt(++i);
                    switch (c) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                        default: sb.append(c);
                    }
                } else {
                    sb.append(c);
                }
            }
            i++;
            return sb.toString();
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null || o instanceof Boolean || o instanceof Long || o instanceof Integer) {
                sb.append(o);
            } else if (o instanceof Number) {
                double d = ((Number) o).doubleValue();
                sb.append(Double.isFinite(d) ? Double.toString(d) : "null");
            } else if (o instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    sb.append(sep);
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    sep = ",";
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                String sep = "";
                for (Object v : (List<?>) o) {
                    sb.append(sep);
                    write(v, sb);
                    sep = ",";
                }
                sb.append(']');
            } else {
                sb.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }
    }
}
