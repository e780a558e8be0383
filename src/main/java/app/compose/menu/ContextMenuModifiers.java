/*
 * Builds context menu modifiers by chaining lazy-layout, anchor and pointer elements, and
 * assembles the menu filter list. createFilterModifier walks a node's ancestors to fill a
 * FilterList and then normalizes its includes: NONE separators before the first kept item are
 * skipped, runs of NONE are collapsed to one, a trailing NONE is dropped, and items rejected by an
 * excludes predicate are removed.
 */
package app.compose.menu;

import androidx.compose.foundation.lazy.layout.y;

import app.continuation.OffsetProvider;
import app.launch.SwitchLambda;
import app.util.Cache;
import app.vip.callback.VipRechargeCallbackAdapter;
import app.vip.subscription.cancel.SizeSpec;

import compose.layout.Modifier2;

import filtering.FilterList;

import kotlin.jvm.functions.Function1;

import menufilter.ContextMenuFilter;
import menufilter.Filter;
import menufilter.FilterKind;

import node.NodeScope;
import node.NodeUtils;

import pointer.PointerParams;

import collection.ItemList;

import selection.Flow;
import selection.Placement;

public abstract class ContextMenuModifiers {

    /**
     * Appends a LazyLayoutElement for the given item after the existing modifier chain.
     */
    public static final Modifier2 withLazyScope(Modifier2 modifier, y item) {
        return modifier.then(new LazyLayoutElement(item));
    }

    public static final ContextMenuFilter createFilterModifier(NodeScope scope) {
        FilterList filter = new FilterList();
        VipRechargeCallbackAdapter addFilter = new VipRechargeCallbackAdapter(1, filter, FilterList.class, "addFilter",
                "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 15);
        // The visitor combines a collector bound to filter with a reference to
        // FilterList.addFilter; traverseAncestors runs it on ancestors keyed by
        // ContextMenuContent.INSTANCE before includes and excludes are read below.
        SwitchLambda collector = new SwitchLambda(filter, 19);
        SwitchLambda visitor = new SwitchLambda(20, collector, addFilter);
        NodeUtils.traverseAncestors(scope, ContextMenuContent.INSTANCE, visitor);
        ItemList filters = new ItemList();
        Object lastFilter = null;
        // One-element array so the flag can change; it stays true only until the first include
        // that is not a leading NONE.
        final boolean[] isFirst = {true};
        ItemList include = filter.includes;

        // Example with no excludes: [NONE, A, NONE, NONE, B, NONE] gives A, NONE, B, NONE in the
        // loop, because the first NONE is skipped and the second of two NONEs is collapsed;
        // trimming the end then gives [A, NONE, B].
        for ( int i = 0; i < include.size; i++) {
            Filter filterItem = (Filter) include.elements[i];
            // Leading FilterKind.NONE entries are skipped
            if ( isFirst[0] && filterItem == FilterKind.NONE ) {
                continue;
            }
            isFirst[0] = false;
            // Skips a NONE that directly follows another kept NONE. lastFilter starts as null, so
            // it never matches NONE on the first pass.
            if ( filterItem != FilterKind.NONE || lastFilter != FilterKind.NONE ) {
                boolean excluded = false;
                if ( filterItem != FilterKind.NONE ) {
                    final ItemList filterExclude = filter.excludes;
                    for (int j = 0; j < filterExclude.size; j++) {
                        Object exclude = filterExclude.elements[j];
                        Function1<? super Filter, Boolean> excludeFilter = (Function1<? super Filter, Boolean>) exclude;
                        // An item is dropped as soon as any predicate in excludes returns false
                        // for it; NONE entries skip this check entirely.
                        if ( !(Boolean)excludeFilter.invoke(filterItem)) {
                            excluded = true;
                            break;
                        }
                    }
                    if (excluded) {
                        continue;
                    }
                }
                filters.add(filterItem);
                lastFilter = filterItem;
            }
        }
        // 尾部的 FilterKind.NONE 需要删除
        if ( (filters.isEmpty() ? null : filters.elements[filters.size - 1]) == FilterKind.NONE ) {
            filters.removeAt(filters.size - 1);
        }

        final ItemList finalFilters = filters;
        // Reuses the list's cache if one exists; otherwise it creates a Cache over filters and
        // stores it on the list.
        return new ContextMenuFilter(finalFilters.cache != null ? finalFilters.cache : (finalFilters.cache = new Cache(filters, 1) ));
    }

    /**
     * Anchor modifier for the given source flow, with no chaining onto an existing modifier.
     */
    public static final Modifier2 createAnchorModifier(Flow source) {
        return new ItemElement(source);
    }

    public static final Modifier2 withPointerModifier(Modifier2 modifier, PointerParams params, SizeSpec sizeSpec, Placement placement, OffsetProvider offsetProvider) {
        return modifier.then(new NodeElement(params, sizeSpec, placement, offsetProvider));
    }
}
