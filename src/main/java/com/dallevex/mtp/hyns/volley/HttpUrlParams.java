package com.dallevex.mtp.hyns.volley;

/**
 * The url parameters an HttpUrlApi call takes as its first argument. HttpUrlRequest builds its url
 * from the protocol's GET/POST urls alone and reads nothing of them, so they carry no members.
 */
public class HttpUrlParams {
}
