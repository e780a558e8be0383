/*
 * Renders a function grid card in the same way AppGridCard renders an app card. It compares the
 * item and jumpOut with the last composition and caches a click action keyed on both. It then
 * passes that action, DpValue(170) and a two-column TwoColumnGridContent body to
 * CardFrame.showDialog. A TwoColumnGridContent in its second variant is registered as the restart
 * lambda.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.o_2;

import composables.ComposableLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lazygrid.CardClickAction;

import app.tools.FunctionGridItem;

import units.DpValue;

public abstract class FunctionGridCardComposables {
    public static final void FunctionGridCard(FunctionGridItem functionGridItem, Function1 jumpOut, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(jumpOut, "jumpOut");
        Composer composerStartRestartGroup = composer.startRestartGroup(1428573708);
        // The same encoding as the app card: 4 or 32 mark a changed item or jumpOut, and 2 or 16
        // mark an unchanged one. Two unchanged inputs with changed = 0 give 18.
        int flags = (composerStartRestartGroup.changedInstance(functionGridItem) ? 4 : 2) | changed
                | (composerStartRestartGroup.changedInstance(jumpOut) ? 32 : 16);
        // The body is skipped only when flags & 0x13 equals 18, that is, both inputs are unchanged
        // and bit 0 is clear.
        if (composerStartRestartGroup.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            boolean jumpOutChanged = (flags & 0x70) == 32;
            boolean clickInvalid = composerStartRestartGroup.changedInstance(functionGridItem) | jumpOutChanged;
            Object clickValue = composerStartRestartGroup.rememberedValue();
            // The rebuild happens when the item instance or jumpOut changed, or when the slot
            // still holds o_2.b. Otherwise the cached action is kept.
            if (clickInvalid || clickValue == o_2.b) {
                clickValue = new CardClickAction(29, jumpOut, functionGridItem);
                composerStartRestartGroup.updateRememberedValue(clickValue);
            }
            // flags & 0xe forwards only the item's change bits to the callee.
            CardFrame.showDialog(functionGridItem, (Function0) clickValue, new DpValue(170),
                    ComposableLambdas.rememberComposableLambda(-683557868, new TwoColumnGridContent(functionGridItem, jumpOut), composerStartRestartGroup),
                    composerStartRestartGroup, flags & 0xe | 0xd80, 0);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerStartRestartGroup.endRestartGroup();
        if (scope != null) {
            // The changed value given here only selects variant 1 of TwoColumnGridContent and is
            // not stored.
            scope.updateScope(new TwoColumnGridContent(functionGridItem, jumpOut, changed));
        }
    }
}
