/*
 * Holds one reference to an AccelerateResultActivity and has no behaviour of its own.
 */
package app.accelerate.result;

import com.obsator.page.accelerate.AccelerateResultActivity;

public final class ActivityHolder {

    public final AccelerateResultActivity activity;

    public ActivityHolder(AccelerateResultActivity activity) {
        this.activity = activity;
    }
}
