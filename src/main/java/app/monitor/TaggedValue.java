package app.monitor;

/**
 * A value holder that several roles share under one name. As the target of app.log.LogAdapter it
 * holds the app.log.Logger2 that the adapter's logs go to.
 */
public final class TaggedValue {
    /** The role this holder was built for (2: the NS log adapter's target, AppBootstrap.initNetService). */
    public int kind;
    public Object value;

    public TaggedValue() {
    }

    public TaggedValue(int kind) {
        this.kind = kind;
    }

    /** Kind 11: the request a retry policy belongs to (VolleyRequest). */
    public TaggedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
