// Roles of q1_2 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

import app.booster.BoosterManager;
import app.booster3.BoosterReporter;
import app.util.GameListHandler;

import com.seldenia.booster.dto.GameInfo;
import com.obsator.R;

import java.util.Iterator;
import java.util.List;

import v0.m2_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kinds of q1_2 that nothing builds (0-3, 5-7 and the default branch; built: 4 BoosterCallbackAdapter,
 * 8 GameCardComponents), with the constructor of kind 5.
 */
public final class q1_2Roles {
    /**
     * This constructor fixes the kind at 5, so invoke always runs the mutex branch.
     */
    public q1_2Roles(op.c_2 mutex, op.b continuation) {
        this.b_3 = 5;
        this.c = mutex;
    }

    public final int b_3;
    public final Object c;

    // switch cases
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.b_3;
        androidx.compose.runtime.c1_2 empty = androidx.compose.runtime.o_2.b;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.c;
        switch (kind) {
            case 0:
                m1_2 manager = (m1_2) target;
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                ((Integer) third).intValue();
                composer.startReplaceGroup(1980580247);
                Density density = (Density) composer.consume(androidx.compose.ui.platform.g1_2.h);
                Object rememberedValue = composer.rememberedValue();
                Composer.Companion.getClass();
                // Created once per call site and starts as packed 0L; the size callback overwrites
                // it later.
                if (rememberedValue == empty) {
                    rememberedValue = androidx.compose.runtime.j_2.w(new l3.o_2(0L));
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableState mutableState = (MutableState) rememberedValue;
                boolean changedInstance = composer.changedInstance(manager);
                Object rememberedValue2 = composer.rememberedValue();
                // Rebuilt when the manager instance changes, so the callback never keeps calling
                // an older manager.
                if (changedInstance || rememberedValue2 == empty) {
                    rememberedValue2 = new a0.q_2(4, manager, mutableState);
                    composer.updateRememberedValue(rememberedValue2);
                }
                kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) rememberedValue2;
                // Rebuilt on a density change, because the size callback converts with the density
                // it captured.
                boolean changed = composer.changed(density);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed || rememberedValue3 == empty) {
                    rememberedValue3 = new r1_2(density, mutableState, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                kotlin.jvm.functions.Function1 sizeCallback = (kotlin.jvm.functions.Function1) rememberedValue3;
                AnimationVector2D magnifierVector = x0_2.a;
                Modifier magnifierModifier = androidx.compose.ui.h_2.a(modifier, new t0_2(0, actionCallback, sizeCallback));
                composer.endReplaceGroup();
                return magnifierModifier;
            case 1:
                y2.e0_2 textStyle = (y2.e0_2) target;
                Modifier modifier2 = (Modifier) first;
                Composer composer2 = (Composer) second;
                ((Integer) third).intValue();
                composer2.startReplaceGroup(1582736677);
                Density density2 = (Density) composer2.consume(androidx.compose.ui.platform.g1_2.h);
                FontFamily.Resolver resolver = (FontFamily.Resolver) composer2.consume(androidx.compose.ui.platform.g1_2.k);
                l3.p_2 layoutDirection = (l3.p_2) composer2.consume(androidx.compose.ui.platform.g1_2.n);
                // Only the ordinal of the layout direction is compared, so any change of direction
                // re-resolves the style.
                boolean changed2 = composer2.changed(textStyle) | composer2.changed(layoutDirection.ordinal());
                Object rememberedValue4 = composer2.rememberedValue();
                if (changed2 || rememberedValue4 == empty) {
                    rememberedValue4 = y2.x_2.g(textStyle, layoutDirection);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                y2.e0_2 resolvedStyle = (y2.e0_2) rememberedValue4;
                boolean changed3 = composer2.changed(resolver) | composer2.changed(resolvedStyle);
                Object rememberedValue5 = composer2.rememberedValue();
                if (changed3 || rememberedValue5 == empty) {
                    SpanStyle spanStyle = resolvedStyle.a;
                    b3.e_2 fontFamily = spanStyle.f;
                    b3.l_2 fontWeight = spanStyle.c;
                    // An unset weight falls back to b3.l_2.g, an unset style passes 0 and an unset
                    // synthesis passes 65535, so the resolver always gets concrete values.
                    if (fontWeight == null) {
                        fontWeight = b3.l_2.g;
                    }
                    b3.l_2 resolvedWeight = fontWeight;
                    b3.i_2 fontStyle = spanStyle.d;
                    int styleValue = fontStyle != null ? fontStyle.a : 0;
                    b3.j_2 fontSynthesis = spanStyle.e;
                    rememberedValue5 = resolver.resolve_DPcqOEQ(fontFamily, resolvedWeight, styleValue, fontSynthesis != null ? fontSynthesis.a : 65535);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                State typefaceState = (State) rememberedValue5;
                Object rememberedValue6 = composer2.rememberedValue();
                Composer.Companion.getClass();
                // The holder is created once; later passes update the same instance in place
                // below.
                if (rememberedValue6 == empty) {
                    Object value = typefaceState.getValue();
                    g0.q1_2 newMinSize = new g0.q1_2();
                    rememberedValue6 = newMinSize;
                    newMinSize.a = layoutDirection;
                    newMinSize.b = density2;
                    newMinSize.c = resolver;
                    newMinSize.d = textStyle;
                    newMinSize.e = value;
                    newMinSize.f = g0.d1_2.b(textStyle, density2, resolver);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                g0.q1_2 minSize = (g0.q1_2) rememberedValue6;
                Object value2 = typefaceState.getValue();
                // If any of the five inputs differs, f is recomputed in place. The holder's
                // identity never changes, so the check at changedInstance2 stays false and the
                // measure lambda is kept.
                if (layoutDirection != minSize.a || !Intrinsics.areEqual(density2, minSize.b) || !Intrinsics.areEqual(resolver, minSize.c) || !Intrinsics.areEqual(resolvedStyle, minSize.d) || !Intrinsics.areEqual(value2, minSize.e)) {
                    minSize.a = layoutDirection;
                    minSize.b = density2;
                    minSize.c = resolver;
                    minSize.d = resolvedStyle;
                    minSize.e = value2;
                    minSize.f = g0.d1_2.b(resolvedStyle, density2, resolver);
                }
                Modifier.Companion companion = Modifier.Companion_2;
                boolean changedInstance2 = composer2.changedInstance(minSize);
                Object rememberedValue7 = composer2.rememberedValue();
                if (changedInstance2 || rememberedValue7 == empty) {
                    rememberedValue7 = new q1_2(minSize, 2);
                    composer2.updateRememberedValue(rememberedValue7);
                }
                Modifier layoutModifier = androidx.compose.ui.layout.z_2.g(companion, (kotlin.jvm.functions.Function3) rememberedValue7);
                composer2.endReplaceGroup();
                return layoutModifier;
            case 2:
                g0.q1_2 minSize2 = (g0.q1_2) target;
                MeasureScope measureScope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                l3.a_2 constraints = (l3.a_2) third;
                // f packs two 32-bit halves. For f = (100L << 32) | 40, the high half 100 feeds
                // the width bounds and the low half 40 feeds the height bounds.
                long minSizeValue = minSize2.f;
                long constraintsValue = constraints.a;
                int minWidth = l3.a_2.j(constraintsValue);
                long constraintsValue2 = constraints.a;
                final Placeable placeable = measurable.measure_BRTryo0(l3.a_2.a(constraintsValue, com.bumptech.glide.h_2.j((int) (minSizeValue >> 32), minWidth, l3.a_2.h(constraintsValue2)), 0, com.bumptech.glide.h_2.j((int) (minSizeValue & 4294967295L), l3.a_2.i(constraintsValue2), l3.a_2.g(constraintsValue2)), 0, 10));
                return MeasureScope.s(measureScope, placeable.b_3, placeable.c, null, new androidx.compose.foundation.layout.h_2(placeable, 6), 4, null);
            case 3:
                ((i6.k0_2) target).a((Throwable) first);
                return unit;
            case 5:
                op.c_2 mutex = (op.c_2) target;
                op.c_2.h.set(mutex, null);
                mutex.f(null);
                return unit;
            case 6:
                ((op.h_2) target).b();
                return unit;
            case 7:
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) target;
                int selectionStart = ((Integer) first).intValue();
                int selectionEnd = ((Integer) second).intValue();
                boolean relativeToOriginal = ((Boolean) third).booleanValue();
                // Unless the request is relative to the original text, both ends are mapped from
                // transformed to original offsets before anything is compared.
                if (!relativeToOriginal) {
                    selectionStart = coreTextFieldSemanticsModifierNode.w.transformedToOriginal(selectionStart);
                }
                if (!relativeToOriginal) {
                    selectionEnd = coreTextFieldSemanticsModifierNode.w.transformedToOriginal(selectionEnd);
                }
                // When u is false nothing changes and the result is FALSE.
                if (coreTextFieldSemanticsModifierNode.u) {
                    long selection = coreTextFieldSemanticsModifierNode.s.b;
                    int rangeMarker = y2.d0_2.c;
                    // The current selection keeps start in the high 32 bits and end in the low 32
                    // bits. A request equal to it does nothing and returns FALSE.
                    if (selectionStart != ((int) (selection >> 32)) || selectionEnd != ((int) (selection & 4294967295L))) {
                        // min and max are used only for the bounds check; the range itself keeps
                        // the requested order, so a backward selection survives.
                        int min = Math.min(selectionStart, selectionEnd);
                        int max = Math.max(selectionStart, selectionEnd);
                        g0.j0_2 noneState = g0.j0_2.None;
                        // Both ends must lie within 0 to the text length, inclusive. With length
                        // 5, (2, 5) passes and (2, 6) fails; a failed request resets the manager
                        // and returns FALSE.
                        if (min >= 0 && max <= coreTextFieldSemanticsModifierNode.s.a.c.length()) {
                            // A collapsed cursor or an original-relative request takes the first
                            // branch; only a real range in transformed offsets calls j(true).
                            if (relativeToOriginal || selectionStart == selectionEnd) {
                                m1_2 manager2 = coreTextFieldSemanticsModifierNode.x;
                                manager2.v(false);
                                manager2.s(noneState);
                            } else {
                                coreTextFieldSemanticsModifierNode.x.j(true);
                            }
                            g0.w_2 valueCallback = coreTextFieldSemanticsModifierNode.t.v;
                            y2.e_2 text = coreTextFieldSemanticsModifierNode.s.a;
                            long range = y2.x_2.a(selectionStart, selectionEnd);
                            valueCallback.a(new c3.o_2(text, range, null));
                            return Boolean.TRUE;
                        }
                        m1_2 manager3 = coreTextFieldSemanticsModifierNode.x;
                        manager3.v(false);
                        manager3.s(noneState);
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            default:
                // Any kind not listed above takes this branch.
                return z.m_2.u((kotlin.jvm.functions.Function4) target, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
