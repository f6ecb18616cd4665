// Stands in for the firmware update server of activity.UpdateSystemActivity: the update check
// (POST /zendenia/updaters/firmware) and the firmware download (GET /zendenia/<path>). It holds
// the firmware files of a folder, named <devType>_<fileType>_<fileVer>.bin, and offers the newest
// one of a camera's type when it is newer than the camera's version.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {
    private final HttpServer http;
    // "firmware/<file name>" (the path the check answers) -> file content
    private final Map<String, byte[]> files = new HashMap<>();

    public UpdateServer(File folder) throws IOException {
        File[] list = folder == null ? null : folder.listFiles();
        for (File f : list == null ? new File[0] : list) {
            if (f.getName().split("_").length == 3) {
                files.put("firmware/" + f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/zendenia/updaters/firmware", this::check);
        http.createContext("/zendenia/", this::download);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void check(HttpExchange ex) throws IOException {
        JsonObject req;
        try {
            req = JsonParser.parseString(Servers.read(ex)).getAsJsonObject();
        } catch (RuntimeException e) {
            Servers.send(ex, 400, "text/plain", new byte[0]);
            return;
        }
        String devType = req.has("devType") ? req.get("devType").getAsString() : "";
        String fileType = req.has("fileType") ? req.get("fileType").getAsString() : "";
        String newest = req.has("fileVer") ? req.get("fileVer").getAsString() : "";
        String path = null;
        for (String p : files.keySet()) {
            String[] part = p.substring("firmware/".length(), p.length() - ".bin".length()).split("_");
            if (part[0].equals(devType) && part[1].equals(fileType) && compare(part[2], newest) > 0) {
                newest = part[2];
                path = p;
            }
        }
        JsonObject reply = new JsonObject();
        // code 0: the camera's firmware is the newest held for its type
        reply.addProperty("code", path == null ? 0 : 1);
        if (path != null) {
            JsonObject data = new JsonObject();
            data.addProperty("fileVer", newest);
            data.addProperty("path", path);
            data.addProperty("fileType", Integer.parseInt(fileType));
            data.addProperty("forceFlag", 0);
            reply.add("data", data);
        }
        Servers.send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange ex) throws IOException {
        byte[] file = files.get(ex.getRequestURI().getPath().substring("/zendenia/".length()));
        if (file == null) {
            Servers.send(ex, 404, "text/plain", new byte[0]);
        } else {
            Servers.send(ex, 200, "application/octet-stream", file);
        }
    }

    /** Compares dotted versions number by number; letters (e.g. a trailing build letter) are ignored. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("[.]");
        String[] y = b.replaceAll("[^0-9.]", "").split("[.]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long n = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (m != n) {
                return Long.compare(m, n);
            }
        }
        return 0;
    }
}
