// Stands in for BaseOkHttp (com.kongzue.baseokhttp): GET with the parameters as a query string, POST
// with them as a form body, sent by okhttp3; the answer reaches the listener on the main thread.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.BaseOkHttp;
import com.kongzue.baseokhttp.util.Parameter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {

    private static final String TAG = "BaseOkHttp";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The context argument goes unused in this stub, and so does it in POST; the answer reaches
     * the listener by a Handler on the main looper whatever context is passed.
     */
    public static void GET(Context context, String url, Parameter parameter, ResponseListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            answer(url, null, new IllegalArgumentException("bad URL: " + url), listener);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : parameter.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(builder.build()).build(), listener);
    }

    public static void POST(Context context, String url, Parameter parameter, ResponseListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : parameter.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            answer(url, null, new IllegalArgumentException("bad URL: " + url), listener);
            return;
        }
        send(new Request.Builder().url(httpUrl).post(body.build()).build(), listener);
    }

    private static void send(Request request, ResponseListener listener) {
        if (BaseOkHttp.DEBUGMODE) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(BaseOkHttp.TIME_OUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(BaseOkHttp.TIME_OUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(BaseOkHttp.TIME_OUT_DURATION, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(request.url().toString(), null, e, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        answer(request.url().toString(), r.body().string(), null, listener);
                    } else {
                        answer(request.url().toString(), null, new IOException("HTTP " + r.code()), listener);
                    }
                } catch (IOException e) {
                    answer(request.url().toString(), null, e, listener);
                }
            }
        });
    }

    private static void answer(String url, String body, Exception error, ResponseListener listener) {
        if (BaseOkHttp.DEBUGMODE) {
            Log.d(TAG, url + " -> " + (error == null ? body : error.toString()));
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(body, error));
        }
    }
}
