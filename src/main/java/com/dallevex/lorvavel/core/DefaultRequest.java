/*
 * Builds a fixed placeholder request in which only the channel varies, and prints those same fixed
 * values as text. The channel is copied once from the config's c field when the object is built.
 */
package com.dallevex.lorvavel.core;

import com.google.android.gms.internal.ads.b9_2;

import app.netrequest.Request2;

public final class DefaultRequest {
    public final int channel;

    public DefaultRequest(b9_2 config) {
        this.channel = config.c;
    }

    public Request2 buildRequest() {
        app.netrequest.RequestBuilder builder = new app.netrequest.RequestBuilder();
        builder.cmdId = 0;
        builder.cgi = "/";
        builder.traceId = "none";
        builder.retryCount = -1;
        builder.channel = channel;
        builder.networkStatusSensitive = false;
        builder.priority = 3;
        builder.body = null;
        return builder.build();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // These values are written out here rather than read from the built request, so any change
        // to the builder values above must be repeated here too.
        sb.append("Request{cmdId=").append(0);
        sb.append(", cgi=").append("/");
        sb.append(", retryCount=").append(-1);
        sb.append(", channel=").append(this.channel);
        sb.append(", limitFlow=").append(false);
        sb.append(", limitFrequency=").append(false);
        sb.append(", networkStatusSensitive=").append(false);
        sb.append(", priority=").append(3);
        sb.append(", totalTimeout=").append(0);
        sb.append(", traceId=").append("none");
        sb.append(", shortHost=").append("");
        sb.append(", encrypt=").append(false);
        sb.append('}');
        return sb.toString();
    }
}
