package lorvavel.transport;

import app.booster.network.StringUtils;

/**
 * Collects request fields with defaults and produces a Request through build().
 */
public final class RequestBuilder {
    public int cmdId;
    public String cgi;
    public String traceId;
    public int retryCount;
    public int channel;
    public boolean networkStatusSensitive;
    public int priority;
    public byte[] body;
    public boolean encrypt;
    public boolean sendOnly;
    public boolean needStat;

    public RequestBuilder() {
        // The cmdId of -1 and channel of 3 reach a generated "/indie/" path if no cgi is given.
        cmdId = -1;
        cgi = "";
        traceId = "none";
        retryCount = -1;
        channel = 3;
        networkStatusSensitive = false;
        priority = 3;
        encrypt = false;
        sendOnly = false;
        needStat = true;
    }

    public final Request build() {
        // Without a cgi the request gets an "/indie/" path, and such requests are not counted in stats
        if (cgi == null || cgi.equals("")) {
            // build() writes the generated cgi back into the builder. A builder reused after a
            // channel change therefore keeps its first generated path.
            cgi = StringUtils.concat("/indie/", channel, cmdId, "/");
        }

        // Any cgi that contains "/indie/" turns stats off, including one set explicitly such as
        // "/x/indie/y".
        if (cgi.contains("/indie/")) {
            needStat = false;
        }

        return new Request(this);
    }
}
