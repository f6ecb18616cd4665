/*
 * Keeps every player in a static map from handle to State, with handles counted up from 1 and
 * never reused, so every native but create first looks up its handle and does nothing, or returns
 * false, when that player was deleted or never made. Start clears the decoded flag, so the first
 * video frame pushed after each start fires the decode callback once more; play mode, render view
 * and size are only stored. Record and capture changes lock on the State, so pushRecord,
 * stopRecord and delete do not close the stream under one another. Delete and closeAll cancel
 * capture and close any recording.
 */
package stubs.camera;

import com.calvito.Player;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the native video player behind com.calvito.Player (library Player): a handle per
 * player; the first video frame pushed after start is "decoded" and reported as OnError(0)
 * through the Player's Java callback; snapshot writes the last decoded frame (a JPEG from the
 * camera stand-in); startRecord/pushRecord/stopRecord write the pushed video frames to a file;
 * capture sends microphone audio (8 kHz 16-bit mono) to AudioStream while on.
 */
@Implements(value = Player.class, isInAndroidSdk = false)
public class ShadowPlayer {

    static final class State {
        final Player owner;
        final int videoType;
        volatile boolean started, decoded;
        volatile int playMode;
        volatile byte[] lastFrame;
        volatile Object renderView;
        volatile int width, height;
        OutputStream record;
        ScheduledFuture<?> capture;

        State(Player owner, int videoType) {
            this.owner = owner;
            this.videoType = videoType;
        }
    }

    private static final Map<Long, State> players = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long nativeCreatePlayer(Object observer, int vtype) {
        long handle = nextHandle.getAndIncrement();
        players.put(handle, new State((Player) observer, vtype));
        return handle;
    }

    @Implementation
    protected void nativeDeletePlayer(long handle) {
        State p = players.remove(handle);
        if (p != null) {
            close(p);
        }
    }

    @Implementation
    protected boolean nativePlayerStart(long handle) {
        State p = players.get(handle);
        if (p == null) {
            return false;
        }
        p.decoded = false;
        p.started = true;
        return true;
    }

    @Implementation
    protected void nativePlayerStop(long handle) {
        State p = players.get(handle);
        if (p != null) {
            p.started = false;
        }
    }

    @Implementation
    protected void nativePlayerSetPlayMode(long handle, int playMode) {
        State p = players.get(handle);
        if (p != null) {
            p.playMode = playMode;
        }
    }

    @Implementation
    protected boolean nativePlayerStartCaptureAudio(long handle) {
        State p = players.get(handle);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            if (p.capture == null) {
                long[] sample = {0};
                p.capture = CameraStandIn.exec().scheduleAtFixedRate(() -> {
                    ByteBuffer b = ByteBuffer.allocate(640).order(ByteOrder.LITTLE_ENDIAN);
                    for (int i = 0; i < 320; i++, sample[0]++) {
                        b.putShort((short) (900 * Math.sin(2 * Math.PI * 440 * sample[0] / 8000.0)));
                    }
                    p.owner.AudioStream(b.array(), 640);
                }, 40, 40, TimeUnit.MILLISECONDS);
            }
        }
        return true;
    }

    @Implementation
    protected void nativePlayerStopCaptureAudio(long handle) {
        State p = players.get(handle);
        if (p != null) {
            synchronized (p) {
                if (p.capture != null) {
                    p.capture.cancel(false);
                    p.capture = null;
                }
            }
        }
    }

    @Implementation
    protected boolean nativePlayerStartRecord(long handle, String path) {
        State p = players.get(handle);
        if (p == null) {
            return false;
        }
        synchronized (p) {
            closeRecord(p);
            try {
                p.record = new FileOutputStream(path);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    @Implementation
    protected void nativePlayerStopRecord(long handle) {
        State p = players.get(handle);
        if (p != null) {
            synchronized (p) {
                closeRecord(p);
            }
        }
    }

    /** Writes the last decoded frame; nothing when no frame was decoded yet. */
    @Implementation
    protected void nativePlayerSnapshot(long handle, String file) {
        State p = players.get(handle);
        byte[] frame = p == null ? null : p.lastFrame;
        if (frame != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(frame);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Implementation
    protected void nativePlayerPushPlay(long handle, int streamType, long timestamp, byte[] data, int size, boolean reset) {
        State p = players.get(handle);
        if (p == null || !p.started || streamType != Player.StreamType.StreamType_Video.ordinal()) {
            return;
        }
        byte[] frame = new byte[Math.min(size, data.length)];
        System.arraycopy(data, 0, frame, 0, frame.length);
        p.lastFrame = frame;
        if (!p.decoded) {
            p.decoded = true;
            CameraStandIn.later(0, () -> p.owner.OnError(Player.PlayerError.PlayerError_DecodeSuccess.ordinal()));
        }
    }

    @Implementation
    protected void nativePlayerPushRecord(long handle, int streamType, long timestamp, byte[] data, int size, boolean reset) {
        State p = players.get(handle);
        if (p == null || streamType != Player.StreamType.StreamType_Video.ordinal()) {
            return;
        }
        synchronized (p) {
            if (p.record != null) {
                try {
                    p.record.write(data, 0, Math.min(size, data.length));
                } catch (IOException e) {
                    closeRecord(p);
                }
            }
        }
    }

    /** HGLSurfaceView's natives: the surface and size the player draws on. */
    static void renderView(long handle, Object view, int width, int height) {
        State p = players.get(handle);
        if (p != null) {
            if (view != null) {
                p.renderView = view;
            }
            if (width > 0) {
                p.width = width;
                p.height = height;
            }
        }
    }

    private static void closeRecord(State p) {
        if (p.record != null) {
            try {
                p.record.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            p.record = null;
        }
    }

    private static void close(State p) {
        p.started = false;
        synchronized (p) {
            if (p.capture != null) {
                p.capture.cancel(false);
                p.capture = null;
            }
            closeRecord(p);
        }
    }

    /** The players created and not yet deleted (disposed). */
    public static int count() {
        return players.size();
    }

    /** Forgets every player, stopping capture and closing recordings (reset). */
    static void closeAll() {
        List<State> all = new ArrayList<>(players.values());
        players.clear();
        for (State p : all) {
            close(p);
        }
    }
}
