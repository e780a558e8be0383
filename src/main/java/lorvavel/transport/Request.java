package lorvavel.transport;

/**
 * Holds an immutable snapshot of a RequestBuilder at build time. channel and taskTimeout are the
 * only fields that can change afterwards.
 */
public final class Request {
    public final int cmdId;
    public final String cgi;
    public final int retryCount;
    /**
     * channel is not final, so a caller can move a built request to another channel.
     */
    public int channel;
    public final boolean networkStatusSensitive;
    public final int priority;
    public final String traceId;
    public final boolean encrypt;
    public final boolean sendOnly;
    public final boolean needStat;

    public final byte[] body;

    /** The task's timeout in ms; 0, as built, leaves it to the transport. */
    public int taskTimeout;

    public Request(RequestBuilder builder) {
        this.cmdId = builder.cmdId;
        this.cgi = builder.cgi;
        this.traceId = builder.traceId;
        this.retryCount = builder.retryCount;
        this.channel = builder.channel;
        this.networkStatusSensitive = builder.networkStatusSensitive;
        this.priority = builder.priority;
        // The body array is shared with the builder and not copied.
        this.body = builder.body;
        this.encrypt = builder.encrypt;
        this.sendOnly = builder.sendOnly;
        this.needStat = builder.needStat;
    }

    @Override
    public final String toString() {
        // limitFlow, limitFrequency and totalTimeout are printed as fixed values, which matches
        // the constants RealCall sets on its task. taskTimeout is not printed.
        return "Request{" +
                "cmdId=" + cmdId +
                ", cgi=" + cgi +
                ", retryCount=" + retryCount +
                ", channel=" + channel +
                ", limitFlow=" + false +
                ", limitFrequency=" + false +
                ", networkStatusSensitive=" + networkStatusSensitive +
                ", priority=" + priority +
                ", totalTimeout=0" +
                ", traceId=" + traceId +
                ", shortHost=" + "" +
                ", isSendOnly=" + sendOnly +
                ", isStartNoNetFastFail=" + true +
                '}';
    }
}
