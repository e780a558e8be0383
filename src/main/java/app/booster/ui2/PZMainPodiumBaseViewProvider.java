/*
 * Resolves one child of a PZMainPodiumBaseView by a fixed index on each invoke, acting as a Kotlin
 * no-argument function. Indexes 0 to 4 map to the app image, name, type, boost option and boost
 * area ids. Index 5 and any other value fall back to the button id.
 */
package app.booster.ui2;

import com.obsator.R;
import com.obsator.view.PZMainPodiumBaseView;

public final class PZMainPodiumBaseViewProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final PZMainPodiumBaseView view;

    public PZMainPodiumBaseViewProvider(PZMainPodiumBaseView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = index;
        PZMainPodiumBaseView v = view;
        switch (i) {
            case 0:
                {
                    int flag = PZMainPodiumBaseView.defaultFlag;
                    return v.findViewById(R.id.app_image);
                }
            case 1:
                {
                    int flag = PZMainPodiumBaseView.defaultFlag;
                    return v.findViewById(R.id.game_name);
                }
            case 2:
                {
                    int flag = PZMainPodiumBaseView.defaultFlag;
                    return v.findViewById(R.id.game_type);
                }
            case 3:
                {
                    int flag = PZMainPodiumBaseView.defaultFlag;
                    return v.findViewById(R.id.boost_option);
                }
            case 4:
                {
                    int flag = PZMainPodiumBaseView.defaultFlag;
                    return v.findViewById(R.id.boost_area);
                }
            // Catch-all for index 5 and out-of-range values such as -1, so bad input returns the
            // button view instead of failing; findViewById gives null if that id is absent.
            default:
                {
                    int flag = PZMainPodiumBaseView.defaultFlag;
                    return v.findViewById(R.id.button);
                }
        }
    }
}
