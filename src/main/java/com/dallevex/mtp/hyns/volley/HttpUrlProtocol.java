package com.dallevex.mtp.hyns.volley;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.ServiceMethod;

import java.lang.reflect.Method;

/**
 * The protocol of plain HTTP calls (interfaces bound to it with @Bind, HttpUrlApi): each call is
 * an HttpUrlRequest, GET for a method named "get", POST otherwise, whose answer is read as JSON into
 * the class given as the call's last argument. The urls are the protocol's GET and POST urls.
 */
public class HttpUrlProtocol extends NSHttpProtocol {
    private static volatile String getUrl;
    private static volatile String postUrl;

    public static String getGetUrl() {
        return getUrl;
    }

    public static String getPostUrl() {
        return postUrl;
    }

    @Override
    public boolean accept(Class<?> destInterface) {
        Bind bind = destInterface.getAnnotation(Bind.class);
        return bind != null && bind.value() == HttpUrlProtocol.class;
    }

    @Override
    public <T> ServiceMethod getMethod(Class<T> api, Object proxy, Method selectorMethod, Object[] args) {
        HttpUrlRequest request = new HttpUrlRequest(api, proxy, selectorMethod, args);
        request.httpMethod = "get".equals(selectorMethod.getName()) ? 0 : 1;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Class) {
            request.responseType = (Class) args[args.length - 1];
        }
        return request;
    }
}
