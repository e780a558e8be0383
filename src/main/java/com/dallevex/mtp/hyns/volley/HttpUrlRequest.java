/*
 * Turns one reflected API call into a network request, and its reply into a typed body.
 * buildRequest picks the GET or POST URL from httpMethod, and parseResponse reads the reply bytes
 * as JSON into responseType, then fills absent fields with default instances. httpMethod starts at
 * 0, so the GET URL is used unless another value is assigned first.
 */
package com.dallevex.mtp.hyns.volley;

import com.dallevex.mtp.hyns.LaunchMetricConfig;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSRequest;
import com.dallevex.mtp.hyns.NSRequestBuilder;
import com.dallevex.mtp.hyns.NSResponse;

import java.lang.reflect.Method;

import defaults.DefaultInstances;
import defaults.FillObjectsException;

import foundation.LogHolder;
import app.gson.GsonHolder;

import network.BoosterConfig;

public final class HttpUrlRequest extends NSMethod {
    public int httpMethod;
    public Class responseType;

    /**
     * create urlRequest by operation
     * @param destInterface 最终发起网络请求的接口
     * @param thisStubObj 发起网络请求的实例化对象
     * @param selectorMethod 最终执行的方法
     * @param args 所有参数
     */
    public HttpUrlRequest(Class<?> destInterface, Object thisStubObj, Method selectorMethod, Object[] args) {
        super(destInterface, thisStubObj, selectorMethod, args);
    }

    @Override
    public NSRequest buildRequest() {
        // Only 0 selects the GET URL; any other value, such as 1, selects the POST URL.
        String url = httpMethod == 0 ? HttpUrlProtocol.getGetUrl() : HttpUrlProtocol.getPostUrl();
        NSRequestBuilder builder = NSRequest.newBuilder();
        builder.baseUrl = url;
        builder.path = null;
        builder.method = httpMethod;
        // The body is fetched lazily through getPostBody, which gives null here, so no body is
        // attached.
        builder.bodyListener = this::getPostBody;
        return builder.build();
    }

    @Override
    public Object getPostBody() {
        return null;
    }

    @Override
    public NSResponse parseResponse(LaunchMetricConfig launchMetricConfig, NSFunction nsFunction) {
        Object mBody;
        // The payload bytes are turned into text with the platform default charset before JSON
        // parsing.
        String response = new String(((BoosterConfig) launchMetricConfig.payload).data);
        try {
            Class target = responseType;
            DefaultInstances defaultInstances = DefaultInstances.of(target,
                    GsonHolder.gson.fromJson(response, target)
            );
            // fields missing in the JSON are filled with default instances
            Object value = defaultInstances.value;
            Class type = defaultInstances.type;
            // Throwing here lands in the catch below, so a missing type yields a null body rather
            // than an escaped exception.
            if (type == null) {
                throw new FillObjectsException("type is null when fill objects");
            }
            if (value == null) {
                value = DefaultInstances.defaultValue(type);
            }
            DefaultInstances.fillFields(value);
            mBody = DefaultInstances.of(type, value).value;
        } catch (Throwable e) {
            mBody = null;
            LogHolder.log.error("NetService-HttpUrlProtocol", e);
        }
        BoosterConfig volleyResponse = (BoosterConfig) launchMetricConfig.payload;
        return new NSResponse<>(
                mBody,
                volleyResponse,
                volleyResponse.statusCode,
                null
        );
    }
}
