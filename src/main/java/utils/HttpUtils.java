/*
 * Sends GET and JSON POST requests and file downloads asynchronously through one shared okhttp
 * client. Each public method builds a Request and hands it to call together with a BodyReader.
 * call enqueues it, turns unsuccessful statuses and I/O errors into onFailure, and otherwise lets
 * the reader consume the body on okhttp's thread. The reader returns a Runnable, and answer posts
 * it to the main thread through the shared Handler, dropping it if the asking Activity has been
 * destroyed by then.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import listener.HttpListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP requests on okhttp. Every answer reaches the listener on the main thread, unless the
 * activity that asked is gone by then.
 */
public class HttpUtils {

    private static HttpUtils instance;
    /**
     * One client for all requests, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every listener call runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * GET with params (may be null) as the query.
     */
    public void getAsync(String tag, String url, Map<String, String> params, Activity context, HttpListener listener) {
        // HttpUrl.get throws IllegalArgumentException for a URL it can't parse, before anything is
        // sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter encodes each key and value, so values with spaces or & arrive
                // intact.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        request(tag, new Request.Builder().url(builder.build()).build(), context, listener);
    }

    /**
     * POST of a JSON body.
     */
    public void postAsync(String tag, String url, String json, Context context, HttpListener listener) {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        request(tag, new Request.Builder().url(url).post(body).build(), context, listener);
    }

    private void request(String tag, Request request, Context context, HttpListener listener) {
        // The body is read into a String here, on okhttp's thread, because call closes it before
        // the listener runs.
        call(tag, request, context, listener, body -> {
            String text = body.string();
            return () -> listener.onSuccess(tag, text);
        });
    }

    /**
     * Saves url to the camera's folder (CommonUtils.getSavePath) as fileName, telling the percent
     * as it grows, then downloadSuccess with the file's path; onFailure drops the part saved.
     */
    public void downloadProgress(String tag, String did, String url, String fileName, Context context, HttpListener listener) {
        File file = new File(CommonUtils.getSavePath(context, did), fileName);
        call(tag, new Request.Builder().url(url).build(), context, listener, body -> {
            long total = body.contentLength();
            long done = 0;
            // Starts at -1 so the first chunk always reports, even at 0 percent.
            int percent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With a known length of 20000 bytes and full 8192-byte reads this gives 40,
                    // 81, then 100; an unknown length (-1) gives 0 throughout, so only one
                    // progress call is made.
                    int now = total > 0 ? (int) (done * 100 / total) : 0;
                    // Reports only when the whole percent changes, not on every chunk.
                    if (now != percent) {
                        percent = now;
                        answer(context, () -> listener.downloadProgress(tag, now));
                    }
                }
            } catch (IOException e) {
                // Drops the partly written file; rethrowing is what sends the error on to call's
                // onFailure.
                file.delete();
                throw e;
            }
            return () -> listener.downloadSuccess(tag, file.getAbsolutePath());
        });
    }

    /** Reads the body of a successful answer; returns what the listener is told. */
    private interface BodyReader {
        /**
         * Runs on okhttp's thread while the body is open; the returned Runnable runs later on the
         * main thread after the body is closed, so it may only use values already read.
         */
        Runnable read(ResponseBody body) throws IOException;
    }

    /** Any failure, an unsuccessful status included, reaches the listener as onFailure(tag). */
    private void call(String tag, Request request, Context context, HttpListener listener, BodyReader reader) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogcatUtils.d(tag + " " + e);
                answer(context, () -> listener.onFailure(tag));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // An unsuccessful status becomes an IOException so it takes the same path as a
                    // network error, and the reader never sees that body.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    answer(context, reader.read(body));
                } catch (IOException e) {
                    // Reuses the failure callback so logging and the onFailure answer happen in
                    // one place.
                    onFailure(call, e);
                }
            }
        });
    }

    private void answer(Context context, Runnable runnable) {
        handler.post(() -> {
            // Checked when the post runs, not when the request was made; a Context that isn't an
            // Activity always gets the answer.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }
            runnable.run();
        });
    }
}
