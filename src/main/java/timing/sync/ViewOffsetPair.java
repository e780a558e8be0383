/*
 * Immutable pairing of one View with an int offset, both fields final.
 */
package timing.sync;

import android.view.View;

public final class ViewOffsetPair {
    public final View view;
    public final int offset;

    public ViewOffsetPair(View view, int offset) {
        this.view = view;
        this.offset = offset;
    }
}
