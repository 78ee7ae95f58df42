/*
 * Builds a form POST from the caller's map plus the stored accessToken and sends it asynchronously
 * on the shared client. It reads the answer's code before choosing a callback. Requests run on
 * OkHttp's threads, and every outcome is handed back through one main-looper Handler, so callbacks
 * may touch views. UpdateAPK also uses serverUrl and the client, so downloads follow the same
 * redirection.
 */
package com.example.cjn.atwlsh.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;

import com.example.cjn.atwlsh.App;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts forms to the server. Every answer is JSON {"code","msg","data"}: SUCCESS_CODE goes to
 * onResponse, any other code to Errordata, a failed call to onFailure, all on the main thread.
 * The system property atwlsh.server (e.g. http://127.0.0.1:8080) sends every request to that
 * base with the URL's own path.
 */
public class OkhttpUtil {

    /**
     * Compared with the answer's code as text. A missing code is null and counts as an error
     * answer.
     */
    public static final String SUCCESS_CODE = "0000";
    /**
     * One client for the whole app, so connections and threads are pooled. UpdateAPK downloads
     * through it too.
     */
    public static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** The URL as sent: on the atwlsh.server base when that is set. */
    public static String serverUrl(String url) {
        String server = System.getProperty("atwlsh.server");
        if (server == null || server.equals("")) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        return server + httpUrl.encodedPath() + (httpUrl.encodedQuery() == null ? "" : "?" + httpUrl.encodedQuery());
    }

    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil.CallBackString callBack) {
        FormBody.Builder form = new FormBody.Builder();
        // raw maps of the callers may hold other values than Strings
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) paramsMap).entrySet()) {
            // String.valueOf turns a null key or value into the text null instead of failing.
            form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        // Appended after the caller's entries, so a caller that also passes accessToken sends that
        // name twice. With no stored token the field is sent empty.
        form.add("accessToken", App.settings.getString("accessToken", ""));
        Request request = new Request.Builder().url(serverUrl(url)).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Posting to the main looper keeps the callbacks off OkHttp's worker thread.
                handler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A non-2xx status becomes an exception, so it reaches onFailure and not
                    // Errordata. Only 2xx bodies are parsed for a code.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body can be read only once, so the same string is both parsed and passed
                    // on.
                    final String body = response.body().string();
                    // Parsed off the main thread. A body that is not JSON throws here and also
                    // ends in onFailure.
                    ErrorBean bean = new Gson().fromJson(body, ErrorBean.class);
                    handler.post(() -> {
                        if (SUCCESS_CODE.equals(bean.getCode())) {
                            callBack.onResponse(body);
                        } else {
                            callBack.Errordata(body);
                        }
                    });
                } catch (Exception e) {
                    handler.post(() -> callBack.onFailure(call, e));
                } finally {
                    // Closed on every path, failures included, to release the connection.
                    response.close();
                }
            }
        });
    }
}
