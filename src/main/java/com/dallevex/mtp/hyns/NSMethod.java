package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.gson.GsonHolder;

import errors.ErrorInfo;

import pipeline.Response;

import transport.BaseTransporter;
import transport.ConsumerListener;

/**
 * A service method that a protocol builds from its own request (buildRequest, with the body from
 * getPostBody at send time) and whose answer it parses itself (parseResponse): the Unipacket/WUP
 * and HttpUrl protocols' methods. A call of it goes out over the function's transporter (the long
 * link or HTTP); executeCall waits for the answer, within the call's timeout.
 */
public abstract class NSMethod extends ServiceMethod {

    public NSMethod(Class<?> destInterface, Object thisStubObj, Method selectorMethod, Object[] args) {
        super(destInterface, thisStubObj, selectorMethod, args);
    }

    /** The request this method sends. */
    public abstract NSRequest buildRequest();

    /** The body sent with the request (bytes, text, or an object sent as JSON); null for none. */
    public abstract Object getPostBody();

    /** The call's result read from the transporter's answer. */
    public abstract NSResponse parseResponse(LaunchMetricConfig launchMetricConfig, NSFunction nsFunction) throws NSException;

    /** The request this method makes. */
    @Override
    public Object invoke() {
        return buildRequest();
    }

    /** The request as the transporters read it: base url as host, path (the cgi), method, body. */
    @Override
    public NetRequest createRequest() {
        final NSRequest request = buildRequest();
        RequestBuilder builder = NetRequest.newBuilder();
        builder.host = request.baseUrl;
        builder.path = request.path;
        builder.method = request.method == NSRequest.METHOD_GET ? "GET" : "POST";
        if (request.bodyListener != null) {
            builder.bodyProvider = new BodyProvider() {
                @Override
                public byte[] getBytes2() {
                    return toBytes(request.bodyListener.getBody());
                }
            };
        }
        return builder.build();
    }

    /** A body as bytes: bytes as they are, text as UTF-8, anything else as JSON. */
    public static byte[] toBytes(Object body) {
        if (body == null || body instanceof byte[]) {
            return (byte[]) body;
        }
        String text = body instanceof String ? (String) body : GsonHolder.gson.toJson(body);
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Sends nsFunction over its transporter and parses the answer. A transport error, a
     * cancellation or no answer within the call's timeout ends as an NSException.
     */
    @Override
    public NSResponse executeCall(ProducerContext producerContext, NSFunction nsFunction) throws NSException {
        BaseTransporter transporter = nsFunction.transporter != null ? nsFunction.transporter : nsFunction.linkSession;
        if (transporter == null) {
            throw new NSException(new DataException("no transporter for " + method.getName()));
        }
        final CountDownLatch latch = new CountDownLatch(1);
        final Object[] outcome = new Object[1];
        transporter.transport(nsFunction, new ConsumerListener() {
            @Override
            public void onCancelled() {
                outcome[0] = new DataException("cancelled");
                latch.countDown();
            }

            @Override
            public void onError(ErrorInfo errorInfo, BaseTransporter way) {
                outcome[0] = errorInfo;
                latch.countDown();
            }

            @Override
            public void onProducerEvent(int event) {
            }

            @Override
            public void onResult(Response response, BaseTransporter way) {
                outcome[0] = response;
                latch.countDown();
            }
        });
        try {
            if (!latch.await(nsFunction.settings.timeoutMs, TimeUnit.MILLISECONDS)) {
                transporter.accepts(nsFunction);
                throw new NSException(new DataException("timeout after " + nsFunction.settings.timeoutMs + " ms"));
            }
        } catch (InterruptedException e) {
            transporter.accepts(nsFunction);
            Thread.currentThread().interrupt();
            throw new NSException(e);
        }
        if (outcome[0] instanceof Response) {
            return parseResponse(LaunchMetricConfig.of((Response) outcome[0]), nsFunction);
        }
        Throwable error = (Throwable) outcome[0];
        throw error instanceof NSException ? (NSException) error : new NSException(error.getMessage(), error);
    }
}
