/*
 * Follows the same call path as GridListContent, but with the column count fixed. invoke forwards
 * the stored item, list, selection callback, modifier and paddings to RechargeUi.settlementList
 * with a k.J(3073) mask.
 */
package app.async;

import androidx.compose.runtime.u;

import java.util.List;

import app.model.RankedItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SelectableListContent implements Function2 {
    public final RankedItem item;
    public final List items;
    public final Function1 onSelect;
    public final o3.p modifier;
    public final float startPadding;
    public final float endPadding;

    public SelectableListContent(RankedItem item, List items, Function1 onSelect, o3.p modifier, float startPadding, float endPadding, int i11) {
        this.item = item;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u uVar = (u) obj;
        ((Number) obj2).intValue();
        int i11 = androidx.compose.runtime.k.J(3073);
        // The literal 3 sits where GridListContent passes its columns field.
        RechargeUi.settlementList(this.item, this.items, this.onSelect, this.modifier, this.startPadding, this.endPadding, 3, uVar, i11);
        return Unit.INSTANCE;
    }
}
