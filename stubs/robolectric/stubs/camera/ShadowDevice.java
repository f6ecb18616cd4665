package stubs.camera;

import android.content.res.AssetManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendenia.libs.Device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the native P2P camera SDK behind com.zendenia.libs.Device (libraries PPCS_API and
 * BCNetSDK): device handles, login, ConfigData, live and TF-card streams, sound and talk, firmware
 * transfer and alarms, played by the cameras of CameraStandIn. Every answer goes back through the
 * Device callbacks set with SetSDKCallBack, from the stand-in's own threads.
 */
@Implements(value = Device.class, isInAndroidSdk = false)
public class ShadowDevice {

    /** One handle of CreateDevice. */
    static final class Session {
        final int handle;
        final String did, user, pwd;
        volatile Device callBack;
        volatile boolean loggedIn, lostLink, autoReconnect, sound, talk, download;
        volatile long playbackDay = Long.MIN_VALUE, talkBytes;
        Stream live, playback;
        ScheduledFuture<?> alarm;

        Session(int handle, String did, String user, String pwd) {
            this.handle = handle;
            this.did = did;
            this.user = user;
            this.pwd = pwd;
        }

        CameraStandIn.Cam cam() {
            return CameraStandIn.cam(did);
        }
    }

    private static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    private static final AtomicInteger nextHandle = new AtomicInteger(1);

    /**
     * The empty body replaces Device's static initializer, so under Robolectric none of that
     * class's own static setup runs when Device is first loaded.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int Init() {
        return 0;
    }

    /**
     * A fresh SDK: handles and players of an earlier start are closed (the cameras keep their
     * state). Of the licence file it only reports whether it is among the assets (0) or not (-1).
     */
    @Implementation
    protected static int InitEx(Object context, String licence) {
        closeAll();
        ShadowPlayer.closeAll();
        if (context instanceof AssetManager) {
            try (InputStream in = ((AssetManager) context).open(licence)) {
                return 0;
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Implementation
    protected static void Cleanup() {
        closeAll();
    }

    @Implementation
    protected static int NetDetect() {
        return 0;
    }

    @Implementation
    protected static int CreateDevice(String did, String user, String pwd) {
        int handle = nextHandle.getAndIncrement();
        sessions.put(handle, new Session(handle, did, user, pwd));
        return handle;
    }

    @Implementation
    protected static int DeleteDevice(int handle) {
        Session s = sessions.remove(handle);
        if (s == null) {
            return -1;
        }
        drop(s);
        return 0;
    }

    @Implementation
    protected static int SetSDKCallBack(int handle, Object callBack) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        s.callBack = callBack instanceof Device ? (Device) callBack : null;
        return 0;
    }

    @Implementation
    protected static int SetAutoReconnect(int handle, int on, int intervalS) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        s.autoReconnect = on != 0;
        return 0;
    }

    /**
     * 0 for a known online camera with a matching user and password, -23 for a wrong user or
     * password, -6 for an offline or unknown camera; a rebooting camera is waited for until
     * timeOutMs (-3). The status also goes to SDKEventCallBack.
     */
    @Implementation
    protected static int Login(int handle, int timeOutMs) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        long deadline = System.currentTimeMillis() + timeOutMs;
        pause(200);
        CameraStandIn.Cam c = s.cam();
        while (c != null && c.rebooting() && System.currentTimeMillis() < deadline) {
            pause(100);
        }
        int result;
        if (c == null || !c.data.get("online").getAsBoolean()) {
            result = -6;
        } else if (c.rebooting()) {
            result = -3;
        } else if (!c.checkUser(s.user, s.pwd)) {
            result = -23;
        } else {
            result = 0;
            connected(s, c);
        }
        int status = result == 0 ? 1 : result;
        CameraStandIn.later(0, () -> event(s, status));
        return result;
    }

    /**
     * Status 2 is reported before Logout returns, so that it comes before the status of a Login
     * that follows on the same handle (Camera.stopCamera then startCamera).
     */
    @Implementation
    protected static int Logout(int handle) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        drop(s);
        s.lostLink = false;
        event(s, 2);
        return 0;
    }

    /** Answers through ConfigCallBack: JSON, or JPEG bytes for 24597. */
    @Implementation
    protected static int ConfigData(int handle, int cmd, String json) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn) {
            return -1;
        }
        CameraStandIn.Cam c = s.cam();
        CameraStandIn.later(20, () -> {
            byte[] answer = CameraStandIn.answer(s, c, cmd, json);
            Device d = s.callBack;
            if (d != null && s.loggedIn) {
                d.ConfigCallBack(handle, cmd, answer, answer.length);
            }
        });
        return 0;
    }

    @Implementation
    protected static int OpenStream(int handle, int channel) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn) {
            return -1;
        }
        synchronized (s) {
            stop(s.live);
            s.live = new Stream(s, channel);
            s.live.start();
        }
        return 0;
    }

    @Implementation
    protected static int CloseStream(int handle) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        synchronized (s) {
            stop(s.live);
            s.live = null;
        }
        return 0;
    }

    /** Plays the TF card from second startSec of the day last asked for with 0x6110. */
    @Implementation
    protected static int OpenPlayBackByTime(int handle, int startSec) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn) {
            return -1;
        }
        CameraStandIn.Cam c = s.cam();
        long day = s.playbackDay != Long.MIN_VALUE ? s.playbackDay : CameraStandIn.localDay(c, c.clockMillis() / 1000);
        return playBack(s, new Stream(s, day, startSec, s.download ? 10 * CameraStandIn.FPS : -1, -1));
    }

    /** Plays a recording file of 24583 from byte offset. */
    @Implementation
    protected static int OpenPlayBack(int handle, String name, int offset) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn) {
            return -1;
        }
        long[] file = CameraStandIn.file(s.cam(), name);
        if (file == null) {
            return -1;
        }
        long size = CameraStandIn.fileSize((int) (file[2] - file[1]));
        int from = (int) (file[1] + (file[2] - file[1]) * Math.max(0, Math.min(offset, size)) / size);
        return playBack(s, new Stream(s, file[0], from, -1, size - Math.max(0, offset)));
    }

    private static int playBack(Session s, Stream stream) {
        synchronized (s) {
            stop(s.playback);
            s.playback = stream;
            stream.start();
        }
        return 0;
    }

    @Implementation
    protected static int ClosePlayBack(int handle) {
        Session s = sessions.get(handle);
        if (s == null) {
            return -1;
        }
        synchronized (s) {
            stop(s.playback);
            s.playback = null;
        }
        return 0;
    }

    @Implementation
    protected static int OpenSound(int handle, int code) {
        return flag(handle, 0, true);
    }

    @Implementation
    protected static int CloseSound(int handle) {
        return flag(handle, 0, false);
    }

    @Implementation
    protected static int OpenTalk(int handle) {
        return flag(handle, 1, true);
    }

    @Implementation
    protected static int CloseTalk(int handle) {
        return flag(handle, 1, false);
    }

    private static int flag(int handle, int which, boolean on) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn) {
            return -1;
        }
        if (which == 0) {
            s.sound = on;
        } else {
            s.talk = on;
        }
        return 0;
    }

    /** The camera takes the talk audio while talk is open. */
    @Implementation
    protected static int SendTalkData(int handle, byte[] buffer, int size) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn || !s.talk) {
            return -1;
        }
        s.talkBytes += size;
        return size;
    }

    /**
     * Sends localPath to the camera: TransmitFileCallBack with the bytes sent so far, then 0 (or
     * -1 when the file cannot be read). The metadata (filesize, filever...) is kept for 0x60C4.
     */
    @Implementation
    protected static int TransmitFile(int handle, String meta, String localPath) {
        Session s = sessions.get(handle);
        if (s == null || !s.loggedIn) {
            return -1;
        }
        CameraStandIn.Cam c = s.cam();
        File file = new File(localPath == null ? "" : localPath);
        long size = file.length(), step = Math.max(1, (size + 19) / 20);
        int chunks = file.isFile() ? (int) ((size + step - 1) / step) : 0;
        for (int i = 1; i <= chunks + 1; i++) {
            long sent = Math.min(size, i * step);
            boolean done = i > chunks;
            CameraStandIn.later(i * 50L, () -> {
                if (!file.isFile()) {
                    transmitted(s, -1);
                } else if (!done) {
                    transmitted(s, (int) sent);
                } else {
                    synchronized (c) {
                        c.firmware = parse(meta);
                        c.firmwareBytes = size;
                    }
                    transmitted(s, 0);
                }
            });
        }
        return 0;
    }

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void transmitted(Session s, int status) {
        Device d = s.callBack;
        if (d != null && s.loggedIn) {
            d.TransmitFileCallBack(s.handle, status);
        }
    }

    // ---------------- sessions ----------------

    private static void event(Session s, int status) {
        Device d = s.callBack;
        if (d != null && sessions.get(s.handle) == s) {
            d.SDKEventCallBack(s.handle, status);
        }
    }

    private static void connected(Session s, CameraStandIn.Cam c) {
        s.loggedIn = true;
        s.lostLink = false;
        synchronized (s) {
            if (s.alarm != null) {
                s.alarm.cancel(false);
                s.alarm = null;
            }
            if (c.data.has("alarm")) {
                scheduleAlarm(s, c, c.data.getAsJsonObject("alarm").get("afterMs").getAsLong());
            }
        }
    }

    /** Raises the camera's alarm after delayMs while its detection is on, then every alarmcleartime. */
    private static void scheduleAlarm(Session s, CameraStandIn.Cam c, long delayMs) {
        try {
            s.alarm = CameraStandIn.exec().schedule(() -> {
                if (!s.loggedIn || sessions.get(s.handle) != s) {
                    return;
                }
                int type = c.data.getAsJsonObject("alarm").get("type").getAsInt();
                long again;
                boolean armed;
                synchronized (c) {
                    JsonObject g = c.g(24578);
                    armed = type == 2 ? g.get("alarm_motion_armed").getAsInt() == 1
                            : type == 4 ? g.get("alarm_audio").getAsInt() > 0 : g.get("alarm_pirenable").getAsInt() == 1;
                    again = Math.max(10, g.get("alarmcleartime").getAsLong()) * 1000;
                }
                Device d = s.callBack;
                if (armed && d != null) {
                    d.AlarmCallBack(s.handle, -1, "{\"alarmtype\":\"" + type + "\"}");
                }
                synchronized (s) {
                    if (s.loggedIn) {
                        scheduleAlarm(s, c, again);
                    }
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            // the stand-in was reset
        }
    }

    /** Ends a session's link: streams stop, the alarm is cancelled. */
    private static void drop(Session s) {
        s.loggedIn = false;
        s.sound = false;
        s.talk = false;
        synchronized (s) {
            stop(s.live);
            stop(s.playback);
            s.live = null;
            s.playback = null;
            if (s.alarm != null) {
                s.alarm.cancel(false);
                s.alarm = null;
            }
        }
    }

    /** The camera went offline (reboot): its connected sessions get status 2. */
    static void lost(CameraStandIn.Cam c) {
        for (Session s : sessions.values()) {
            if (s.loggedIn && s.cam() == c) {
                drop(s);
                s.lostLink = true;
                event(s, 2);
            }
        }
    }

    /** The camera is back: sessions that lost it and reconnect automatically log in again. */
    static void back(CameraStandIn.Cam c) {
        for (Session s : sessions.values()) {
            if (s.lostLink && s.autoReconnect && !s.loggedIn && s.cam() == c) {
                if (c.checkUser(s.user, s.pwd)) {
                    connected(s, c);
                    event(s, 1);
                } else {
                    s.lostLink = false;
                    event(s, -23);
                }
            }
        }
    }

    /** Forgets every handle and stops their threads (reset and Cleanup). */
    static void closeAll() {
        List<Session> all = new ArrayList<>(sessions.values());
        sessions.clear();
        for (Session s : all) {
            drop(s);
        }
        for (Session s : all) {
            join(s.live);
            join(s.playback);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void stop(Stream stream) {
        if (stream != null) {
            stream.running = false;
        }
    }

    private static void join(Stream stream) {
        if (stream != null && stream != Thread.currentThread()) {
            try {
                stream.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---------------- streams ----------------

    /** The 32-byte frame header CameraManager reads (native byte order) and the payload. */
    static byte[] frame(int type, long millis, int seq, byte[] payload, int percent) {
        ByteBuffer b = ByteBuffer.allocate(32 + payload.length).order(ByteOrder.nativeOrder());
        b.putInt(0);
        b.put((byte) type);
        b.put((byte) CameraStandIn.FPS);
        b.putShort((short) (millis % 1000));
        b.putInt((int) (millis / 1000));
        b.putInt(seq);
        b.putInt(payload.length);
        b.put((byte) 0).put((byte) 0).put((byte) percent).put((byte) CameraStandIn.FPS);
        b.position(32);
        b.put(payload);
        return b.array();
    }

    /** Quiet 8 kHz 16-bit mono sound for one frame time: the camera's microphone. */
    static byte[] sound(int seq) {
        int samples = 8000 / CameraStandIn.FPS;
        ByteBuffer b = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (600 * Math.sin(2 * Math.PI * 300 * (seq * samples + i) / 8000.0)));
        }
        return b.array();
    }

    /**
     * A stream thread: live frames (RealDataCallBack) until CloseStream, or TF-card frames
     * (PlayBackCallBack) through a day's spans from a start second; a download (frames > 0) sends
     * that many frames quickly with the percent rising to 99, a file (bytes > 0) ends after them.
     */
    static final class Stream extends Thread {
        private final Session s;
        private final boolean live;
        private final int channel, frames;
        private final long day, bytes;
        private int second;
        volatile boolean running = true;

        Stream(Session s, int channel) {
            super("camera-live-" + s.handle);
            this.s = s;
            this.live = true;
            this.channel = channel;
            this.day = 0;
            this.frames = -1;
            this.bytes = -1;
            setDaemon(true);
        }

        Stream(Session s, long day, int second, int frames, long bytes) {
            super("camera-playback-" + s.handle);
            this.s = s;
            this.live = false;
            this.channel = 1;
            this.day = day;
            this.second = second;
            this.frames = frames;
            this.bytes = bytes;
            setDaemon(true);
        }

        @Override
        public void run() {
            CameraStandIn.Cam c = s.cam();
            long start = System.currentTimeMillis(), sent = 0;
            int period = frames > 0 ? 10 : 1000 / CameraStandIn.FPS;
            List<int[]> spans = live ? null : CameraStandIn.spans(c, day);
            int span = 0;
            for (int seq = 0; running && s.loggedIn; seq++) {
                byte[] picture = CameraStandIn.picture(c, channel == 0 ? 640 : 320, channel == 0 ? 360 : 180);
                int type = seq % CameraStandIn.FPS == 0 ? 0 : 1;
                Device d = s.callBack;
                if (live) {
                    long now = c.clockMillis();
                    byte[] f = frame(type, now, seq, picture, 0);
                    if (d != null) {
                        d.RealDataCallBack(s.handle, type, f, f.length);
                        if (s.sound) {
                            byte[] a = frame(6, now, seq, sound(seq), 0);
                            d.RealDataCallBack(s.handle, 6, a, a.length);
                        }
                    }
                } else {
                    int at = second + seq / CameraStandIn.FPS;
                    while (span < spans.size() && at >= spans.get(span)[1]) {
                        span++;
                    }
                    if (span == spans.size()) {
                        break;
                    }
                    if (at < spans.get(span)[0]) {
                        second += spans.get(span)[0] - at;
                        at = spans.get(span)[0];
                    }
                    int[] sp = spans.get(span);
                    int percent = frames > 0 ? (seq + 1 >= frames ? 99 : seq * 100 / frames)
                            : bytes > 0 ? (int) Math.min(99, sent * 100 / bytes) : (at - sp[0]) * 100 / (sp[1] - sp[0]);
                    long millis = (day * 86400 + at + c.tz()) * 1000 + seq % CameraStandIn.FPS * 1000 / CameraStandIn.FPS;
                    byte[] f = frame(type, millis, seq, picture, percent);
                    sent += f.length;
                    if (d != null) {
                        d.PlayBackCallBack(s.handle, type, f, f.length);
                    }
                    if ((frames > 0 && seq + 1 >= frames) || (bytes > 0 && sent >= bytes)) {
                        break;
                    }
                }
                long wait = start + (seq + 1L) * period - System.currentTimeMillis();
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }
}
