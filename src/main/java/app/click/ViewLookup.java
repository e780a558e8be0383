/*
 * Finds one child view of a NormalGameBoostView by resource id, chosen by viewIndex, and returns
 * it from invoke(), so an instance can be passed wherever a Function0 is expected. Each call runs
 * findViewById again, and nothing is cached.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsator.R;
import com.obsator.view.NormalGameBoostView;
import com.obsator.view.ToolsListView;

import kotlin.jvm.functions.Function0;

public final class ViewLookup implements Function0 {
    /**
     * Picks the child. Indexes 0 to 11 each map to their own id, and 12 or any other value,
     * including negatives, falls through to the button text view.
     */
    public final int viewIndex;
    /**
     * The view searched; findViewById looks at this view and all its descendants.
     */
    public final NormalGameBoostView boostView;

    public ViewLookup(NormalGameBoostView boostView, int viewIndex) {
        this.viewIndex = viewIndex;
        this.boostView = boostView;
    }

    /**
     * Returns null when the id is not in the current hierarchy, as findViewById does. The casts do
     * not fail on null, so callers must check for it.
     */
    @Override
    public final Object invoke() {
        View boostView = this.boostView;
        switch (viewIndex) {
            case 0: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (LinearLayout) boostView.findViewById(R.id.game_booster_bottom_part_ll);
            }
            case 1: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (TextView) boostView.findViewById(R.id.game_booster_bottom_notice);
            }
            case 2: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (ProgressBar) boostView.findViewById(R.id.circularProgressBar);
            }
            case 3: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (ToolsListView) boostView.findViewById(R.id.multi_view);
            }
            case 4: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (LinearLayout) boostView.findViewById(R.id.ll_banner);
            }
            case 5: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (TextView) boostView.findViewById(R.id.game_booster_time_tv);
            }
            case 6: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (ImageView) boostView.findViewById(R.id.game_booster_next_page);
            }
            case 7: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (LinearLayout) boostView.findViewById(R.id.game_booster_select_node);
            }
            case 8: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (TextView) boostView.findViewById(R.id.game_booster_select_tv);
            }
            case 9: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (ImageView) boostView.findViewById(R.id.game_booster_icon);
            }
            case 10: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (TextView) boostView.findViewById(R.id.game_booster_title);
            }
            case 11: {
                int defaultValue = NormalGameBoostView.defaultValue;
                // Index 11 returns the button as a plain View without a cast, so any view type
                // with that id is accepted.
                return boostView.findViewById(R.id.game_booster_btn);
            }
            default: {
                int defaultValue = NormalGameBoostView.defaultValue;
                return (TextView) boostView.findViewById(R.id.game_booster_btn_text);
            }
        }

    }
}
