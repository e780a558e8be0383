/*
 * Snapshot of a network request's settings, copied field by field from a RequestBuilder.
 * RequestBuilder.build fills in a default path and the flow-limit rule before it calls this
 * constructor. Calling the constructor directly with a builder skips those adjustments.
 */
package app.netrequest;

public final class Request2 {
    public final String cgi;
    public final String traceId;
    public final byte[] body;
    /**
     * Unlike the other fields, this one is not final, so the channel can be reassigned after
     * construction.
     */
    public int channel;
    public final int cmdId;
    public final int retryCount;
    public final boolean networkStatusSensitive;
    public final int priority;
    public final boolean noNetFastFail;
    public final boolean sendOnly;
    public final boolean limitFlow;

    public Request2(RequestBuilder requestBuilder) {
        this.cmdId = requestBuilder.cmdId;
        this.cgi = requestBuilder.cgi;
        this.traceId = requestBuilder.traceId;
        this.retryCount = requestBuilder.retryCount;
        this.channel = requestBuilder.channel;
        this.networkStatusSensitive = requestBuilder.networkStatusSensitive;
        this.priority = requestBuilder.priority;
        this.body = requestBuilder.body;
        this.noNetFastFail = requestBuilder.noNetFastFail;
        this.sendOnly = requestBuilder.sendOnly;
        this.limitFlow = requestBuilder.limitFlow;
    }

    @Override
    public final String toString() {
        // limitFrequency, totalTimeout and shortHost are printed as fixed text (false, 0, empty)
        // because this class has no such fields.
        return "Request{cmdId=" + this.cmdId + ", cgi=" + this.cgi + ", retryCount=" + this.retryCount + ", channel=" + this.channel + ", limitFlow=" + this.limitFlow + ", limitFrequency=false, networkStatusSensitive=" + this.networkStatusSensitive + ", priority=" + this.priority + ", totalTimeout=0, traceId=" + this.traceId + ", shortHost=, isSendOnly=" + this.sendOnly + ", isStartNoNetFastFail=" + this.noNetFastFail + "}";
    }
}
