package ads.bridge;

import android.content.Context;

import java.util.LinkedHashMap;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): what an overlay is shown with. */
public class OverlayHost {
    public AdLoader loader;
    public Context context;
    public LinkedHashMap map;
    public PendingStateTask task;
}
