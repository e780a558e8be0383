/*
 * Looks up one child view of a NormalGameBoostView, chosen by a fixed index, each time it is
 * invoked as a Kotlin no-argument function. Each instance binds one view and one index. invoke
 * maps indexes 0 to 11 to specific layout ids and sends every other value to the button text id.
 * The lookup runs again on every call, so a caller that wants to reuse the reference must keep the
 * result itself.
 */
package app.booster.ui2;

import com.obsator.R;
import com.obsator.view.NormalGameBoostView;

public final class NormalGameBoostViewProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Index into the id table in invoke: 0 gives the bottom part layout, 11 gives the boost
     * button, and 12 or any value outside 0 to 11 gives the button text.
     */
    public final int index;
    public final NormalGameBoostView view;

    public NormalGameBoostViewProvider(NormalGameBoostView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = index;
        NormalGameBoostView v = view;
        // Each case is a findViewById lookup, so the result is null when the view's hierarchy has
        // no child with that id; callers that cast the result must allow for that.
        switch (i) {
            case 0:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_bottom_part_ll);
                }
            case 1:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_bottom_notice);
                }
            case 2:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.circularProgressBar);
                }
            case 3:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.multi_view);
                }
            case 4:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.ll_banner);
                }
            case 5:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_time_tv);
                }
            case 6:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_next_page);
                }
            case 7:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_select_node);
                }
            case 8:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_select_tv);
                }
            case 9:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_icon);
                }
            case 10:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_title);
                }
            case 11:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_btn);
                }
            // Catches index 12 and any unmatched value, including negatives, so a bad index
            // returns the button text view instead of failing.
            default:
                {
                    int flag = NormalGameBoostView.DEFAULT_FLAGS;
                    return v.findViewById(R.id.game_booster_btn_text);
                }
        }
    }
}
