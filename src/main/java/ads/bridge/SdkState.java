package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import lazygrid.GridWorker;

/** Process-wide holder of the current session and its ready flag. */
public final class SdkState {
    public static final String KEY = StringFog.decrypt("", "");

    public static final SdkState INSTANCE = new SdkState();

    public volatile GridWorker session;
    public volatile boolean ready;

    public void reset() {
        synchronized (this) {
            session = null;
            ready = false;
        }
    }

}
