/*
 * Forwards a tap to the captured item view's button handler, passing the captured manager, game
 * info and position.
 */
package app.click;

import android.view.View;

import app.booster2.SolteZoManager;

import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainNormalItemView;

public final class GameItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PZMainNormalItemView view;
    public final int position;
    public final SolteZoManager item;
    public final ServiceGameInfo info;

    /**
     * All fields are fixed at construction. position later becomes the index argument of
     * onButtonClick.
     */
    public GameItemClickListener(PZMainNormalItemView itemView, SolteZoManager solteZoManager, ServiceGameInfo serviceGameInfo, int position, int kind) {
        this.kind = kind;
        this.view = itemView;
        this.item = solteZoManager;
        this.info = serviceGameInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View clicked) {
        // Kind 0 and the default branch make the same onButtonClick call with the same arguments,
        // so the value of kind does not change the outcome.
        switch (this.kind) {
            default: {
                PZMainNormalItemView itemView = this.view;
                int index = position;
                SolteZoManager solteZoManager = item;
                ServiceGameInfo serviceGameInfo = info;
                int none = PZMainNormalItemView.NONE;
                itemView.onButtonClick(solteZoManager, serviceGameInfo, index);
                return;
            }
            case 0: 
        }
        PZMainNormalItemView itemView = this.view;
        int index = position;
        SolteZoManager solteZoManager = item;
        ServiceGameInfo serviceGameInfo = info;
        int none = PZMainNormalItemView.NONE;
        itemView.onButtonClick(solteZoManager, serviceGameInfo, index);
    }
}
