// Starts the stand-ins for the two servers the app can't reach here, the cloud storage service
// (CloudServer) and the firmware update server (UpdateServer), on 127.0.0.1, and points the app's
// address settings (CloudStorageUtils' addresses, UpdateSystemActivity's) at them.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import activity.UpdateSystemActivity;
import utils.CloudStorageUtils;

public class Servers {
    public static CloudServer cloud;
    public static UpdateServer update;

    /**
     * Starts both servers on free ports and returns {cloud port, update port}. The firmware files
     * the update server holds are those of the "firmware" folder on the class path (stubs/data).
     */
    public static int[] start() throws Exception {
        cloud = new CloudServer();
        URL dir = Servers.class.getResource("/firmware");
        update = new UpdateServer(dir == null ? null : new File(dir.toURI()));
        String host = "127.0.0.1:" + cloud.port();
        CloudStorageUtils.CLOUD_API_ABROAD_ADDRESS = CloudStorageUtils.CLOUD_API_CHINA_ADDRESS = "http://" + host;
        CloudStorageUtils.CLOUD_API_ABROAD_ADDRESS_TEST = CloudStorageUtils.CLOUD_API_CHINA_ADDRESS_TEST = "http://" + host;
        CloudStorageUtils.CLOUD_DEVICE_ABROAD_ADDRESS = CloudStorageUtils.CLOUD_DEVICE_CHINA_ADDRESS = host;
        CloudStorageUtils.CLOUD_DEVICE_ABROAD_ADDRESS_TEST = CloudStorageUtils.CLOUD_DEVICE_CHINA_ADDRESS_TEST = host;
        CloudStorageUtils.CLOUD_ABROAD_ADDRESS = CloudStorageUtils.CLOUD_CHINA_ADDRESS = host + "/";
        CloudStorageUtils.CLOUD_ABROAD_ADDRESS_TEST = CloudStorageUtils.CLOUD_CHINA_ADDRESS_TEST = host + "/";
        UpdateSystemActivity.UPDATE_ADDRESS = UpdateSystemActivity.DOWNLOAD_ADDRESS = "http://127.0.0.1:" + update.port();
        System.out.println("[servers] cloud http://" + host + ", update http://127.0.0.1:" + update.port());
        return new int[] {cloud.port(), update.port()};
    }

    public static void stop() {
        cloud.stop();
        update.stop();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
