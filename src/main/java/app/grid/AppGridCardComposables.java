/*
 * Renders an app grid card. AppGridCard works out which of its two inputs changed and caches a
 * click action keyed on the item and jumpOut. It then hands that action, DpValue(250) and a
 * ThreeColumnGridContent body to CardFrame.showDialog. When the composer returns a restart scope,
 * a ThreeColumnGridContent in its second variant is registered so that the card can be run again
 * on its own.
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

import app.log.Logger2;

import app.tools.AppGridItem;

import units.DpValue;

public abstract class AppGridCardComposables {
    /**
     * ExposureCallback logs each grid item's exposure through this logger.
     */
    public static final Logger2 log = new Logger2("AppGridCardLog");

    public static final void AppGridCard(AppGridItem appGridItem, Function1 jumpOut, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(jumpOut, "jumpOut");
        Composer composerStartRestartGroup = composer.startRestartGroup(949880735);
        // The item's state sits in mask 0xe and jumpOut's in mask 0x70. changedInstance yields 4
        // or 32 when an input differs and 2 or 16 when it is the same, so two unchanged inputs
        // with changed = 0 give 2 | 16 = 18.
        int flags = (composerStartRestartGroup.changedInstance(appGridItem) ? 4 : 2) | changed
                | (composerStartRestartGroup.changedInstance(jumpOut) ? 32 : 16);
        // With flags = 18, flags & 0x13 is 18 and the first argument is false, so the body may be
        // skipped. Bit 0 set, or a changed input giving 4 or 32, makes it run.
        if (composerStartRestartGroup.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            boolean jumpOutChanged = (flags & 0x70) == 32;
            boolean clickInvalid = composerStartRestartGroup.changedInstance(appGridItem) | jumpOutChanged;
            Object clickValue = composerStartRestartGroup.rememberedValue();
            // The click action is rebuilt when either input changed or the remembered slot holds
            // o_2.b. Otherwise the same instance is reused across recompositions.
            if (clickInvalid || clickValue == o_2.b) {
                clickValue = new CardClickAction(28, jumpOut, appGridItem);
                composerStartRestartGroup.updateRememberedValue(clickValue);
            }
            // flags & 0xe passes on only the item's change bits, as the state of the first
            // argument.
            CardFrame.showDialog(appGridItem, (Function0) clickValue, new DpValue(250),
                    ComposableLambdas.rememberComposableLambda(-131773801, new ThreeColumnGridContent(appGridItem, jumpOut), composerStartRestartGroup),
                    composerStartRestartGroup, flags & 0xe | 0xd80, 0);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerStartRestartGroup.endRestartGroup();
        if (scope != null) {
            // The third constructor argument only selects variant 1 and is not stored. That
            // variant calls AppGridCard again with the same item and jumpOut.
            scope.updateScope(new ThreeColumnGridContent(appGridItem, jumpOut, changed));
        }
    }
}
