/*
 * Click listener for a PZMainNormalItemView that forwards each click to the view's onButtonClick,
 * together with the stored callback, game record and list position.
 */
package app.booster.ui2;

import android.view.View;

import app.booster2.SolteZoManager;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainNormalItemView;

public final class PZMainNormalItemClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Captured at construction and passed unchanged to onButtonClick. If the item later moves,
     * this listener still reports the old value, so rebinding must create a new listener to pass
     * the current position.
     */
    public final int position;
    public final SolteZoManager callback;
    public final PZMainNormalItemView view;
    public final ServiceGameInfo gameInfo;

    public PZMainNormalItemClickListener(PZMainNormalItemView view, SolteZoManager callback, ServiceGameInfo gameInfo, int position, int index) {
        this.index = index;
        this.view = view;
        this.callback = callback;
        this.gameInfo = gameInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        final int position = this.position;
        final ServiceGameInfo gameInfo = this.gameInfo;
        final SolteZoManager callback = this.callback;
        final PZMainNormalItemView view = this.view;
        // Both branches make the same call with the same arguments, so the index has no effect on
        // the outcome.
        switch (i) {
            case 0:
                {
                    final int i2 = PZMainNormalItemView.defaultFlag;
                    view.onButtonClick(callback, gameInfo, position);
                    return;
                }
            default:
                {
                    final int i3 = PZMainNormalItemView.defaultFlag;
                    view.onButtonClick(callback, gameInfo, position);
                    return;
                }
        }
    }
}
