/*
 * Looks up one view of the main activity on each call, picking the id by the viewId set at
 * construction, so one class can back several views that are found on demand. Ids 0 to 2 are cast
 * to TabLayout, ViewPager2 and Toolbar, and the rest return plain views.
 */
package maintab;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obsator.R;
import com.obsator.page.maintab.ObsaTorMainActivity;

import kotlin.jvm.functions.Function0;

public final class MainTabViewProvider implements Function0 {
    public final int viewId;
    public final ObsaTorMainActivity activity;

    public MainTabViewProvider(ObsaTorMainActivity activity, int viewId) {
        this.viewId = viewId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int initialTab = ObsaTorMainActivity.INITIAL_TAB_INDEX;
        switch (this.viewId) {
            case 0:
                // findViewById gives null if no content view is set yet or the layout lacks the
                // id, and the cast passes that null through.
                return (TabLayout) this.activity.findViewById(R.id.topTabLayout);
            case 1:
                return (ViewPager2) this.activity.findViewById(R.id.viewPager);
            case 2:
                return (Toolbar) this.activity.findViewById(R.id.toolbar);
            case 3:
                return this.activity.findViewById(R.id.top_search);
            case 4:
                return this.activity.findViewById(R.id.blank_view);
            case 5:
                return this.activity.findViewById(R.id.boost_bg);
            case 6:
                return this.activity.findViewById(R.id.game_bg);
            case 7:
                return this.activity.findViewById(R.id.main_icon_feedback);
            case 8:
                return this.activity.findViewById(R.id.tab_label_img);
            // Any viewId outside 0 to 8, negative values included, falls through to the boost
            // brand container.
            default:
                return this.activity.findViewById(R.id.boost_brand_container);
        }

    }
}
