/*
 * Re-invokes ToolsScreens.toolsList with the captured items, refreshing flag, retry action and
 * switch-click callback, using the composer passed in at call time.
 */
package app.tools;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ToolsPageContent implements Function2 {
    public final List $items;
    public final boolean $isRefreshing;
    public final Function0 $onRetry;
    public final Function1 $onSwitchClick;
    public final int $changedFlags;

    public ToolsPageContent(List list, boolean z, Function0 actionCallback, Function1 clickCallback, int i) {
        this.$items = list;
        this.$isRefreshing = z;
        this.$onRetry = actionCallback;
        this.$onSwitchClick = clickCallback;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured changedFlags before they go through j_2.D; the int passed
        // to invoke plays no part in them.
        ToolsScreens.toolsList(this.$items, this.$isRefreshing, this.$onRetry, this.$onSwitchClick, composer, androidx.compose.runtime.j_2.D(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
