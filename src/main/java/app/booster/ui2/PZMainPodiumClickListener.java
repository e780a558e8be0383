/*
 * Click listener for a PZMainPodiumBaseView. Each click goes to the view's onButtonClick, and a
 * recommendation click is then reported with the stored position and the game's package name.
 */
package app.booster.ui2;

import android.view.View;

import app.booster2.SolteZoManager;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainPodiumBaseView;

public final class PZMainPodiumClickListener implements View.OnClickListener {
    public final int index;
    public final int position;
    public final SolteZoManager callback;
    public final PZMainPodiumBaseView view;
    public final ServiceGameInfo gameInfo;

    public PZMainPodiumClickListener(PZMainPodiumBaseView view, SolteZoManager callback, ServiceGameInfo gameInfo, int position, int index) {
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
        final PZMainPodiumBaseView view = this.view;
        switch (i) {
            case 0:
                {
                    final int i2 = PZMainPodiumBaseView.defaultFlag;
                    view.onButtonClick(callback, gameInfo);
                    // Runs after onButtonClick, so the report follows whatever the click handler
                    // did. The flag is always true here, and gameInfo must not be null because its
                    // packageName is read.
                    PZMainPodiumBaseView.reportRecommendClick(position, gameInfo.packageName, true);
                    return;
                }
            // Performs the same two steps as case 0, so the index does not change the result.
            default:
                {
                    final int i3 = PZMainPodiumBaseView.defaultFlag;
                    view.onButtonClick(callback, gameInfo);
                    PZMainPodiumBaseView.reportRecommendClick(position, gameInfo.packageName, true);
                    return;
                }
        }
    }
}
