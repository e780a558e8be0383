/*
 * Serves two roles, chosen by which constructor is used. The two-argument constructor makes
 * variant 0, the body of a function grid card. The three-argument one makes variant 1, which
 * FunctionGridCard registers as its restart lambda. Variant 0 lays out a lazy vertical grid with
 * two fixed columns, whose cells come from a remembered GridItemsLambda built from the item and
 * jumpOut. Variant 1 calls FunctionGridCard again with the same item and callback.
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

import app.tools.FunctionGridItem;

public final class TwoColumnGridContent implements Function2 {

    public final int variant;

    public final FunctionGridItem functionGridItem;

    public final Function1 jumpOut;

    public TwoColumnGridContent(FunctionGridItem functionGridItem, Function1 jumpOut) {
        this.variant = 0;
        this.functionGridItem = functionGridItem;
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
                    GridCells.Fixed columns = new GridCells.Fixed(2);
                    float spacing = 6;
                    Arrangement$SpacedAligned arrangement = androidx.compose.foundation.layout.e_2.g(spacing);
                    // Both arrangements share the same 6 spacing, so swapping them in the grid
                    // call gives the same layout.
                    Arrangement$SpacedAligned otherArrangement = androidx.compose.foundation.layout.e_2.g(spacing);
                    Modifier.Companion companion = Modifier.Companion;
                    a0_2 fillModifier = k1_2.a;
                    companion.then(fillModifier);
                    FunctionGridItem functionGridItem = this.functionGridItem;
                    boolean itemChanged = composer.changedInstance(functionGridItem);
                    Function1 jumpOut = this.jumpOut;
                    boolean contentInvalid = itemChanged | composer.changed(jumpOut);
                    Object contentValue = composer.rememberedValue();
                    // The cell builder is rebuilt only when the item instance or jumpOut changed,
                    // or when the slot still holds o_2.b.
                    if (contentInvalid || contentValue == o_2.b) {
                        contentValue = new GridItemsLambda(5, functionGridItem, jumpOut);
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
                // The flags come from j_2.D(1). The changed value given to the three-argument
                // constructor only selected this variant and was not kept.
                int updatedFlags = androidx.compose.runtime.j_2.D(1);
                FunctionGridCardComposables.FunctionGridCard(this.functionGridItem, this.jumpOut, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public TwoColumnGridContent(FunctionGridItem functionGridItem, Function1 jumpOut, int changed) {
        this.variant = 1;
        this.functionGridItem = functionGridItem;
        this.jumpOut = jumpOut;
    }
}
