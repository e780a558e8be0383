// Roles of SwitchLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.ui.delegates;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.grid.LazyGridInterval;
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.obsator.booster.SolteZoStatus$Connecting;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainPodiumBaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.grid.GameCardComponents;
import app.lazylist.LazyListItemsHost;
import app.serviceinfo.BoosterStatus;

public final class SwitchLambdaRoles implements Function2 {
    /**
     * 0 and the default replay a lazy grid or list item, 1 reacts to a booster status, and 2 to 10
     * recompose one component each.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its run-time type must match kind, or the cast in that
     * branch throws.
     */
    public final Object target;
    /**
     * Serves as the item index for the lazy branches, the extra argument to the show methods for
     * kind 1, and the Compose changed mask for kinds 2 to 10.
     */
    public final int index;

    public SwitchLambdaRoles(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        boolean b = false;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                LazyItemsProvider provider = (LazyItemsProvider) target;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                // The first argument is false only when the two low flag bits equal 2, which is
                // the case that lets shouldExecute skip. For example, flags 2 can skip, while
                // flags 3 always composes.
                if (composer.shouldExecute((flags & 3) != 2 ? true : b, flags & 1)) {
                    // Finds the interval that holds the absolute index; subtracting its start
                    // gives the position inside it, e.g. index 7 in an interval starting at 5
                    // becomes item 2.
                    IntervalList.Interval interval = provider.intervalContent.intervals.get(index);
                    int i = index - interval.getStartIndex();
                    ((LazyGridInterval) interval.getValue()).getItem()
                            .invoke(LazyGridItemScopeImpl.INSTANCE, i, composer, 6);
                    return unit;
                }
                // When the body is skipped, the group is still closed here so the composer stays
                // aligned with the slots it already holds.
                composer.skipToGroupEnd();
                return unit;
            case 1:
                PZMainPodiumBaseView view = (PZMainPodiumBaseView) target;
                BoosterStatus status = (BoosterStatus) p1;
                ServiceGameInfo info = (ServiceGameInfo) p2;
                // On this branch, info and its node must be non-null, because the log line reads
                // info.node.name before anything is shown. Visibility 8 is View.GONE, so the boost
                // option is hidden while connecting.
                if (status instanceof SolteZoStatus$Connecting) {
                    view.logger.log(4, "manager \u56de\u8c03, \u5c55\u793a\u7684\u8282\u70b9\u4e3a: " + info.node.name);
                    view.getBoostOption().setVisibility(8);
                    view.showConnecting(view.statusContainer, info, index);
                } else if (status instanceof SolteZoStatus$Prepare) {
                    ((SolteZoStatus$Prepare) status).getProgress();
                } else {
                    // Any other status, including null, also hides the boost option but shows the
                    // general status view instead of the connecting one.
                    view.getBoostOption().setVisibility(8);
                    view.showStatus(view.statusContainer, info, index);
                }
                return unit;
            // Kinds 2 to 9 each recompose one default material3 override with a null first
            // argument, passing index as the changed mask with bit 0 forced on.
            case 2:
                ((DefaultBasicAlertDialogOverride) target)
                        .BasicAlertDialog(null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 3:
                ((DefaultModalWideNavigationRailOverride) target)
                        .ModalWideNavigationRail(null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 4:
                ((DefaultNavigationBarOverride) target)
                        .NavigationBar(null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 5:
                ((DefaultNavigationRailOverride) target)
                        .NavigationRail(null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 6:
                ((DefaultShortNavigationBarOverride) target)
                        .ShortNavigationBar(null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 7:
                ((DefaultSingleRowTopAppBarOverride) target)
                        .SingleRowTopAppBar(
                                null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 8:
                ((DefaultTwoRowsTopAppBarOverride) target)
                        .TwoRowsTopAppBar(
                                null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 9:
                ((DefaultWideNavigationRailOverride) target)
                        .WideNavigationRail(null, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            case 10:
                // Kind 10 passes target, a one-argument function, straight to SearchInput together
                // with the adjusted mask.
                GameCardComponents.SearchInput(
                        (Function1) target, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return unit;
            // Any kind outside 0 to 10 takes the list path, which mirrors kind 0 but composes with
            // the host's own item scope and a mask of 0.
            default:
                LazyListItemsHost host = (LazyListItemsHost) target;
                Composer composer4 = (Composer) p1;
                int flags4 = (Integer) p2;
                // Same skip rule as kind 0, applied to the list host's flags.
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    IntervalList.Interval interval = host.intervalContent.intervals.get(index);
                    int i = index - interval.getStartIndex();
                    ((LazyListInterval) interval.getValue()).getItem().invoke(host.itemScope, i, composer4, 0);
                    return unit;
                }
                // Skipped list items close their group the same way as skipped grid items.
                composer4.skipToGroupEnd();
                return unit;
        }
    }
}
