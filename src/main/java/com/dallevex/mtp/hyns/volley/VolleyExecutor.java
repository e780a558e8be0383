package com.dallevex.mtp.hyns.volley;

import callback.ExecuteCallback;

import com.dallevex.mtp.data.exception.DataException;

import java.io.IOException;

import monitor.base.AbstractTracker;

import network.BaseRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import transport.HttpTask;
import transport.Task;

/**
 * Runs HTTP functions (network.BaseRequest: the feedback requests) with OkHttp: GET for method 0,
 * else POST of the function's body with its content type; a 2xx answer's body goes to the callback,
 * anything else is an error.
 */
public final class VolleyExecutor extends AbstractTracker {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Runs the functions that name an http(s) url. */
    @Override
    public boolean canHandle(HttpTask task) {
        String url = task == null ? null : task.getUrl();
        return task instanceof BaseRequest && url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    @Override
    public void execute(Task task, final ExecuteCallback callback) {
        BaseRequest<?> function = (BaseRequest<?>) task;
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(function.getUrl());
        } catch (RuntimeException e) {
            callback.onError(new DataException("bad url " + function.getUrl(), e), this);
            return;
        }
        if (function.getMethod() == 0) {
            builder.get();
        } else {
            byte[] body = function.encodeBody();
            String contentType = function.getBodyContentType();
            MediaType mediaType = contentType == null ? null : MediaType.parse(contentType.trim());
            builder.post(RequestBody.create(body == null ? new byte[0] : body, mediaType));
            // OkHttp does not parse every form the functions give (a multipart boundary with '='),
            // so such a type goes out as the header itself.
            if (mediaType == null && contentType != null) {
                builder.header("Content-Type", contentType.trim());
            }
        }
        OkHttpClient client = function.getTimeout() > 0
                ? CLIENT.newBuilder().callTimeout(function.getTimeout(), java.util.concurrent.TimeUnit.MILLISECONDS).build() : CLIENT;
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(new DataException(e.toString(), e), VolleyExecutor.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    byte[] data = body == null ? new byte[0] : body.bytes();
                    if (response.isSuccessful()) {
                        callback.onResponse(data, VolleyExecutor.this);
                    } else {
                        callback.onError(new DataException("HTTP status " + response.code()), VolleyExecutor.this);
                    }
                } catch (IOException e) {
                    callback.onError(new DataException(e.toString(), e), VolleyExecutor.this);
                } finally {
                    response.close();
                }
            }
        });
    }
}
