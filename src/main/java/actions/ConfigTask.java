package actions;

import app.bootstrap2.AppBootstrap;

import com.obsator.R;
import com.obsator.page.booster.BoosterFragment;
import com.obsator.page.me.MeFragment;
import com.obsator.page.recommend.RecommendFragment;
import com.obsator.page.tools.ToolsFragment;

import kotlin.jvm.functions.Function0;

/**
 * Factories of the main tabs (MainTab): an odd kind makes the tab's fragment (MainTabAdapter), the
 * even kind after it gives the tab's title (the main activity's toolbar). Kind 13 makes the
 * shared app.request.TaskExecutors (its lazy dispatcher).
 */
public final class ConfigTask implements Function0 {
    public final int kind;

    public ConfigTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return new BoosterFragment();
            case 6:
                return AppBootstrap.getAppContext().getString(R.string.boost);
            case 7:
                return new RecommendFragment();
            case 8:
                return AppBootstrap.getAppContext().getString(R.string.games);
            case 9:
                return new MeFragment();
            case 10:
                return AppBootstrap.getAppContext().getString(R.string.me_title);
            case 11:
                return new ToolsFragment();
            case 12:
                return AppBootstrap.getAppContext().getString(R.string.tools);
            case 13:
                return new app.request.TaskExecutors();
            default:
                throw new IllegalArgumentException("unknown tab factory " + kind);
        }
    }
}
