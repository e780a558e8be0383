/*
 * Immutable wrapper holding one AccelerateResultActivity reference, set once at construction.
 */
package accelerate;

import com.obsator.page.accelerate.AccelerateResultActivity;

public final class ActivityHolder {
    public final AccelerateResultActivity activity;

    public ActivityHolder(AccelerateResultActivity activity) {
        this.activity = activity;
    }
}
