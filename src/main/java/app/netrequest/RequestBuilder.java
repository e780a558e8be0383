/*
 * Mutable builder whose public fields callers set directly before build() turns them into a
 * Request2. The defaults are channel 3, priority 3, flow limiting on, and -1 for command id and
 * retry count.
 */
package app.netrequest;

import app.text.StringFormatter;

public final class RequestBuilder {
    public String cgi;
    public String traceId;
    public byte[] body;
    public int cmdId = -1;
    public int retryCount = -1;
    public int channel = 3;
    public boolean networkStatusSensitive = false;
    public int priority = 3;
    public boolean noNetFastFail = false;
    public boolean sendOnly = false;
    public boolean limitFlow = true;

    public RequestBuilder() {
        this.traceId = "none";
        this.traceId = "none";
        this.cgi = "";
    }

    public final Request2 build() {
        // For a null or empty path, StringFormatter builds one from the channel, the command id
        // and the "/indie/" and "/" pieces.
        if (this.cgi == null || this.cgi.equals("")) {
            this.cgi = StringFormatter.format(this.channel, this.cmdId, "/indie/", "/");
        }
        // Any path containing "/indie/" turns flow limiting off, whether the caller set it or it
        // was built above.
        if (this.cgi.contains("/indie/")) {
            this.limitFlow = false;
        }
        return new Request2(this);
    }
}
