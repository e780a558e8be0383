package netrequest;

import java.util.Map;

import request.Priority;

/**
 * A request that the NS HTTP transport (hyns.volley.VolleyNetService) sends: method, url, body or
 * form parameters, headers, timeouts and retries, and priority (VolleyRequest maps its ordinal).
 */
public abstract class HttpRequest extends pipeline.Request {

    /** The HTTP method, as Volley numbers them (0 GET, 1 POST). */
    public abstract int getMethod();

    public abstract String getUrl();

    /** First timeout in ms; each retry waits getTimeoutIncrement() ms longer. */
    public abstract int getTimeout();

    public abstract int getTimeoutIncrement();

    public abstract int getMaxRetryTimes();

    /** The body's content type; empty for a form body. */
    public abstract String getBodyContentType();

    public abstract Priority getPriority();

    public abstract Map getHeaders();

    /** The raw body; null to send getParams() as a form. */
    public abstract byte[] getBody();

    public abstract Map getParams();
}
