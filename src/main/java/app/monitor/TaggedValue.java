package app.monitor;

/**
 * A value holder that several roles share under one name. As the target of app.log.LogAdapter it
 * holds the app.log.Logger2 that the adapter's logs go to.
 */
public final class TaggedValue {
    public Object value;
}
