/*
 * Immutable request built from an AnalyticsParam builder: a URL string, a method, headers copied
 * into a Headers2, and a tag. The parsed URL and URI are computed on first use and cached in
 * volatile fields. newBuilder copies everything back into a fresh builder, and toString hides a
 * tag that is the request itself.
 */
package net.jalvovia;

import app.analytics.AnalyticsParam;
import app.monitor5.CacheDirectives;
import app.util.BuilderUtil;

import media.HeadersBuilder;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class Request2 {
    public final Headers2 headers;
    public final String method;
    public final String url;
    public volatile URL cachedUrl;
    public volatile CacheDirectives cacheControl;
    public volatile URI cachedUri;
    public final Object tag;

    public Request2(AnalyticsParam builder) {
        this.url = (String) builder.url;
        method = (String) builder.method;
        headers = new Headers2((HeadersBuilder) builder.headers);
        // A missing tag defaults to the request itself, so tag is never null after construction.
        Object v = (builder.tag == null ? this : builder.tag);
        tag = v;
        this.cachedUrl = (URL) builder.cachedUrl;
    }

    public final AnalyticsParam newBuilder() {
        AnalyticsParam builder = new AnalyticsParam(false);
        builder.cachedUrl = cachedUrl;
        builder.url = this.url;
        builder.method = this.method;
        builder.tag = tag;
        // toMultimap copies the header array into a new builder, so edits to the returned builder
        // leave this request's headers unchanged.
        builder.headers = headers.toMultimap();
        return builder;
    }

    public final URI uri() throws IOException {
        try {
            URI uri = this.cachedUri;
            if (uri != null) {
                return uri;
            } else {
                // Converts the cached URL rather than the url string, so cachedUrl must already be
                // set, by the builder or an earlier url() call.
                URL cachedUrl = this.cachedUrl;
                return this.cachedUri = cachedUrl.toURI();
            }
        } catch (URISyntaxException e) {
            // The checked URISyntaxException is rethrown as an IOException that carries only its
            // message.
            throw new IOException(e.getMessage());
        }
    }

    public final URL url() {
        try {
            URL cachedUrl = this.cachedUrl;
            if (cachedUrl != null) {
                return cachedUrl;
            } else {
                return this.cachedUrl = new URL(this.url);
            }
        } catch (MalformedURLException e) {
            // A malformed url string surfaces as an unchecked RuntimeException naming that string.
            throw new RuntimeException("Malformed URL: " + this.url, e);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Request{");
        builder.append("method=");
        builder.append(this.method);
        builder.append(", url=");
        // Prints cachedUrl, which stays null until the builder supplied one or url() has been
        // called.
        builder.append(this.cachedUrl);
        builder.append(", tag=");
        // A tag that is the request itself, the default from the constructor, prints as null.
        Object shownTag = (this.tag == this ? null : this.tag);
        return BuilderUtil.appendValue(builder, shownTag, '}');
    }
}
