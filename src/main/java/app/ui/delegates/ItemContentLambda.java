/*
 * Re-runs the composition of one lazy-layout item. The constructor captures a provider, an item
 * index, a content object and a Compose changed mask, and invoke(Composer, Integer) calls that
 * provider's Item method again with them. The kind field decides which provider type the stored
 * object is cast to, so kind must agree with the provider passed in or the cast throws.
 */
package app.ui.delegates;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lazylist.LazyListItemsHost;

public final class ItemContentLambda implements Function2 {
    /**
     * 0 casts to LazyItemsProvider, 1 to PagerLazyLayoutItemProvider, and any other value to
     * LazyListItemsHost.
     */
    public final int kind;
    public final LazyLayoutItemProvider provider;
    public final int index;
    public final Object content;
    /**
     * Compose changed bitmask of the call being replayed; bit 0 is forced on before each replay.
     */
    public final int changed;

    public ItemContentLambda(LazyLayoutItemProvider provider, int index, Object content,
                              int changed, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.index = index;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                LazyItemsProvider effectivelyFinal = (LazyItemsProvider) provider;
                Composer composer = (Composer) p1;
                // p2 must be a boxed Integer or this cast throws; the stored changed mask, not
                // this value, is what reaches Item.
                int value = ((Integer) p2).intValue();
                effectivelyFinal.Item(
                        index,
                        content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) this.provider;
                Composer composer2 = (Composer) p1;
                int value2 = ((Integer) p2).intValue();
                provider.Item(
                        index,
                        content,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                LazyListItemsHost list = (LazyListItemsHost) this.provider;
                Composer composer3 = (Composer) p1;
                int value3 = ((Integer) p2).intValue();
                list.Item(
                        index,
                        content,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        // Every branch falls through to here, so the Kotlin caller always receives Unit.
        return Unit.INSTANCE;
    }
}
