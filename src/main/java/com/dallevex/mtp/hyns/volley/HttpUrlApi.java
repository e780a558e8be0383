/*
 * Declares GET and POST calls that take URL parameters and a result class, bound through Bind to
 * HttpUrlProtocol.
 */
package com.dallevex.mtp.hyns.volley;

import com.dallevex.mtp.hyns.Bind;
import com.dallevex.mtp.hyns.NSCall;

@Bind(HttpUrlProtocol.class)
public interface HttpUrlApi {
    int API_METHOD_ARGS_LENGTH = 2;

    <R, T> NSCall<T> post(HttpUrlParams postUrlParams, Class<T> tClass);

    <R, T> NSCall<T> get(HttpUrlParams getUrlParams, Class<T> tClass);
}
