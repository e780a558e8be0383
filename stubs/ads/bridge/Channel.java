package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class Channel {
    public volatile boolean closed;

    public void close() {
        closed = true;
    }

    /** The observers the session's scripts added. */
    public final ObserverRegistry registry = new ObserverRegistry();
    /** The user and app ids the channel was opened with. */
    public final ChannelInfo info = new ChannelInfo();
    /** The app context the channel runs in. */
    public android.content.Context context;
    /** The ad unit the channel serves. */
    public final AdPlacement placement = new AdPlacement();
}
