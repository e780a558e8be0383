/*
 * Handles a tap on a podium view. It passes the captured manager and game info to the view's
 * button handler, then reports the click with the captured position, the game's package name and
 * true.
 */
package app.click;

import android.view.View;

import app.booster2.SolteZoManager;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainPodiumBaseView;

public final class PodiumClickListener implements View.OnClickListener {
    public final int kind;
    public final PZMainPodiumBaseView view;
    public final int position;
    public final SolteZoManager item;
    public final ServiceGameInfo info;

    public PodiumClickListener(PZMainPodiumBaseView podiumView, SolteZoManager solteZoManager, ServiceGameInfo serviceGameInfo, int position, int kind) {
        this.kind = kind;
        this.view = podiumView;
        this.item = solteZoManager;
        this.info = serviceGameInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View clicked) {
        // Kind 0 and the default branch run the same two calls, so the value of kind has no
        // effect.
        switch (this.kind) {
            default: {
                PZMainPodiumBaseView podiumView = this.view;
                int index = position;
                SolteZoManager solteZoManager = item;
                ServiceGameInfo serviceGameInfo = info;
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                podiumView.onButtonClick(solteZoManager, serviceGameInfo);
                // The report runs only after onButtonClick returns. It reads packageName from
                // info, so a null info throws NullPointerException after the handler has already
                // run.
                PZMainPodiumBaseView.reportRecommendClick(index, serviceGameInfo.packageName, true);
                return;
            }
            case 0: 
        }
        PZMainPodiumBaseView podiumView = this.view;
        int index = position;
        SolteZoManager solteZoManager = item;
        ServiceGameInfo serviceGameInfo = info;
        int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
        podiumView.onButtonClick(solteZoManager, serviceGameInfo);
        PZMainPodiumBaseView.reportRecommendClick(index, serviceGameInfo.packageName, true);
    }
}
