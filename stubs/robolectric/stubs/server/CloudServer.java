// Stands in for the cloud storage service of utils.CloudStorageUtils: accounts (register, log in
// and out, password reset by a code it writes to its log instead of mailing it), cameras bound to
// an account, plan status and activation, and the recording store (dates, lists, play and download
// links to small MP4 files). Everything is kept in memory. The store pages and payment are a
// billing stand-in: nothing in the app pays, so a plan is paid only by a test (setPlanPaid,
// setPlanActive).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Serves one loopback HttpServer whose handle method dispatches by path: /record/ links return
 * stored MP4 bytes, /gateway and /oauth go to gateway (and on to signedIn once a session is
 * needed), and /stream goes to store. Parameters come from the query string and, for POST, the
 * form body; each JSON reply carries errorCode, whatever the outcome. Accounts and sessions are
 * keyed by username and access token, while bindings, plans and recordings are keyed by camera
 * MAC. handle and the test-only methods synchronize on this server, so a test's setup never
 * interleaves with a request.
 */
public class CloudServer {
    // error codes the app compares
    static final String OK = "", EXISTS = "020081", NO_USER = "020101", WRONG_PASSWORD = "030060";
    static final String RESET_NO_USER = "020010", WRONG_CODE = "020060", BOUND = "020040";
    // this replacement's own codes for the other failures (the app only checks for non-empty)
    static final String BAD_REQUEST = "000001", BAD_TOKEN = "030020", NOT_BOUND = "020043";
    static final String NO_GRANT = "040010", NO_PLAN = "040020", NO_RECORD = "040030", BAD_SESSION = "050010";
    /**
     * 30 × 24 × 3600 = 2,592,000 seconds; setPlanActive and permission.active add this to now()
     * for activeUntil.
     */
    static final long PLAN_SECONDS = 30L * 24 * 3600;
    // status of fcmall.get_current_service
    static final int NONE = 0, PAID = 2, ACTIVE = 3, EXPIRED = 4;
    // {code, chName, enName, zone}
    static final String[][] COUNTRIES = {{"CN", "中国", "China", "Asia"}, {"JP", "日本", "Japan", "Asia"},
            {"US", "美国", "United States", "America"}, {"GB", "英国", "United Kingdom", "Europe"},
            {"DE", "德国", "Germany", "Europe"}, {"FR", "法国", "France", "Europe"}};

    /**
     * The password is held lowercased, and login compares it ignoring case; resetCode is set by
     * user.gen_resetpwd_code and cleared by a successful reset.
     */
    static class Account {
        String password, country, openId, resetCode;
    }

    /**
     * One per login; subtoken is the secret that store calls must sign with, handed out by
     * center.getServerInfo.
     */
    static class Session {
        String username, openId, subtoken;
    }

    /**
     * grantId must be sent back to permission.active; streamId is reported once the plan is
     * active.
     */
    static class Plan {
        String grantId, streamId;
        long activeUntil; // seconds; 0 = paid, not activated yet
    }

    /**
     * start and end are seconds since the epoch (the date query multiplies by 1000); file is what
     * the /record/ links serve.
     */
    static class Recording {
        long start, end;
        int type;
        byte[] file;
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>(); // by username
    private final Map<String, Session> sessions = new HashMap<>(); // by access token
    private final Map<String, String> owners = new HashMap<>(); // camera MAC -> username
    private final Map<String, JsonObject> devices = new HashMap<>(); // camera MAC -> what was bound
    private final Map<String, Plan> plans = new HashMap<>(); // by camera MAC
    private final Map<String, List<Recording>> recordings = new HashMap<>(); // by camera MAC
    /**
     * Each play or download request adds a fresh link, so one recording can be reached by several
     * links.
     */
    private final Map<String, Recording> links = new HashMap<>(); // link token -> recording

    public CloudServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 closes at once without waiting for open exchanges to finish.
        http.stop(0);
    }

    /** Test only: the plan of the camera is paid, waiting for the app to activate it. Returns the grant id. */
    public synchronized String setPlanPaid(String mac) {
        // Replaces any plan the camera had; activeUntil stays 0, so status() reports PAID until
        // permission.active runs.
        Plan plan = new Plan();
        plan.grantId = token(8);
        plan.streamId = token(8);
        plans.put(mac, plan);
        return plan.grantId;
    }

    /** Test only: the plan of the camera is paid and active. */
    public synchronized void setPlanActive(String mac) {
        // Going through setPlanPaid gives the plan its grant and stream ids; the nested
        // synchronized call reenters the same monitor.
        setPlanPaid(mac);
        plans.get(mac).activeUntil = now() + PLAN_SECONDS;
    }

    /** A recording the camera uploaded (type: 0 timed, 2 motion, 4 sound), kept as a small MP4 of its length. */
    public synchronized void addRecording(String mac, long startSec, long endSec, int type) {
        Recording r = new Recording();
        r.start = startSec;
        r.end = endSec;
        r.type = type;
        // Length sets the mvhd duration, e.g. start 60 and end 120 give 60 s, written as 60000 ms.
        r.file = mp4(endSec - startSec);
        recordings.computeIfAbsent(mac, k -> new ArrayList<>()).add(r);
    }

    /** The last reset code sent for the account (also written to the log), or null. */
    public synchronized String resetCode(String username) {
        Account a = accounts.get(username);
        // Null for an unknown account, or when no code is pending.
        return a == null ? null : a.resetCode;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // substring(8) drops "/record/", and removing ".mp4" leaves the link token:
        // "/record/ab12.mp4" gives "ab12"; an unknown token gets a 404 with an empty body.
        Recording r = path.startsWith("/record/") ? links.get(path.substring(8).replace(".mp4", "")) : null;
        if (path.startsWith("/record/")) {
            Servers.send(ex, r == null ? 404 : 200, "video/mp4", r == null ? new byte[0] : r.file);
            return;
        }
        Map<String, String> p = new HashMap<>();
        // Query parameters go in first, so a form field of the same name in a POST body overwrites
        // them.
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            parse(Servers.read(ex), p);
        }
        JsonObject reply = new JsonObject();
        String error;
        if (path.equals("/gateway") || path.equals("/oauth")) {
            error = gateway(p.getOrDefault("service", ""), p, reply);
        } else if (path.equals("/stream")) {
            error = store(p.getOrDefault("service", ""), p, reply);
        } else {
            // Unknown paths get a bare 404 without any JSON.
            Servers.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        // Failures still answer HTTP 200; only errorCode tells them apart.
        reply.addProperty("errorCode", error);
        Servers.send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String gateway(String service, Map<String, String> p, JsonObject reply) {
        String user = p.getOrDefault("username", "");
        Account a = accounts.get(user);
        switch (service) {
            case "user.get_regist_country":
                JsonArray list = new JsonArray();
                for (String[] c : COUNTRIES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", c[0]);
                    o.addProperty("chName", c[1]);
                    o.addProperty("enName", c[2]);
                    o.addProperty("zone", c[3]);
                    o.addProperty("selectable", true);
                    list.add(o);
                }
                reply.add("data", list);
                return OK;
            case "user.regist_v2":
                if (a != null) {
                    return EXISTS;
                }
                // A password must be present but may be empty; a missing or unlisted country is
                // refused.
                if (user.isEmpty() || !p.containsKey("password") || country(p.get("country")) == null) {
                    return BAD_REQUEST;
                }
                a = new Account();
                a.password = p.get("password").toLowerCase();
                a.country = p.get("country");
                a.openId = token(8);
                accounts.put(user, a);
                return OK;
            case "oauth.authorize":
                if (a == null) {
                    return NO_USER;
                }
                // A missing password is compared as "", and because case is ignored, "Secret" and
                // "SECRET" both match a stored "secret".
                if (!a.password.equalsIgnoreCase(p.getOrDefault("password", ""))) {
                    return WRONG_PASSWORD;
                }
                Session s = new Session();
                s.username = user;
                s.openId = a.openId;
                // Two independent 32-hex-digit tokens: the access token keys the session, the
                // subtoken signs store calls; each login adds another session.
                s.subtoken = token(16);
                String accessToken = token(16);
                sessions.put(accessToken, s);
                JsonObject login = new JsonObject();
                login.addProperty("openId", a.openId);
                login.addProperty("accessToken", accessToken);
                login.addProperty("country", a.country);
                login.addProperty("username", user);
                reply.add("data", login);
                return OK;
            case "user.gen_resetpwd_code":
                if (a == null) {
                    return RESET_NO_USER;
                }
                // %06d pads to six digits, e.g. 4271 becomes "004271"; a new request replaces any
                // earlier code.
                a.resetCode = String.format("%06d", random.nextInt(1000000));
                System.out.println("[cloud] password reset code for " + user + ": " + a.resetCode);
                return OK;
            case "user.resetpwd":
                if (a == null) {
                    return RESET_NO_USER;
                }
                // A code never requested or already used is null and always fails.
                if (a.resetCode == null || !a.resetCode.equals(p.get("resetPasswordCode"))) {
                    return WRONG_CODE;
                }
                a.password = p.getOrDefault("newPassword", "").toLowerCase();
                a.resetCode = null;
                // Every session of the user is dropped, so access tokens issued before the reset
                // then get BAD_TOKEN.
                sessions.values().removeIf(o -> o.username.equals(user));
                return OK;
            default:
                return signedIn(service, p, reply);
        }
    }

    /** The services that need a session (openId and accessToken of a login). */
    private String signedIn(String service, Map<String, String> p, JsonObject reply) {
        Session s = sessions.get(p.getOrDefault("accessToken", ""));
        // The openId sent must also be the session's own; a missing token looks up "", which no
        // session is stored under.
        if (s == null || !s.openId.equals(p.get("openId"))) {
            return BAD_TOKEN;
        }
        // macAddr wins over ipcMac; with neither, "" is used, which never has an owner because
        // addOemDevice refuses it.
        String mac = p.getOrDefault("macAddr", p.getOrDefault("ipcMac", ""));
        boolean mine = s.username.equals(owners.get(mac));
        Plan plan = plans.get(mac);
        JsonArray list = new JsonArray();
        switch (service) {
            case "invalid_access_token":
                // Logs out only this access token; other sessions of the user stay.
                sessions.remove(p.get("accessToken"));
                return OK;
            case "center.getServerInfo":
                JsonObject info = new JsonObject();
                // The store URL points back at this same server, so the app's /stream calls land
                // in store().
                info.addProperty("storeUrl", "http://127.0.0.1:" + port());
                info.addProperty("subtoken", s.subtoken);
                info.addProperty("storeTag", "loopback");
                reply.add("data", info);
                return OK;
            case "user_ipc_setting_v2_0.getOemDeviceByUser":
                // HashMap order, so devices come back in no set order.
                for (Map.Entry<String, String> e : owners.entrySet()) {
                    if (e.getValue().equals(s.username)) {
                        list.add(devices.get(e.getKey()));
                    }
                }
                reply.add("data", list);
                return OK;
            case "user_ipc_setting_v2_0.addOemDevice":
                // A MAC bound to any account, the caller's included, gives BOUND.
                if (owners.containsKey(mac)) {
                    return BOUND;
                }
                if (mac.isEmpty()) {
                    return BAD_REQUEST;
                }
                // After binding, control falls into the update case, whose ownership check this
                // put has just satisfied.
                owners.put(mac, s.username);
                devices.put(mac, new JsonObject());
                // fall through: the device's fields are kept as for an update
            case "user_ipc_setting_v2_0.updateOemDevice":
                if (!s.username.equals(owners.get(mac))) {
                    return NOT_BOUND;
                }
                JsonObject d = devices.get(mac);
                d.addProperty("macAddr", mac);
                // Only these four fields are copied; any absent from the request keep their
                // earlier values.
                for (String key : new String[] {"deviceName", "username", "password", "productName"}) {
                    if (p.containsKey(key)) {
                        d.addProperty(key, p.get(key));
                    }
                }
                return OK;
            case "user_ipc_setting_v2_0.delOemDeviceByMac":
                if (!mine) {
                    return NOT_BOUND;
                }
                // Only the binding goes; the plan and recordings stay under the MAC and return if
                // it is bound again.
                owners.remove(mac);
                devices.remove(mac);
                return OK;
            case "fcmall.get_current_service":
                if (!mine) {
                    return NOT_BOUND;
                }
                JsonObject status = new JsonObject();
                status.addProperty("macAddr", mac);
                status.addProperty("status", status(plan));
                // recordList appears only for an active plan and then holds the one streamId.
                if (status(plan) == ACTIVE) {
                    JsonObject stream = new JsonObject();
                    stream.addProperty("streamId", plan.streamId);
                    list.add(stream);
                    status.add("recordList", list);
                }
                reply.add("data", status);
                return OK;
            case "permission.query_user_not_active":
                for (Map.Entry<String, Plan> e : plans.entrySet()) {
                    // Lists plans that are paid but not yet activated, on cameras this user owns.
                    if (s.username.equals(owners.get(e.getKey())) && status(e.getValue()) == PAID) {
                        JsonObject grant = new JsonObject();
                        grant.addProperty("streamId", e.getValue().streamId);
                        grant.addProperty("ipcMac", e.getKey());
                        grant.addProperty("grantId", e.getValue().grantId);
                        list.add(grant);
                    }
                }
                reply.add("data", list);
                return OK;
            case "permission.active":
                // Checking status first keeps a missing plan (NONE) from reaching plan.grantId; an
                // active or expired plan cannot be activated again here.
                if (!mine || status(plan) != PAID || !plan.grantId.equals(p.get("grantId"))) {
                    return NO_GRANT;
                }
                plan.activeUntil = now() + PLAN_SECONDS;
                return OK;
            default:
                return BAD_REQUEST;
        }
    }

    /** The recording store: the camera's owner signs each call with MD5(subtoken + timestamp). */
    private String store(String service, Map<String, String> p, JsonObject reply) {
        // devId carries the camera MAC; an unbound MAC gives a null owner, which no session
        // matches.
        String mac = p.getOrDefault("devId", "");
        if (!signed(owners.get(mac), p)) {
            return BAD_SESSION;
        }
        // An expired plan is refused like a missing one.
        if (status(plans.get(mac)) != ACTIVE) {
            return NO_PLAN;
        }
        // A camera with no recordings gets an empty list, which is not stored.
        List<Recording> recs = recordings.getOrDefault(mac, new ArrayList<>());
        JsonArray list = new JsonArray();
        try {
            switch (service) {
                case "record.date.query":
                    TreeSet<String> dates = new TreeSet<>();
                    for (Recording r : recs) {
                        // Dates use the JVM's default time zone; the TreeSet drops duplicates and
                        // sorts the yyyyMMdd strings.
                        dates.add(new SimpleDateFormat("yyyyMMdd").format(new Date(r.start * 1000)));
                    }
                    dates.forEach(list::add);
                    reply.add("dateList", list);
                    return OK;
                case "record.query":
                    // A missing or non-numeric recordSt or recordEt throws NumberFormatException,
                    // caught below as BAD_REQUEST.
                    long from = Long.parseLong(p.get("recordSt")), to = Long.parseLong(p.get("recordEt"));
                    for (Recording r : recs) {
                        // Overlap test: with from 100 and to 200, a recording from 50 to 100 is
                        // left out (its end is not after 100), but one from 200 to 260 is
                        // included.
                        if (r.end > from && r.start <= to) {
                            JsonArray one = new JsonArray();
                            one.add(r.start);
                            one.add(r.end);
                            one.add(r.type);
                            list.add(one);
                        }
                    }
                    reply.add("recordList", list);
                    return OK;
                case "record.play":
                case "record.download":
                    long at = Long.parseLong(p.get("recordSt"));
                    for (Recording r : recs) {
                        // Start inclusive, end exclusive: for a recording from 100 to 160, at 100
                        // matches and at 160 does not; the first match wins.
                        if (r.start <= at && at < r.end) {
                            String link = token(16);
                            links.put(link, r);
                            reply.addProperty("secureUrl", "http://127.0.0.1:" + port() + "/record/" + link + ".mp4");
                            return OK;
                        }
                    }
                    return NO_RECORD;
                default:
                    return BAD_REQUEST;
            }
        } catch (RuntimeException e) {
            return BAD_REQUEST;
        }
    }

    /**
     * The signature is the MD5 of the subtoken followed by the decimal timestamp, compared
     * ignoring case against every session of the owner; a timestamp already in the past never
     * passes.
     */
    private boolean signed(String owner, Map<String, String> p) {
        try {
            long timestamp = Long.parseLong(p.get("timestamp"));
            for (Session s : sessions.values()) {
                if (s.username.equals(owner) && timestamp >= now()
                        && Servers.md5(s.subtoken + timestamp).equalsIgnoreCase(p.get("sessionToken"))) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            // no or bad timestamp
        }
        return false;
    }

    private int status(Plan plan) {
        if (plan == null) {
            return NONE;
        }
        // activeUntil equal to now() already counts as EXPIRED, since the test is strictly
        // greater.
        return plan.activeUntil == 0 ? PAID : plan.activeUntil > now() ? ACTIVE : EXPIRED;
    }

    /**
     * A null code matches nothing, so registration without a country is refused.
     */
    private static String[] country(String code) {
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(code)) {
                return c;
            }
        }
        return null;
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        // A pair without "=" gets an empty value, and later duplicates overwrite earlier ones:
        // "a=1&b&a=2" gives a=2 and b="".
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /**
     * Two lowercase hex digits per random byte: token(8) has 16 characters, token(16) has 32.
     */
    private String token(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A small MP4: ftyp, moov with an mvhd giving the length in ms, and an mdat of filler bytes. */
    static byte[] mp4(long seconds) {
        // 24 bytes of ftyp, 116 of moov and 8 of mdat header, plus 256 filler bytes: 404 in all;
        // ByteBuffer writes big-endian, as MP4 boxes require.
        ByteBuffer b = ByteBuffer.allocate(24 + 116 + 8 + 256);
        // Size 24 covers the size, the type, the major brand (the "ftyp" and "isom" halves of one
        // string), the minor version 512 and two compatible brands.
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                .put("isomiso2".getBytes(StandardCharsets.US_ASCII));
        // 116 = an 8-byte box header plus the 108-byte mvhd.
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        // Version and flags, then creation and modification times, all 0; timescale 1000 makes the
        // duration count in ms; then rate 1.0 in 16.16 fixed point, volume 1.0 in 8.8, and 10
        // reserved bytes.
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt((int) (seconds * 1000)).putInt(0x00010000).putShort((short) 0x0100)
                .put(new byte[10]);
        // The identity matrix: 1.0 is 0x00010000 in 16.16, except the last entry, where 0x40000000
        // is 1.0 in 2.30.
        for (int m : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            b.putInt(m);
        }
        // 24 pre-defined zero bytes, then the next track id; the mvhd adds up to 8 + 4 + 16 + 6 +
        // 10 + 36 + 24 + 4 = 108.
        b.put(new byte[24]).putInt(1);
        // Only the mdat header is written; its 256 filler bytes are the zeros ByteBuffer.allocate
        // left in the array.
        b.putInt(8 + 256).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }
}
