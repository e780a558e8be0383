/*
 * Defers a plan card render. invoke takes the u argument and passes the stored item, enabled flag,
 * Resources and modifier to RechargeUi.planCard with a k.J(1) mask. The second argument is unboxed
 * and otherwise ignored.
 */
package app.async;

import android.content.res.Resources;

import androidx.compose.runtime.u;

import app.model.RankedItem;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResourceContent implements Function2 {
    public final RankedItem item;
    public final boolean enabled;
    public final Resources resources;
    public final o3.p modifier;

    /**
     * The trailing int is not stored.
     */
    public ResourceContent(RankedItem item, boolean enabled, Resources resources, o3.p modifier, int i11) {
        this.item = item;
        this.enabled = enabled;
        this.resources = resources;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u uVar = (u) obj;
        ((Number) obj2).intValue();
        int i11 = androidx.compose.runtime.k.J(1);
        RechargeUi.planCard(this.item, this.enabled, this.resources, this.modifier, uVar, i11);
        return Unit.INSTANCE;
    }
}
