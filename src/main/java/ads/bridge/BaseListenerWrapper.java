package ads.bridge;

/** Base of the media player listener wrappers: holds the listener the app set, called after the wrapper's own work. */
public abstract class BaseListenerWrapper {

    public final Object delegate;

    public BaseListenerWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
