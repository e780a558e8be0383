package ad.session;

/**
 * Stand-in for the Open Measurement SDK's registry entry (not rebuilt): the tracked view's key and
 * its published session.
 */
public final class ViewEntry {
    public final Object key;
    public final adview.AdSession session;

    public ViewEntry(Object key, adview.AdSession session) {
        this.key = key;
        this.session = session;
    }
}
