/*
 * Pair of callbacks, each receiving the View that was shown or hidden.
 */
package ads.bridge;

import android.view.View;

public interface ViewVisibilityListener {
    void onViewShown(View v);

    void onViewHidden(View v);
}
