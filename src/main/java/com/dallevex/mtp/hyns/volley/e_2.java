package com.dallevex.mtp.hyns.volley;

import com.dallevex.mtp.hyns.NSCommand;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NetRequest;
import com.dallevex.mtp.hyns.ResponseListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import errors.NetException;
import errors.RequestFailedException;

import netrequest.HttpResponse;

import network.BoosterConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import pipeline.Packet;

import transport.ConsumerListener;

/**
 * The NS transporter over HTTP (HttpUrlProtocol's): sends an NS call's request (its base url and
 * path, method and body) with OkHttp and hands the raw answer (status, body, headers) to the
 * listener as an HttpResponse; a transport failure or a status outside 2xx is an error. accepts
 * cancels a call still in flight, as the long-link transporter does.
 */
public final class e_2 extends NSCommand {
    private static final MediaType BODY_TYPE = MediaType.get("application/octet-stream");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The calls in flight, by the request they send. */
    public final ConcurrentHashMap<Packet, Call> pendingCalls = new ConcurrentHashMap<>();

    /** The HTTP transporter keeps no per-request monitor (the long link's request stats are MtpMarsTransporter's). */
    @Override
    public ResponseListener createRequest() {
        return null;
    }

    @Override
    public void transport(pipeline.Request request, final ConsumerListener listener) {
        if (!(request instanceof NSFunction)) {
            listener.onError(new NetException("not an NS call: " + request, null), this);
            return;
        }
        final NSFunction function = (NSFunction) request;
        final Call call;
        try {
            NetRequest netRequest = function.getNetRequest();
            String url = netRequest.host == null ? null
                    : netRequest.path == null ? netRequest.host : netRequest.host + netRequest.path;
            if (url == null) {
                throw new IllegalArgumentException("the request names no url");
            }
            Request.Builder builder = new Request.Builder().url(url);
            if ("GET".equals(netRequest.method)) {
                builder.get();
            } else {
                byte[] body = function.getBody();
                builder.post(RequestBody.create(body == null ? new byte[0] : body, BODY_TYPE));
            }
            OkHttpClient client = CLIENT.newBuilder()
                    .callTimeout(function.settings.timeoutMs, TimeUnit.MILLISECONDS)
                    .build();
            call = client.newCall(builder.build());
        } catch (RuntimeException e) {
            listener.onError(new NetException(e), this);
            return;
        }
        pendingCalls.put(request, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                pendingCalls.remove(function);
                if (failed.isCanceled()) {
                    listener.onCancelled();
                } else {
                    listener.onError(new NetException(e), e_2.this);
                }
            }

            @Override
            public void onResponse(Call answered, Response response) {
                pendingCalls.remove(function);
                try {
                    ResponseBody responseBody = response.body();
                    byte[] data = responseBody == null ? new byte[0] : responseBody.bytes();
                    if (!response.isSuccessful()) {
                        listener.onError(new RequestFailedException("HTTP status " + response.code(), null), e_2.this);
                        return;
                    }
                    Map<String, String> headers = new HashMap<>();
                    for (Map.Entry<String, List<String>> header : response.headers().toMultimap().entrySet()) {
                        headers.put(header.getKey(), String.join(",", header.getValue()));
                    }
                    listener.onResult(new HttpResponse(new BoosterConfig(response.code(), data, headers)), e_2.this);
                } catch (IOException e) {
                    listener.onError(new NetException(e), e_2.this);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Cancels the call of request if it is still in flight; true when one was. */
    @Override
    public boolean accepts(Packet request) {
        Call call = pendingCalls.remove(request);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }
}
