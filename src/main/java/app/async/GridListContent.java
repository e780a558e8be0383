/*
 * Stores a fixed set of arguments as a two-argument function so a settlement list can be rendered
 * later. invoke casts its first argument to u and unboxes the second without using it. It then
 * forwards every stored field, plus a k.J(3073) mask, to RechargeUi.settlementList.
 */
package app.async;

import androidx.compose.runtime.u;

import java.util.List;

import app.model.RankedItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GridListContent implements Function2 {
    public final RankedItem item;
    public final List items;
    public final Function1 onSelect;
    public final o3.p modifier;
    public final float startPadding;
    public final float endPadding;
    /**
     * Column count passed straight through to settlementList; SelectableListContent passes the
     * literal 3 in this position instead.
     */
    public final int columns;

    public GridListContent(RankedItem item, List items, Function1 onSelect, o3.p modifier, float startPadding, float endPadding, int columns, int i11) {
        this.item = item;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.columns = columns;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u uVar = (u) obj;
        ((Number) obj2).intValue();
        int i11 = androidx.compose.runtime.k.J(3073);
        RechargeUi.settlementList(this.item, this.items, this.onSelect, this.modifier, this.startPadding, this.endPadding, this.columns, uVar, i11);
        return Unit.INSTANCE;
    }
}
