package request;

/**
 * A request that a transporter carries over the long link (MtpMarsTransporter.transport): what the
 * signal request is built from (cgi, body, retries, priority, trace id), and the key that the
 * transporter's logs and pending-call map name it by.
 */
public abstract class Request extends pipeline.Request {

    public abstract String getCgi();

    public abstract byte[] getBody();

    public abstract int getMaxRetryTimes();

    public abstract Priority getPriority();

    /** The trace id the signal request carries when tracing is on. */
    public abstract String getReportId();

    public abstract String getCacheKey();
}
