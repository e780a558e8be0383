package com.dallevex.mtp.hyns;

/** Builder of an {@link x_2}; {@link #a()} makes the record. */
public final class v_2 {
    /** Base url. */
    public String a;
    /** Content type. */
    public String b;
    /** HTTP method: NSRequest.METHOD_GET or METHOD_POST. */
    public int c = NSRequest.METHOD_POST;
    /** Protocol name. */
    public String d;
    /** Path (the cgi over the long link). */
    public String e;
    /** Supplies the body at send time. */
    public NSRequest.BodyListener f;
    /** The payload. */
    public byte[] g;
    /** Task timeout (ms; 0: the transport's own). */
    public int h;
    /** Retry count. */
    public int i;
    /** Channel. */
    public int j;

    public x_2 a() {
        return new x_2(this);
    }
}
