/*
 * Holds a list, a modifier and two paddings, and when invoked with a u renders them through
 * RechargeUi.itemList with a k.J(49) mask. The variant field selects a switch branch, but both
 * branches make the same call, so every variant value renders identically.
 */
package app.async;

import androidx.compose.runtime.u;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ListSectionContent implements Function2 {
    public final int variant;
    public final List items;
    public final o3.p modifier;
    public final float startPadding;
    public final float endPadding;

    /**
     * The fifth int argument is not stored; only the sixth becomes variant.
     */
    public ListSectionContent(List list, o3.p modifier2, float f11, float f12, int i11, int i12) {
        this.variant = i12;
        this.items = list;
        this.modifier = modifier2;
        this.startPadding = f11;
        this.endPadding = f12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                u uVar = (u) obj;
                ((Number) obj2).intValue();
                int i11 = androidx.compose.runtime.k.J(49);
                RechargeUi.itemList(this.items, this.modifier, this.startPadding, this.endPadding, uVar, i11);
                break;
            default:
                u uVar2 = (u) obj;
                ((Number) obj2).intValue();
                int i12 = androidx.compose.runtime.k.J(49);
                RechargeUi.itemList(this.items, this.modifier, this.startPadding, this.endPadding, uVar2, i12);
                break;
        }
        return Unit.INSTANCE;
    }
}
