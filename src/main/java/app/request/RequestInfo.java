/*
 * Immutable description of one request. It holds the request type and name, query parameters,
 * headers, identifying strings, payload, converter with its expected result type, retry count,
 * URL, policy and a version. cacheKey combines key and version.
 */
package app.request;

import model.Converter;
import model.Holder;
import model.Policy;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestInfo {
    public final Holder type;
    public final String name;
    public final Map queryParams;
    public final Map headers;
    public final String key;
    public final String tag;
    public final String group;
    public final String label;
    public final Object payload;
    public final Converter converter;
    public final Type resultType;
    public final Policy policy;
    public final String url;
    /**
     * Boxed, so it can be null, unlike version.
     */
    public final Integer retryCount;
    public final int version;
    public static final AtomicInteger idCounter = new AtomicInteger();

    /**
     * The maps are stored as given, so any later change the caller makes to them shows through
     * these fields.
     */
    public RequestInfo(Holder type, String name, LinkedHashMap queryParams, Map headers, String key, String tag, String group, String label, Object payload, Converter converter, Type resultType, Integer retryCount, String url, Policy policy, int i) {
        this.type = type;
        this.name = name;
        this.queryParams = queryParams;
        this.headers = headers;
        this.key = key;
        this.tag = tag;
        this.group = group;
        this.label = label;
        this.payload = payload;
        this.converter = converter;
        this.resultType = resultType;
        this.retryCount = retryCount;
        this.url = url;
        this.policy = policy;
        // The last constructor argument becomes the version that cacheKey appends.
        this.version = i;
    }

    public final String cacheKey() {
        // Joins key and version with '|'. For example, key "user" and version 3 give "user|3", and
        // a null key gives "null|3".
        return key + '|' + version;
    }
}
