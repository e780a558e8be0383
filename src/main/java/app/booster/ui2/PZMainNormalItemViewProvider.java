/*
 * Resolves one child view of a PZMainNormalItemView by a fixed index each time it is invoked as a
 * Kotlin no-argument function. Indexes 0 to 8 map to the game number, icon, name, type, button,
 * boost status, gray area, acceleration and speed-add ids. Any other index falls back to the
 * select text id.
 */
package app.booster.ui2;

import com.obsator.R;
import com.obsator.view.PZMainNormalItemView;

public final class PZMainNormalItemViewProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the id in invoke. For example, 4 returns the button, while 9 or any value outside 0
     * to 8 returns the select text view.
     */
    public final int index;
    public final PZMainNormalItemView view;

    public PZMainNormalItemViewProvider(PZMainNormalItemView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = index;
        PZMainNormalItemView v = view;
        // Every case uses findViewById, so the result is null when the layout lacks that id, and
        // the search is repeated on each call.
        switch (i) {
            case 0:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_num);
                }
            case 1:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_icon);
                }
            case 2:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_name);
                }
            case 3:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_type);
                }
            case 4:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.button);
                }
            case 5:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.boost_status);
                }
            case 6:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.boost_gray_area);
                }
            case 7:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_booster_acc);
                }
            case 8:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_booster_speed_add);
                }
            default:
                {
                    int flag = PZMainNormalItemView.defaultFlag;
                    return v.findViewById(R.id.game_booster_select_tv);
                }
        }
    }
}
