package com.zendenia.libs;

import camera.LanSearch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the camera SDK's native LAN search: the cameras on the LAN are the stand-in
 * cameras of cameras.json (on the class path, shared with the SDK stand-in) marked online and
 * "lan". Each search answers from a thread of its own, once per camera, {"id","name","type"}.
 */
public class Search {
    private static LanSearch receiver;
    private static boolean ready;

    public static synchronized void InitSearchEnv() {
        ready = true;
    }

    public static synchronized void CleanupSearchEnv() {
        ready = false;
    }

    public static synchronized void SetSearchDeviceCallBack(LanSearch callBack) {
        receiver = callBack;
    }

    public static void SearchDevice() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = Search.class.getResourceAsStream("/cameras.json")) {
                    JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (JsonElement e : data.getAsJsonArray("cameras")) {
                        JsonObject cam = e.getAsJsonObject();
                        if (!cam.get("online").getAsBoolean() || !cam.get("lan").getAsBoolean()) {
                            continue;
                        }
                        JsonObject found = new JsonObject();
                        found.addProperty("id", cam.get("id").getAsString());
                        found.addProperty("name", cam.get("name").getAsString());
                        found.addProperty("type", cam.get("type").getAsInt());
                        LanSearch to;
                        synchronized (Search.class) {
                            to = ready ? receiver : null;
                        }
                        if (to != null) {
                            to.SearchCallBack(found.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "LanSearch").start();
    }
}
