/*
 * A c0_2 transition subclass that records each view's visibility under the key
 * "NavigationRailLabelVisibility" in both d and g. In k, it builds an animator only for a change
 * from GONE to VISIBLE.
 */
package app.navigation.rail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;
import androidx.transition.c0_2;

import com.airbnb.lottie.t_2;

import java.util.Map;

public final class NavigationRailLabelTransition extends c0_2 {

    @Override
    public final void d(TransitionValues transitionValues) {
        transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
    }

    @Override
    public final void g(TransitionValues transitionValues) {
        transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
    }

    // Fades the label in only when it goes from GONE to VISIBLE.
    @Override
    public final Animator k(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returns null, meaning no animator, when either capture is missing, when either lacks the
        // visibility entry, or for any other visibility pair such as VISIBLE to GONE or INVISIBLE
        // to VISIBLE.
        if (startValues != null && endValues != null) {
            Map<String, Object> startValuesMap = startValues.values;
            Map<String, Object> endValuesMap = endValues.values;
            if (startValuesMap.get("NavigationRailLabelVisibility") == null || endValuesMap.get("NavigationRailLabelVisibility") == null) {
                return null;
            }
            if (((Integer) startValuesMap.get("NavigationRailLabelVisibility")).intValue() == 8 && ((Integer) endValuesMap.get("NavigationRailLabelVisibility")).intValue() == 0) {
                View endView = endValues.view;
                // The animator runs values from 0 to 1 and is returned unstarted, with the end
                // view passed to its update listener.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                valueAnimator.addUpdateListener(new t_2(endView, 9));
                return valueAnimator;
            }
        }
        return null;
    }
}
