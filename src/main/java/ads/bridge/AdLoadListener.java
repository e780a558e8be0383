/*
 * Callbacks reporting that an n10_2 load finished, or failed with an error string.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.n10_2;

public interface AdLoadListener {

    void onError(n10_2 adManagerAdView, String error);

    void onLoaded(n10_2 adManagerAdView);
}
