package ads.bridge;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. It injects nothing into the ad's layout. */
public class ViewInjector {
    public static void inject(ViewInjector injector, ViewGroup parent, View.OnLayoutChangeListener listener) {
    }
}
