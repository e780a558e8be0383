/*
 * Click listener for a NormalGameBoostView that opens the view's node selection dialog on every
 * click.
 */
package app.booster.ui2;

import android.view.View;

import com.obsator.view.NormalGameBoostView;

public final class NormalGameBoostClickListener implements View.OnClickListener {
    public final int index;
    public final NormalGameBoostView view;

    public NormalGameBoostClickListener(NormalGameBoostView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        final NormalGameBoostView view = this.view;
        // Index 0 and every other value take identical branches, so the stored index never changes
        // what a click does.
        switch (i) {
            case 0:
                {
                    final int i2 = NormalGameBoostView.DEFAULT_FLAGS;
                    view.showSelectNodeDialog();
                    return;
                }
            default:
                {
                    final int i3 = NormalGameBoostView.DEFAULT_FLAGS;
                    view.showSelectNodeDialog();
                    return;
                }
        }
    }
}
