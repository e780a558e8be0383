/*
 * Finds one child view of a PZMainNormalItemView by id each time invoke runs, with action choosing
 * the id. The mapping is 0 game_num, 1 game_icon, 2 game_name, 3 game_type, 4 button, 5
 * boost_status, 6 boost_gray_area, 7 game_booster_acc, 8 game_booster_speed_add, and any other
 * value game_booster_select_tv. Each call searches the item view again.
 */
package app.click;

import android.widget.ImageView;
import android.widget.TextView;

import com.obsator.R;
import com.obsator.view.PZMainNormalItemView;

import kotlin.jvm.functions.Function0;

public final class ViewFinder implements Function0 {
    public final int action;
    public final PZMainNormalItemView itemView;

    public ViewFinder(PZMainNormalItemView itemView, int action) {
        this.action = action;
        this.itemView = itemView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PZMainNormalItemView itemView = this.itemView;
        // Most branches cast to TextView or ImageView, so a view of another type under that id
        // throws ClassCastException; an id that is not found yields null.
        switch (this.action) {
            case 0: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.game_num);
            }
            case 1: {
                int i = PZMainNormalItemView.NONE;
                return (ImageView) itemView.findViewById(R.id.game_icon);
            }
            case 2: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.game_name);
            }
            case 3: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.game_type);
            }
            case 4: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.button);
            }
            case 5: {
                int i = PZMainNormalItemView.NONE;
                // Actions 5 and 6 return the found View uncast, so any view type is accepted.
                return itemView.findViewById(R.id.boost_status);
            }
            case 6: {
                int i = PZMainNormalItemView.NONE;
                return itemView.findViewById(R.id.boost_gray_area);
            }
            case 7: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.game_booster_acc);
            }
            case 8: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.game_booster_speed_add);
            }
            default: {
                int i = PZMainNormalItemView.NONE;
                return (TextView) itemView.findViewById(R.id.game_booster_select_tv);
            }
        }
    }
}
