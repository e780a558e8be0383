package net;

/**
 * An HTTP-DNS endpoint: its subclasses give the port and a URL format of the form
 * "scheme://host/d?query", which ends with {@link #suffix}.
 */
public abstract class BaseEndpoint {
    /** What follows the query in every endpoint's URL format; the callers add nothing there. */
    public static final String suffix = "";

    public abstract int getPort();
}
