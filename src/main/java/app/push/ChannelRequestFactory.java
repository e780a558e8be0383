/*
 * Turns a channel config into a fixed request template. Each toRequest call builds a new Request
 * in which only the channel varies.
 */
package app.push;

import app.channel.ChannelConfig;

import lorvavel.transport.Request;
import lorvavel.transport.RequestBuilder;

public final class ChannelRequestFactory {
    public final int channel;

    /**
     * Copies the channel once, so later changes to the config do not reach this factory.
     */
    public ChannelRequestFactory(ChannelConfig signal) {
        this.channel = signal.channel;
    }

    public final Request toRequest() {
        RequestBuilder builder = new RequestBuilder();
        builder.cmdId = 0;
        // A non-empty cgi of "/" keeps build() from generating an "/indie/" path, so needStat
        // keeps the builder's default of true.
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
    public final String toString() {
        // The text is fixed apart from channel. It does not read the built Request, so its fields
        // must be kept in step with toRequest by hand.
        return "Request{" +
                "cmdId=0" +
                ", cgi=/" +
                ", retryCount=-1" +
                ", channel=" + channel +
                ", limitFlow=false" +
                ", limitFrequency=false" +
                ", networkStatusSensitive=false" +
                ", priority=3" +
                ", totalTimeout=0" +
                ", traceId=none" +
                ", shortHost=" +
                ", encrypt=false" +
                '}';
    }
}
