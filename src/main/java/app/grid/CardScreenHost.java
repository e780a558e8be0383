/*
 * Composable that shows a lottery card inside DialogHost.showDialog. It builds dirty flags from
 * cardInfo and jumpOut and keeps a SessionState built from both as the dialog's dismiss callback,
 * rebuilding it only when either input changes. The group is skipped when nothing changed. In
 * either case a ScopeLambda is registered so Compose can restart the group with the same
 * changedFlags, cardInfo and jumpOut.
 */
package app.grid;

import androidx.compose.foundation.layout.r1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.log.Logger2;
import app.tools.LotteryItem;
import app.ui.delegates.ScopeLambda;

import j1.ComposableLambdas;

import l3.SizeValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardScreenHost {
    public static final Logger2 log = new Logger2("LotteryCardLog");

    public static final void showCardScreen(LotteryItem cardInfo, Function1 jumpOut, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(jumpOut, "jumpOut");
        Composer restartComposer = composer.startRestartGroup(-142828519);
        // cardInfo adds 4 if changed or 2 if not, and jumpOut adds 32 or 16. For example, with
        // both unchanged and changedFlags 0, dirty is 2|16 = 18, so (dirty & 19) == 18 and
        // shouldExecute is asked with false.
        int dirty = (restartComposer.changedInstance(cardInfo) ? 4 : 2) | changedFlags | (restartComposer.changedInstance(jumpOut) ? 32 : 16);
        boolean needRecompute = false;
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // (dirty & 112) == 32 holds only when the jumpOut slot reports a change. needRecompute
            // itself stays false.
            boolean changed = (dirty & 112) == 32 ? true : needRecompute;
            boolean changed2 = restartComposer.changedInstance(cardInfo) | changed;
            Object rememberedValue = restartComposer.rememberedValue();
            // The callback is rebuilt when jumpOut or cardInfo changed, or when the remembered
            // value equals the o_2.b marker. Otherwise the previous instance is reused.
            if (changed2 || rememberedValue == androidx.compose.runtime.o_2.b) {
                rememberedValue = new SessionState(1, jumpOut, cardInfo);
                restartComposer.updateRememberedValue(rememberedValue);
            }
            // The flags keep only cardInfo's bits (dirty & 14) plus 3072. The defaults mask of 4
            // makes DialogHost treat sizeLimit as omitted and reset it to null.
            DialogHost.showDialog(cardInfo, (Function0) rememberedValue, (SizeValue) null, ComposableLambdas.remember(-1224483055, new r1_2(cardInfo, 28), restartComposer), restartComposer, (dirty & 14) | 3072, 4);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScopeLambda(changedFlags, 18, cardInfo, jumpOut));
        }
    }
}
