/*
 * Looks up one child of a tab label view: kind 0 finds the icon image, 1 the label text, and any
 * other kind the Lottie animation view.
 */
package app.click;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.airbnb.lottie.LottieAnimationView;
import com.obsator.R;
import com.obsator.view.PZMainTabLabelView;

public final class TabLabelViewFinder implements Function0 {
    public final int kind;
    public final PZMainTabLabelView view;

    public TabLabelViewFinder(PZMainTabLabelView tabLabelView, int kind) {
        this.kind = kind;
        this.view = tabLabelView;
    }

    @Override
    public final Object invoke() {
        // Each invoke searches the view hierarchy again. A missing id yields null rather than
        // throwing.
        switch (this.kind) {
            default: {
                int defaultValue = PZMainTabLabelView.DEFAULT_VALUE;
                return (LottieAnimationView)view.findViewById(R.id.tab_lottie);
            }
            case 1: {
                int defaultValue = PZMainTabLabelView.DEFAULT_VALUE;
                return (TextView)view.findViewById(R.id.tab_label_text);
            }
            case 0: 
        }
        int defaultValue = PZMainTabLabelView.DEFAULT_VALUE;
        return (ImageView)view.findViewById(R.id.tab_icon);
    }
}
