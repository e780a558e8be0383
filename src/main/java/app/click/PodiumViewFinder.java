/*
 * Looks up one child of a podium view by resource id, with kind choosing which one: the app image,
 * game name, game type, boost area, boost option or button.
 */
package app.click;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.obsator.R;
import com.obsator.view.PZMainPodiumBaseView;

public final class PodiumViewFinder implements Function0 {
    public final int kind;
    public final PZMainPodiumBaseView view;

    public PodiumViewFinder(PZMainPodiumBaseView podiumView, int kind) {
        this.kind = kind;
        this.view = podiumView;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 2 and 4 return text views, and kind 0 falls through to the app image. Kind 3
        // returns the option view without a cast. Any other kind returns the button.
        switch (this.kind) {
            case 3: {
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                return view.findViewById(R.id.boost_option);
            }
            case 4: {
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                return (TextView)view.findViewById(R.id.boost_area);
            }
            case 2: {
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                return (TextView)view.findViewById(R.id.game_type);
            }
            case 1: {
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                return (TextView)view.findViewById(R.id.game_name);
            }
            default: {
                int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
                return (TextView)view.findViewById(R.id.button);
            }
            case 0: 
        }
        int defaultIndex = PZMainPodiumBaseView.DEFAULT_INDEX;
        // findViewById gives null when the id is not in the view's hierarchy, and the cast passes
        // that null on to the caller.
        return (ImageView)view.findViewById(R.id.app_image);
    }
}
