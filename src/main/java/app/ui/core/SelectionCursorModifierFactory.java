/*
 * Composable modifier factory that adds cursor drawing to a text field's modifier. It remembers
 * cursor state keyed on a boolean composition local. It adds the cursor only when all four checks
 * pass: the window is focused, the tracker reports focus, y2.d0_2.d returns true for the
 * selection, and the brush is not the unspecified solid colour. In that case it remembers two
 * things, a LaunchedEffectImpl keyed on the text and selection and a SwitchingLambda kind 0 draw
 * block, and passes the modifier and draw block to u1.f.f. Otherwise it returns
 * Modifier.Companion_2 in place of the incoming modifier.
 */
package app.ui.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectionCursorModifierFactory implements Function3<Object, Object, Object, Object> {
    public final x1.l_2 brush;
    public final c3.o_2 selectionState;
    public final OffsetMapping offsetMapping;
    /**
     * Provides hasFocus here, and the layout result inside the draw block.
     */
    public final ActivityLeakTracker textLayoutState;

    public SelectionCursorModifierFactory(
            x1.l_2 brush,
            ActivityLeakTracker activityLeakTracker,
            c3.o_2 selectionState,
            OffsetMapping offsetMapping
    ) {
        this.brush = brush;
        this.textLayoutState = activityLeakTracker;
        this.selectionState = selectionState;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        c3.o_2 value = this.selectionState;
        // Packed selection range of the text value; it is checked below and also wrapped in
        // y2.d0_2 as an effect key.
        long packedValue = value.b;
        composer.startReplaceGroup(-84507373);
        boolean booleanValue = ((Boolean) composer.consume(androidx.compose.ui.platform.g1_2.w)).booleanValue();
        boolean changed = composer.changed(booleanValue);
        Object rememberedValue = composer.rememberedValue();
        // A new q0.g_2 is made whenever the boolean changes, so cursor state does not survive a
        // change of that local.
        if (changed || rememberedValue == androidx.compose.runtime.o_2.b) {
            rememberedValue = new q0.g_2(booleanValue);
            composer.updateRememberedValue(rememberedValue);
        }
        q0.g_2 cursorState = (q0.g_2) rememberedValue;
        x1.l_2 solidColor = this.brush;
        Modifier result = Modifier.Companion_2;
        // A solid brush whose packed color is 16 (unspecified) draws no cursor
        boolean isUnspecified = (solidColor instanceof SolidColor) && ((SolidColor) solidColor).a == 16;
        boolean drawsCursor = !isUnspecified;
        Modifier cursorModifier;
        if (((WindowInfo) composer.consume(androidx.compose.ui.platform.g1_2.t)).isWindowFocused()) {
            ActivityLeakTracker activityLeakTracker = this.textLayoutState;
            if (activityLeakTracker.hasFocus() && y2.d0_2.d(packedValue) && drawsCursor) {
                composer.startReplaceGroup(-707487962);
                y2.e_2 text = value.a;
                y2.d0_2 selectionRange = new y2.d0_2(packedValue);
                boolean effectChanged = composer.changedInstance(cursorState);
                Object rememberedEffect = composer.rememberedValue();
                if (effectChanged || rememberedEffect == androidx.compose.runtime.o_2.b) {
                    rememberedEffect = new a0.n0_2(cursorState, null, 4);
                    composer.updateRememberedValue(rememberedEffect);
                }
                kotlin.jvm.functions.Function2 effectBlock = (kotlin.jvm.functions.Function2) rememberedEffect;
                kotlin.coroutines.CoroutineContext applyCoroutineContext = composer.getApplyCoroutineContext();
                // Both keys are compared, so editing the text or moving the selection remembers a
                // new LaunchedEffectImpl, which restarts the effect.
                boolean keysChanged = composer.changed(text) | composer.changed(selectionRange);
                Object rememberedLaunch = composer.rememberedValue();
                if (keysChanged || rememberedLaunch == androidx.compose.runtime.o_2.b) {
                    rememberedLaunch = new LaunchedEffectImpl(applyCoroutineContext, effectBlock);
                    composer.updateRememberedValue(rememberedLaunch);
                }
                // The draw block is rebuilt whenever any captured input changes, so it never draws
                // with a stale brush, mapping, value or tracker.
                boolean changedInstance = ((((composer.changedInstance(cursorState) | composer.changedInstance(this.offsetMapping)) | composer.changed(value)) | composer.changedInstance(activityLeakTracker)) | composer.changed(solidColor));
                Object rememberedDraw = composer.rememberedValue();
                if (changedInstance || rememberedDraw == androidx.compose.runtime.o_2.b) {
                    rememberedDraw = new SwitchingLambda(cursorState, this.offsetMapping, value, activityLeakTracker, solidColor, 0);
                    composer.updateRememberedValue(rememberedDraw);
                }
                cursorModifier = u1.f.f(modifier, (Function1<Object, Object>) rememberedDraw);
                composer.endReplaceGroup();
            } else {
                // Uses the same key and an empty group in both non-drawing paths, so those paths
                // record the same group structure.
                composer.startReplaceGroup(-705473241);
                composer.endReplaceGroup();
                cursorModifier = result;
            }
            result = cursorModifier;
        } else {
            composer.startReplaceGroup(-705473241);
            composer.endReplaceGroup();
        }
        // Closes the outer group opened before the composition locals were read; every path
        // reaches this line.
        composer.endReplaceGroup();
        return result;
    }
}
