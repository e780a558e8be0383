/*
 * Renders one benefit row per index. b receives an item scope, an index, a u and an int of flag
 * bits, and adds bits describing the first two arguments. When uVar.O returns true, it reads the
 * VipHonorUiState at that index and passes its count, unit and content to RechargeUi.benefitRow.
 */
package app.async;

import androidx.compose.runtime.u;

import d2.k1_2;

import java.util.List;

import app.model.VipHonorUiState;

import mc0.r;

import kotlin.Unit;

public final class ItemRowContent implements r {
    public final List items;
    public final float padding;

    public ItemRowContent(List items, float padding) {
        this.items = items;
        this.padding = padding;
    }

    @Override // mc0.r
    public final Object b(Object obj, Object obj2, Object obj3, Object obj4) {
        int i11;
        f2.c_2 itemScope = (f2.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        u uVar = (u) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bit groups 6 and 48 are filled in only when they are clear. With f true and d false, 0
        // becomes 4|16 = 20, and 20 & 147 = 16, which is not 146, so O is given true.
        if ((intValue2 & 6) == 0) {
            if (uVar.f(itemScope)) {
                i11 = 4;
            } else {
                i11 = 2;
            }
            intValue2 |= i11;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= uVar.d(intValue) ? 32 : 16;
        }
        if (uVar.O(intValue2 & 1, (intValue2 & 147) != 146)) {
            // The index must be inside items, or get throws IndexOutOfBoundsException.
            VipHonorUiState vipHonorUiState = (VipHonorUiState) this.items.get(intValue);
            uVar.W(-467925807);
            RechargeUi.benefitRow(vipHonorUiState.getCount(), vipHonorUiState.getUnit(), vipHonorUiState.getContent(), k1_2.i(o3.m.b, this.padding), uVar, 0);
            uVar.p(false);
        } else {
            uVar.R();
        }
        return Unit.INSTANCE;
    }
}
