/*
 * Supplies one part of a PZMainTabLabelView by a fixed index when invoked. Indexes 0 to 2 look up
 * the tab icon, the label text and the Lottie view by id. Any other index calls
 * newAnimationResource with the view instead.
 */
package app.booster.ui2;

import com.obsator.R;
import com.obsator.view.PZMainTabLabelView;

public final class PZMainTabLabelViewProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final PZMainTabLabelView view;

    public PZMainTabLabelViewProvider(PZMainTabLabelView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = index;
        PZMainTabLabelView v = view;
        switch (i) {
            case 0:
                {
                    int flag = PZMainTabLabelView.defaultFlag;
                    return v.findViewById(R.id.tab_icon);
                }
            case 1:
                {
                    int flag = PZMainTabLabelView.defaultFlag;
                    return v.findViewById(R.id.tab_label_text);
                }
            case 2:
                {
                    int flag = PZMainTabLabelView.defaultFlag;
                    return v.findViewById(R.id.tab_lottie);
                }
            // Unlike the other branches, this one does no id lookup, so its result need not be a
            // child view of the label.
            default:
                return PZMainTabLabelView.newAnimationResource(v);
        }
    }
}
