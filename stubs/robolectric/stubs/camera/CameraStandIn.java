/*
 * Answers the app's camera commands from in-memory state. answer() parses the request JSON, then
 * answerLocked(), holding the camera's lock, does one of three things: returns a copy of a
 * settings group for a read command, applies a SETS entry or a control change, or schedules a
 * reboot, card format or firmware swap on a daemon pool through later(). Recording days, spans,
 * alarms and file names are worked out from the data file's sd entry, using the camera's shifted
 * clock and time zone. Pictures are drawn with AWT and cached under a key of their visual state;
 * the moving, control and factory-reset commands clear that cache.
 */
package stubs.camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the cameras that the native P2P SDK (PPCS_API, BCNetSDK) reaches: the cameras of
 * cameras.json, each with its settings kept in memory (grouped by the command that reads them, so
 * a set changes what the next read returns), its picture (a JPEG), its TF card and its reboots.
 * reset() is the hook for tests and the start: it stops the stand-in's threads (waiting for an
 * answer under way), forgets every handle and player and reloads the data file.
 */
public final class CameraStandIn {
    static final int FPS = 15;
    static final int REBOOT_MS = 4000;
    static final int FORMAT_MS = 3000;
    static final String[] WEEK = {"sun", "mon", "tue", "wed", "thr", "fri", "sat"};

    /** Set command → the read command whose group it writes, and "sentKey:readKey" pairs. */
    private static final String[][] SETS = {
            {"24588", "24578", "alarmcleartime:alarmcleartime motion_armed:alarm_motion_armed motion_sensitivity:alarm_motion_sensitivity alarm_audio:alarm_audio mail:alarm_mail pirenable:alarm_pirenable record:alarm_record"},
            {"24592", "24578", "sender:mail_sender svr:mail_svr smtpport:mail_port ssl:mailssl user:mail_user pwd:mail_pwd receiver1:mail_receiver1 receiver2:mail_receiver2 receiver3:mail_receiver3 receiver4:mail_receiver4"},
            {"24590", "24578", "user1:user1_name pwd1:user1_pwd user2:user2_name pwd2:user2_pwd user3:user3_name pwd3:user3_pwd"},
            {"24593", "24578", "ssid:wifi_ssid authtype:wifi_authtype channel:wifi_channel wpa_psk:wifi_psk"},
            {"24595", "24578", "tz:tz ntp_enable:ntp_enable ntp_svr:ntp_svr"},
            {"24617", "24582", "record_mode:record_mode start_time:start_time end_time:end_time time_schedule_enable:record_time_enable recordstream:recordstream"},
            {"24591", "24577", "alias:alias"},
            {"24774", "24775", "language:language"},
            {"24810", "24809", "buzzer:buzzer"},
            {"24844", "24845", "streamid:streamid devid:devid storetag:storetag portal:portal"},
    };
    private static final Pattern WDAY = Pattern.compile("wday\\[(\\d)\\]time\\[0\\](\\w+)");

    /** One stand-in camera. Its fields are guarded by the object itself. */
    static final class Cam {
        final String id;
        final JsonObject data;
        JsonObject st;
        long bootMs = System.currentTimeMillis(), offlineUntil, clockOffset, formatUntil;
        int pan, tilt, ir;
        boolean cardWiped;
        long firmwareBytes = -1;
        JsonObject firmware;
        final List<String> pushTokens = new ArrayList<>();
        final Map<String, byte[]> pictures = new HashMap<>();

        Cam(JsonObject data) {
            this.id = data.get("id").getAsString();
            this.data = data;
            st = defaults(data);
        }

        JsonObject g(int cmd) {
            return st.getAsJsonObject(String.valueOf(cmd));
        }

        boolean rebooting() {
            return data.get("online").getAsBoolean() && System.currentTimeMillis() < offlineUntil;
        }

        synchronized boolean checkUser(String user, String pwd) {
            JsonObject g = g(24578);
            for (int i = 1; i <= 3; i++) {
                String name = g.get("user" + i + "_name").getAsString();
                if (!name.isEmpty() && name.equals(user) && g.get("user" + i + "_pwd").getAsString().equals(pwd)) {
                    return true;
                }
            }
            return false;
        }

        /** The camera's clock, set by 24595 "now". */
        long clockMillis() {
            return System.currentTimeMillis() + clockOffset * 1000;
        }

        /** Seconds west of UTC. */
        synchronized int tz() {
            return g(24578).get("tz").getAsInt();
        }
    }

    private static Map<String, Cam> cams = new HashMap<>();
    private static JsonArray accessPoints = new JsonArray();
    private static ScheduledExecutorService exec;

    static {
        load();
    }

    private CameraStandIn() {
    }

    /** Stops the stand-in's threads, forgets every handle and player, reloads cameras.json. */
    public static void reset() {
        ShadowDevice.closeAll();
        ShadowPlayer.closeAll();
        ScheduledExecutorService stopped;
        synchronized (CameraStandIn.class) {
            stopped = exec;
            exec = null;
        }
        if (stopped != null) {
            stopped.shutdownNow();
            try {
                // a task already answering hands its answer on before reset returns
                stopped.awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        load();
    }

    /** The push tokens the camera holds now (for the tests, which can't ask the camera). */
    public static List<String> pushTokens(String did) {
        Cam c = cam(did);
        synchronized (c) {
            return new ArrayList<>(c.pushTokens);
        }
    }

    static synchronized ScheduledExecutorService exec() {
        if (exec == null) {
            exec = Executors.newScheduledThreadPool(3, r -> {
                Thread t = new Thread(r, "camera-stand-in");
                t.setDaemon(true);
                return t;
            });
        }
        return exec;
    }

    /** Runs a task on the stand-in's threads after delayMs. */
    static void later(long delayMs, Runnable task) {
        try {
            exec().schedule(() -> {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            // the executor was shut down by reset()
        }
    }

    private static synchronized void load() {
        try (InputStream in = CameraStandIn.class.getResourceAsStream("/cameras.json")) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            accessPoints = root.getAsJsonArray("accessPoints");
            Map<String, Cam> map = new HashMap<>();
            for (JsonElement e : root.getAsJsonArray("cameras")) {
                Cam c = new Cam(e.getAsJsonObject());
                map.put(c.id.toUpperCase(), c);
            }
            cams = map;
        } catch (Exception e) {
            throw new IllegalStateException("cameras.json", e);
        }
    }

    static synchronized Cam cam(String did) {
        return did == null ? null : cams.get(did.trim().toUpperCase());
    }

    private static String str(JsonObject d, String key, String def) {
        return d.has(key) ? d.get(key).getAsString() : def;
    }

    private static JsonObject group(JsonObject st, int cmd) {
        JsonObject g = new JsonObject();
        st.add(String.valueOf(cmd), g);
        return g;
    }

    /** The factory settings of a camera, built from its traits in the data file. */
    static JsonObject defaults(JsonObject d) {
        JsonObject st = new JsonObject();
        boolean lan = d.get("lan").getAsBoolean();
        JsonObject ap = lan ? accessPoints.get(0).getAsJsonObject() : null;
        JsonObject g = group(st, 24577);
        g.addProperty("alias", d.get("name").getAsString());
        g.addProperty("sys_ver", d.get("firmware").getAsString());
        g.addProperty("deviceid", d.get("id").getAsString());
        g.addProperty("mac", str(d, "mac", ""));
        g.addProperty("wifimac", lan ? str(d, "mac", "") : "");
        g.addProperty("externwifi", lan ? 1 : 0);
        g.addProperty("linked_internet", 1);
        g.addProperty("fn_custom4", d.has("builtinStorage") ? 1 : 0);
        g.addProperty("fn_custom5", d.has("codecChoice") ? 1 : 0);
        g.addProperty("fn_custom7", 0);
        g.addProperty("fn_custom8", d.has("recordMenu") ? 1 : 0);
        if (d.has("battery")) {
            g.addProperty("batstatus", d.get("battery").getAsInt());
        }
        if (d.has("iccid")) {
            g.addProperty("sim_iccid", d.get("iccid").getAsString());
            g.addProperty("signal_level_sim", d.get("signal").getAsInt());
        }
        if (d.has("cloud")) {
            g.addProperty("fn_cloud_record", 1);
        }
        if (d.has("sleep")) {
            g.addProperty("linda_is_sleeping", 0);
        }
        g = group(st, 24578);
        g.addProperty("ntp_svr", "pool.ntp.org");
        g.addProperty("tz", 0);
        g.addProperty("ntp_enable", 1);
        g.addProperty("alarm_motion_armed", d.has("alarm") ? 1 : 0);
        g.addProperty("alarm_motion_sensitivity", 5);
        g.addProperty("alarm_audio", 0);
        g.addProperty("alarm_mail", 0);
        g.addProperty("alarm_pirenable", 0);
        g.addProperty("alarm_record", 1);
        g.addProperty("alarmcleartime", 60);
        for (String k : new String[]{"mail_sender", "mail_svr", "mail_user", "mail_pwd", "mail_receiver1", "mail_receiver2", "mail_receiver3", "mail_receiver4"}) {
            g.addProperty(k, "");
        }
        g.addProperty("mail_port", 25);
        g.addProperty("mailssl", 0);
        for (int i = 1; i <= 3; i++) {
            g.addProperty("user" + i + "_name", i == 3 ? d.get("user").getAsString() : "");
            g.addProperty("user" + i + "_pwd", i == 3 ? d.get("password").getAsString() : "");
        }
        g.addProperty("wifi_ssid", ap == null ? "" : ap.get("ssid").getAsString());
        g.addProperty("wifi_authtype", ap == null ? 0 : ap.get("security").getAsInt());
        g.addProperty("wifi_channel", ap == null ? 0 : ap.get("channel").getAsInt());
        g = group(st, 24579);
        g.addProperty("cameratype", d.get("type").getAsInt());
        g.addProperty("enc_profile", d.get("codec").getAsInt());
        g.addProperty("flip", 0);
        JsonObject sd = d.has("sd") ? d.getAsJsonObject("sd") : null;
        g = group(st, 24582);
        g.addProperty("sdtotal", sd == null ? 0 : sd.get("totalMB").getAsInt());
        g.addProperty("sdfree", sd == null ? 0 : sd.get("freeMB").getAsInt());
        g.addProperty("record_mode", 0);
        g.addProperty("start_time", 0);
        g.addProperty("end_time", 86399);
        g.addProperty("record_time_enable", 0);
        g.addProperty("recordstream", 1);
        group(st, 24775).addProperty("language", 0);
        group(st, 24809).addProperty("buzzer", 1);
        group(st, 24845).addProperty("ivy_status", 0);
        g = group(st, 24839);
        for (String day : WEEK) {
            JsonObject t = new JsonObject();
            t.addProperty("starthour", 0);
            t.addProperty("startmin", 0);
            t.addProperty("endhour", 23);
            t.addProperty("endmin", 59);
            JsonArray a = new JsonArray();
            a.add(t);
            g.add(day, a);
        }
        return st;
    }

    private static String result(Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof String) {
            o.addProperty("result", (String) value);
        } else {
            o.addProperty("result", (Number) value);
        }
        return o.toString();
    }

    /**
     * The camera's answer to ConfigData(cmd, json) on session s: JSON bytes, or JPEG bytes for
     * 24597. Commands that reboot or format the camera schedule that after the answer.
     */
    static byte[] answer(ShadowDevice.Session s, Cam c, int cmd, String json) {
        if (cmd == 24597) {
            return picture(c, 320, 180);
        }
        JsonObject in = null;
        try {
            if (json != null && !json.isEmpty()) {
                in = JsonParser.parseString(json).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            return result(-1).getBytes(StandardCharsets.UTF_8);
        }
        String out;
        synchronized (c) {
            out = answerLocked(s, c, cmd, in);
        }
        return out.getBytes(StandardCharsets.UTF_8);
    }

    private static String answerLocked(ShadowDevice.Session s, Cam c, int cmd, JsonObject in) {
        long now = c.clockMillis() / 1000;
        switch (cmd) {
            case 24577:
            case 24579:
            case 24775:
            case 24809:
            case 24845:
            case 24839:
                return c.g(cmd).toString();
            case 24578: {
                JsonObject g = c.g(cmd).deepCopy();
                g.remove("wifi_psk");
                g.addProperty("now", now);
                return g.toString();
            }
            case 24582: {
                JsonObject g = c.g(cmd).deepCopy();
                boolean card = g.get("sdtotal").getAsInt() > 0;
                g.addProperty("record_sd_status", !card ? 0 : System.currentTimeMillis() < c.formatUntil ? 3 : 1);
                return g.toString();
            }
            case 24838: {
                long up = (System.currentTimeMillis() - c.bootMs) / 1000;
                JsonObject o = new JsonObject();
                o.addProperty("ipc_run_time", String.format(Locale.ROOT, "%dd %02d:%02d:%02d", up / 86400, up % 86400 / 3600, up % 3600 / 60, up % 60));
                return o.toString();
            }
            case 24583:
                return recordFiles(c, in);
            case 24848:
            case 24849:
                return recordDays(s, c, cmd, in);
            case 24618: {
                JsonArray a = new JsonArray();
                if (c.g(24577).get("externwifi").getAsInt() == 1) {
                    for (JsonElement e : accessPoints) {
                        JsonObject ap = e.getAsJsonObject(), o = new JsonObject();
                        o.addProperty("ap_ssid", ap.get("ssid").getAsString());
                        o.addProperty("ap_mac", ap.get("mac").getAsString());
                        o.addProperty("ap_dbm0", ap.get("dbm").getAsString());
                        o.addProperty("ap_dbm1", "0");
                        o.addProperty("ap_security", ap.get("security").getAsInt());
                        o.addProperty("ap_mode", 0);
                        o.addProperty("ap_channel", ap.get("channel").getAsInt());
                        a.add(o);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("array", a);
                return o.toString();
            }
            case 24594:
                return control(s, c, in);
            case 24601: {
                if (in == null || !in.has("command")) {
                    return result(-1);
                }
                int command = in.get("command").getAsInt();
                boolean sleep = c.g(24577).has("linda_is_sleeping");
                if (sleep && (command == 0 || command == 2)) {
                    c.g(24577).addProperty("linda_is_sleeping", command == 2 ? 1 : 0);
                } else if (command == 0 || command == 2) {
                    c.tilt = Math.max(-5, Math.min(5, c.tilt + (command == 2 ? 1 : -1)));
                } else if (command == 4 || command == 6) {
                    c.pan = Math.max(-10, Math.min(10, c.pan + (command == 4 ? 1 : -1)));
                }
                c.pictures.clear();
                return result(0);
            }
            case 24840: {
                if (in == null) {
                    return result(-1);
                }
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    Matcher m = WDAY.matcher(e.getKey());
                    if (m.matches() && Integer.parseInt(m.group(1)) < 7) {
                        c.g(24839).getAsJsonArray(WEEK[Integer.parseInt(m.group(1))]).get(0).getAsJsonObject().add(m.group(2), e.getValue());
                    }
                }
                return result(0);
            }
            case 24615:
                reboot(c, 500);
                return result(0);
            case 24619: {
                JsonObject card = c.g(24582);
                c.st = defaults(c.data);
                c.st.add("24582", card);
                c.pictures.clear();
                c.pan = c.tilt = c.ir = 0;
                reboot(c, 500);
                return result(0);
            }
            case 24616: {
                JsonObject card = c.g(24582);
                if (card.get("sdtotal").getAsInt() == 0) {
                    return result(-1);
                }
                c.formatUntil = System.currentTimeMillis() + FORMAT_MS;
                later(FORMAT_MS, () -> {
                    synchronized (c) {
                        c.cardWiped = true;
                        card.addProperty("sdfree", card.get("sdtotal").getAsInt());
                    }
                });
                return result(0);
            }
            case 24772: {
                JsonObject fw = c.firmware;
                if (fw == null || !fw.has("filesize") || fw.get("filesize").getAsLong() != c.firmwareBytes) {
                    return result(-1);
                }
                c.firmware = null;
                later(1000, () -> {
                    synchronized (c) {
                        if (fw.has("filever")) {
                            c.g(24577).addProperty("sys_ver", fw.get("filever").getAsString());
                        }
                    }
                    reboot(c, 0);
                });
                return result(3);
            }
            case 24850:
            case 24851:
                if (in == null || !in.has("token")) {
                    return result(-1);
                }
                c.pushTokens.remove(in.get("token").getAsString());
                if (cmd == 24850) {
                    c.pushTokens.add(in.get("token").getAsString());
                }
                return result(0);
            default:
                return set(c, cmd, in);
        }
    }

    /** A set command of SETS: copies each sent key onto the key its read answers with. */
    private static String set(Cam c, int cmd, JsonObject in) {
        for (String[] set : SETS) {
            if (!set[0].equals(String.valueOf(cmd))) {
                continue;
            }
            if (in == null) {
                return result(-1);
            }
            JsonObject g = c.g(Integer.parseInt(set[1]));
            for (String pair : set[2].split(" ")) {
                String[] k = pair.split(":");
                if (in.has(k[0])) {
                    g.add(k[1], in.get(k[0]));
                }
            }
            if (cmd == 24592 && in.has("ssl")) {
                String ssl = in.get("ssl").getAsString();
                g.addProperty("mailssl", ssl.matches("\\d") ? Integer.parseInt(ssl) : Math.max(0, List.of("NONE", "SSL", "TLS").indexOf(ssl.toUpperCase())));
            }
            if (cmd == 24595 && in.has("now")) {
                c.clockOffset = in.get("now").getAsLong() - System.currentTimeMillis() / 1000;
            }
            if (cmd == 24844) {
                g.addProperty("ivy_status", 1);
            }
            return cmd == 24591 ? result("0") : result(0);
        }
        return result(-1);
    }

    /** 0x6012 {param, value}: 14 infrared, 5 flip, 33 download on (1) / off (2), 103 codec. */
    private static String control(ShadowDevice.Session s, Cam c, JsonObject in) {
        if (in == null || !in.has("param") || !in.has("value")) {
            return result(-1);
        }
        int value = in.get("value").getAsInt();
        switch (in.get("param").getAsInt()) {
            case 14:
                c.ir = value;
                break;
            case 5:
                c.g(24579).addProperty("flip", value & 3);
                break;
            case 33:
                s.download = value == 1;
                break;
            case 103:
                c.g(24579).addProperty("enc_profile", value);
                break;
            default:
                return result(-1);
        }
        c.pictures.clear();
        return result(0);
    }

    /** Takes the camera offline after delayMs, for REBOOT_MS; sessions that had it reconnect. */
    static void reboot(Cam c, long delayMs) {
        later(delayMs, () -> {
            synchronized (c) {
                c.offlineUntil = System.currentTimeMillis() + REBOOT_MS;
                c.bootMs = c.offlineUntil;
            }
            ShadowDevice.lost(c);
            later(REBOOT_MS, () -> ShadowDevice.back(c));
        });
    }

    // ---------------- TF card ----------------

    /** The camera's local day (days since 1970-01-01 in the camera's zone) of an epoch second. */
    static long localDay(Cam c, long epochSec) {
        return Math.floorDiv(epochSec - c.tz(), 86400);
    }

    /** Recording spans [s, e] (seconds of the camera's day) of a local day, earliest first. */
    static List<int[]> spans(Cam c, long day) {
        List<int[]> out = new ArrayList<>();
        JsonObject sd = c.data.has("sd") ? c.data.getAsJsonObject("sd") : null;
        synchronized (c) {
            if (sd == null || c.cardWiped) {
                return out;
            }
        }
        long nowSec = c.clockMillis() / 1000, today = localDay(c, nowSec);
        boolean recorded = false;
        for (JsonElement d : sd.getAsJsonArray("days")) {
            recorded |= today - d.getAsInt() == day;
        }
        if (!recorded) {
            return out;
        }
        int limit = day == today ? (int) (nowSec - c.tz() - day * 86400) : 86400;
        for (JsonElement e : sd.getAsJsonArray("segments")) {
            JsonArray a = e.getAsJsonArray();
            int from = a.get(0).getAsInt(), to = Math.min(a.get(1).getAsInt(), limit);
            if (from < to) {
                out.add(new int[]{from, to});
            }
        }
        return out;
    }

    private static String ymd(long day, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(day * 86400000L));
    }

    /** 0x6110 (a day's spans and alarms) and 0x6111 (a month's days) for {timestamp}. */
    private static String recordDays(ShadowDevice.Session s, Cam c, int cmd, JsonObject in) {
        if (in == null || !in.has("timestamp")) {
            return result(-1);
        }
        // The app sends the camera's local midnight written as if it were UTC.
        long day = Math.floorDiv(in.get("timestamp").getAsLong(), 86400);
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        if (cmd == 24849) {
            String month = ymd(day, "yyyyMM");
            long first = day - Integer.parseInt(ymd(day, "dd")) + 1;
            int flags = 0, count = 0;
            for (long d = first; ymd(d, "yyyyMM").equals(month); d++) {
                if (!spans(c, d).isEmpty()) {
                    flags |= 1 << Integer.parseInt(ymd(d, "dd"));
                    count++;
                }
            }
            o.addProperty("datetime", month);
            o.addProperty("day_count", count);
            o.addProperty("day_flag", flags);
            return o.toString();
        }
        s.playbackDay = day;
        List<int[]> spans = spans(c, day);
        JsonArray times = new JsonArray(), alarms = new JsonArray();
        for (int[] span : spans) {
            JsonObject t = new JsonObject();
            t.addProperty("s", span[0]);
            t.addProperty("e", span[1]);
            times.add(t);
        }
        for (int[] span : spans) {
            for (JsonArray a : alarms(c, span)) {
                JsonObject t = new JsonObject();
                t.addProperty("s", a.get(0).getAsInt());
                t.addProperty("e", a.get(1).getAsInt());
                t.addProperty("t", a.get(2).getAsInt());
                alarms.add(t);
            }
        }
        o.addProperty("datetime", ymd(day, "yyyyMMdd"));
        o.addProperty("time_count", times.size());
        o.addProperty("alarm_count", alarms.size());
        o.add("time_point", times);
        o.add("alarm_point", alarms);
        return o.toString();
    }

    /** The card's alarms [s, e, type] that lie within a recording span. */
    private static List<JsonArray> alarms(Cam c, int[] span) {
        List<JsonArray> out = new ArrayList<>();
        for (JsonElement e : c.data.getAsJsonObject("sd").getAsJsonArray("alarms")) {
            JsonArray a = e.getAsJsonArray();
            if (a.get(0).getAsInt() >= span[0] && a.get(1).getAsInt() <= span[1]) {
                out.add(a);
            }
        }
        return out;
    }

    /** The nominal size in bytes of a recording file of the given length. */
    static long fileSize(int seconds) {
        return (long) seconds * FPS * 4096;
    }

    /** 24583 {start_date, end_date}: the recording files (one per span) started in that range. */
    private static String recordFiles(Cam c, JsonObject in) {
        if (in == null || !in.has("start_date") || !in.has("end_date")) {
            return result(-1);
        }
        long from = in.get("start_date").getAsLong(), to = in.get("end_date").getAsLong();
        JsonArray a = new JsonArray();
        for (long day = localDay(c, from); day <= localDay(c, to); day++) {
            for (int[] span : spans(c, day)) {
                long start = day * 86400 + span[0] + c.tz();
                if (start >= from && start <= to) {
                    JsonObject f = new JsonObject();
                    f.addProperty("record_name0", fileName(c, day, span));
                    f.addProperty("record_size0", fileSize(span[1] - span[0]));
                    f.addProperty("record_time0", start);
                    a.add(f);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("array", a);
        return o.toString();
    }

    /**
     * A recording's file name: its start, yyyyMMddHHmmss, then "_" and its type, that of the first
     * alarm it holds (2 motion, 4 sound) or 1 for a plain recording.
     */
    static String fileName(Cam c, long day, int[] span) {
        List<JsonArray> held = alarms(c, span);
        int second = span[0], type = held.isEmpty() ? 1 : held.get(0).get(2).getAsInt();
        return ymd(day, "yyyyMMdd") + String.format(Locale.ROOT, "%02d%02d%02d_%d.h264", second / 3600, second % 3600 / 60,
                second % 60, type);
    }

    /** The day and span of a recording file name, or null. */
    static long[] file(Cam c, String name) {
        if (name == null || !name.matches("\\d{14}_\\d\\.h264")) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long day = Math.floorDiv(f.parse(name.substring(0, 8)).getTime(), 86400000L);
            for (int[] span : spans(c, day)) {
                if (fileName(c, day, span).equals(name)) {
                    return new long[]{day, span[0], span[1]};
                }
            }
        } catch (java.text.ParseException e) {
            return null;
        }
        return null;
    }

    // ---------------- picture ----------------

    /** The camera's picture as a JPEG: a plain scene drawn in its state (flip, infrared, pan/tilt, sleep). */
    static byte[] picture(Cam c, int w, int h) {
        int flip, ir, pan, tilt, sleeping;
        String key;
        synchronized (c) {
            flip = c.g(24579).get("flip").getAsInt();
            ir = c.ir;
            pan = c.pan;
            tilt = c.tilt;
            sleeping = c.g(24577).has("linda_is_sleeping") ? c.g(24577).get("linda_is_sleeping").getAsInt() : 0;
            key = w + "x" + h + "/" + flip + "/" + ir + "/" + pan + "/" + tilt + "/" + sleeping;
            byte[] cached = c.pictures.get(key);
            if (cached != null) {
                return cached;
            }
        }
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        if (sleeping == 0) {
            if ((flip & 1) != 0) {
                g.translate(0, h);
                g.scale(1, -1);
            }
            if ((flip & 2) != 0) {
                g.translate(w, 0);
                g.scale(-1, 1);
            }
            float hue = (c.id.hashCode() & 0xff) / 255f, sat = ir == 1 ? 0f : 0.55f;
            int horizon = h * 2 / 3 + tilt * h / 12;
            g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, sat, 0.9f), 0, horizon, Color.getHSBColor(hue, sat / 4, 1f)));
            g.fillRect(0, 0, w, h);
            g.setColor(Color.getHSBColor(hue + 0.33f, sat, 0.5f));
            g.fillRect(0, horizon, w, h);
            g.setColor(Color.getHSBColor(hue + 0.6f, sat, 0.35f));
            g.fillRect(w / 6 - pan * w / 24, horizon - h / 4, w / 5, h / 4);
            g.setColor(Color.getHSBColor(0.14f, ir == 1 ? 0f : 0.8f, 1f));
            g.fillOval(w * 3 / 4 - pan * w / 24, h / 8 + tilt * h / 12, h / 5, h / 5);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "jpg", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] jpeg = out.toByteArray();
        synchronized (c) {
            c.pictures.put(key, jpeg);
        }
        return jpeg;
    }
}
