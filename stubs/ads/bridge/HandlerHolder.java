package ads.bridge;

import android.os.Handler;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A handler that a load's analytics keep. */
public class HandlerHolder {
    public Handler handler;
}
