/*
 * Resolves on demand one of three child views of a SolteZoConnectingView, chosen by the index
 * given at construction. Each invoke does a new findViewById lookup, caches nothing and returns
 * null if the view has no child with that id.
 */
package app.ui.booster;

import com.obsator.R;
import com.obsator.view.booster.SolteZoConnectingView;

import kotlin.jvm.functions.Function0;

public final class SolteZoConnectingViewLookup implements Function0 {
    private final int index;
    private final SolteZoConnectingView view;

    public SolteZoConnectingViewLookup(SolteZoConnectingView view, int index) {
        this.index = index;
        this.view = view;
    }

    // Each index resolves one child view of the connecting view
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int defaultValue2 = SolteZoConnectingView.defaultValue2;
                return this.view.findViewById(R.id.game_booster_acc);
            }
            case 1: {
                int defaultValue2 = SolteZoConnectingView.defaultValue2;
                return this.view.findViewById(R.id.game_booster_speed_add);
            }
            // Indexes 0 and 1 have their own views; every other value, negatives included, gets
            // the bottom view.
            default: {
                int defaultValue2 = SolteZoConnectingView.defaultValue2;
                return this.view.findViewById(R.id.game_booster_bottom_acc);
            }
        }
    }
}
