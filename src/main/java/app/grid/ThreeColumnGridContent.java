/*
 * Serves two roles, chosen by which constructor is used. The two-argument constructor makes
 * variant 0, the body of an app grid card. The three-argument one makes variant 1, which
 * AppGridCard registers as its restart lambda. Variant 0 lays out a lazy vertical grid with three
 * fixed columns, whose cells come from a remembered GridItemsLambda built from the item and
 * jumpOut. Variant 1 calls AppGridCard again with the same item and callback.
 */
package app.grid;

import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazygrid.LazyGrids;

import material.GridItemsLambda;

import app.tools.AppGridItem;

public final class ThreeColumnGridContent implements Function2 {

    public final int variant;

    public final AppGridItem appGridItem;

    public final Function1 jumpOut;

    public ThreeColumnGridContent(AppGridItem appGridItem, Function1 jumpOut) {
        this.variant = 0;
        this.appGridItem = appGridItem;
        this.jumpOut = jumpOut;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // With changed = 2, changed & 3 is 2 and the body may be skipped. Setting bit 0
                // makes it run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    GridCells.Fixed columns = new GridCells.Fixed(3);
                    float spacing = 6;
                    Arrangement$SpacedAligned arrangement = androidx.compose.foundation.layout.e_2.g(spacing);
                    // Both arrangements get the same 6 spacing, so their order in the grid call
                    // gives the same result.
                    Arrangement$SpacedAligned otherArrangement = androidx.compose.foundation.layout.e_2.g(spacing);
                    Modifier.Companion companion = Modifier.Companion;
                    a0_2 fillModifier = k1_2.a;
                    companion.then(fillModifier);
                    AppGridItem appGridItem = this.appGridItem;
                    boolean itemChanged = composer.changedInstance(appGridItem);
                    Function1 jumpOut = this.jumpOut;
                    boolean contentInvalid = itemChanged | composer.changed(jumpOut);
                    Object contentValue = composer.rememberedValue();
                    // The cell builder is rebuilt only when the item instance or jumpOut changed.
                    // Otherwise the grid keeps receiving the same content lambda.
                    if (contentInvalid || contentValue == o_2.b) {
                        contentValue = new GridItemsLambda(4, appGridItem, jumpOut);
                        composer.updateRememberedValue(contentValue);
                    }
                    LazyGrids.lazyVerticalGrid(columns, fillModifier, null, null, otherArrangement, arrangement, null, false, null, (Function1) contentValue, composer,
                            1769520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from j_2.D(1), not from the changed value given to the
                // constructor, which was never stored.
                int updatedFlags = androidx.compose.runtime.j_2.D(1);
                AppGridCardComposables.AppGridCard(this.appGridItem, this.jumpOut, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ThreeColumnGridContent(AppGridItem appGridItem, Function1 jumpOut, int changed) {
        this.variant = 1;
        this.appGridItem = appGridItem;
        this.jumpOut = jumpOut;
    }
}
