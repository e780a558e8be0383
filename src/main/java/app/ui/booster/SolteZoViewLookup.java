/*
 * Resolves on demand one of ten child views of a SolteZoBaseView, chosen by the index fixed at
 * construction. As a Function0 it takes no arguments, so the index alone picks the view. Each
 * invoke does a new findViewById, keeps nothing and returns null if the view lacks that id.
 */
package app.ui.booster;

import com.obsator.R;
import com.obsator.view.booster.SolteZoBaseView;

import kotlin.jvm.functions.Function0;

public final class SolteZoViewLookup implements Function0 {
    /**
     * Values 0 to 8 select named views; any other value selects the bottom notice view.
     */
    private final int index;
    private final SolteZoBaseView view;

    /**
     * Both fields are final, so a given instance always resolves the same child of the same view.
     */
    public SolteZoViewLookup(SolteZoBaseView view, int index) {
        this.index = index;
        this.view = view;
    }

    // Each index resolves one child view of the booster view
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_bottom_part_ll);
            }
            case 1: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_select_node);
            }
            case 2: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_select_tv);
            }
            case 3: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_select_iv);
            }
            case 4: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_icon);
            }
            case 5: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_title);
            }
            case 6: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_desc);
            }
            case 7: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_btn);
            }
            case 8: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_btn_text);
            }
            // Reached for 9 and for any value outside 0 to 8, e.g. -1, so an out-of-range index
            // returns the notice view instead of failing.
            default: {
                int defaultValue = SolteZoBaseView.defaultValue;
                return this.view.findViewById(R.id.game_booster_bottom_notice);
            }
        }
    }
}
