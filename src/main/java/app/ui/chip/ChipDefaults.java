/*
 * Supplies default chip colors and three composables that emit layout nodes directly through the
 * Composer: a vertically scrolling column with the chip background and an optional shadow, a
 * wrapper that fills in a default modifier and colors before delegating to that column, and a
 * clickable row showing an optional icon followed by a one-line label. Each composable opens a
 * restart group, merges the caller's changed bits with its own equality checks into a dirty mask,
 * and skips to the group end when every argument is reported unchanged. On exit each one registers
 * an update callback so the composer can later re-run it with the same arguments. Shapes, padding
 * and text values come from ChipSpecs, and the enabled flag picks between the enabled and disabled
 * icon and label colors.
 */
package app.ui.chip;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.Arrangement$Start$1;
import androidx.compose.foundation.layout.Arrangement$Top$1;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.foundation.lazy.layout.d0_2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import font.BaseFilter;

import textui.BatteryConfig;

import tasks.ConfigTask;

import composables.TimeoutHolder;

import node.ApplyBlock;
import node.NodeFactory;
import node.NodeSetter;
import node.Uuids;

import theme.ContentColorLocals;

import modifiers.ChipClickable;
import modifiers.ModifierExt;

import graphics.ColorValue;
import graphics.RectangleShapes;
import graphics.ShadowColors;

import text.TextStyleValue;

import kotlin.jvm.functions.Function0;
import callbacks.ClickCallback;
import callbacks.ThreeArgFunction;

import saveable.SaveableKt;

import actions.ChipActionCallback;

import shapes.CornerShapes;

import units.Dimensions;

public abstract class ChipDefaults {

    /**
     * Default colors used by the chip composables.
     */
    public static final ChipColors DefaultColors;

    static {
        DynamicProvidableCompositionLocal contentColorLocal = ContentColorLocals.LocalContentColor;
        long black;
        // The arguments are an unspecified color, then black twice, then black at 0.38 alpha
        // twice; the two reduced-alpha values are the ones the row picks when enabled is false.
        DefaultColors = new ChipColors(ColorValue.Unspecified, black = ColorValue.Black, black,
                ColorValue.withAlpha(0.38F, black), ColorValue.withAlpha(0.38F, black));
    }

    /**
     * Vertically scrolling column with the chip background and, for a positive elevation, a shadow.
     */
    public static final void ShadowScrollColumn(ChipColors chipColors, Modifier modifier,
            ComposableLambdaImpl composableLambdaImpl, Composer composer, int changed) {
        Modifier baseModifier = modifier;
        // The group key is a constant, so the composer can match this call's remembered slots
        // across recompositions.
        Composer restartComposer = composer.startRestartGroup(-527864079);
        int dirty;
        // Each parameter owns three bits of changed, starting at bit 1; a zero slot means the
        // caller gave no stability information, so the composer is asked and 4 (changed) or 2
        // (same) is stored, shifted into that slot.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(chipColors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(composableLambdaImpl) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus the low bit of each of the three slots; if all three arguments
        // report "same" the mask is 2|16|128 = 146, the comparison is false, and the body is
        // skipped unless bit 0 forces it.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The border width acts as the elevation, and clip is true only when it is strictly
            // positive.
            float elevation = ChipSpecs.borderWidth;
            RoundedCornerShape roundedCorner = CornerShapes.roundedCorner(ChipSpecs.cornerSize);
            float zero = 0;
            boolean clip;
            if (Dimensions.compare(elevation, zero) > 0) {
                clip = true;
            } else {
                clip = false;
            }
            long shadowColor = ShadowColors.shadow;
            // The shadow layer is added only for positive elevation, because the first condition
            // collapses to elevation <= 0 given how clip was set; either way the chip background
            // is then drawn with a rectangle shape, and ChipSpecs.listVerticalPadding is passed
            // with a zero first value into the outer wrapping call.
            Modifier paddedModifier = androidx.compose.foundation.layout.g_2.l(androidx.compose.foundation.layout.g_2.n(
                    ModifierExt.background(Dimensions.compare(elevation, zero) <= 0 && !clip ? baseModifier
                            : modifier.then(new ShadowGraphicsLayerElement(roundedCorner, clip, shadowColor, shadowColor)),
                            chipColors.background, RectangleShapes.rectangle)),
                    0.0F, ChipSpecs.listVerticalPadding, 1);
            Object[] inputs = new Object[0];
            // The key is the constant 0, so after the first composition the remembered initializer
            // is reused rather than rebuilt.
            boolean keyChanged = restartComposer.changed(0);
            Object remembered = restartComposer.rememberedValue();
            rememberInit: {
                // The stored value is reused unless the key changed or it still equals the
                // sentinel compared below, in which case a new ConfigTask is created and stored.
                if (!keyChanged) {
                    Composer.Companion.getClass();
                    if (remembered != androidx.compose.runtime.o_2.b) {
                        break rememberInit;
                    }
                }
                remembered = new ConfigTask(28);
                restartComposer.updateRememberedValue(remembered);
            }
            Function0 initialState = (Function0) remembered;
            // rememberSaveable with an empty inputs array keeps the same ScrollState across
            // recompositions and restores it through the ScrollState saver, so the scroll position
            // survives state saving.
            Modifier scrollColumn = ModifierExt.verticalScroll(paddedModifier,
                    (ScrollState) SaveableKt.rememberSaveable(inputs, ScrollState.k, initialState, restartComposer, 0));
            // This moves the content lambda's change bits from bits 7 to 9 up to bits 10 to 12;
            // with an unchanged lambda, 128 becomes 1024.
            int contentFlags = dirty << 3 & 0x1c00;
            Arrangement$Top$1 top = androidx.compose.foundation.layout.e_2.b;
            Alignment.Companion.getClass();
            ColumnMeasurePolicy columnMeasurePolicy = r_2.a(top, androidx.compose.ui.b.n, restartComposer, 0);
            long compositeKeyHashCode = restartComposer.getCompositeKeyHashCode();
            // The 64-bit composite key hash is folded to an int by XOR-ing its high half into its
            // low half.
            int keyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = androidx.compose.ui.h_2.c(restartComposer, scrollColumn);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = Uuids.constructor;
            // Emitting a node needs an applier, so without one the method throws instead of
            // continuing.
            if (restartComposer.getApplier() == null) {
                j_2.q();
                throw null;
            }
            restartComposer.startReusableNode();
            // During insertion a fresh node is created from the constructor; otherwise the
            // existing node at this slot is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            // Measure policy, composition locals, key hash, init block and modifier are applied in
            // this order on every pass; the setters are expected to skip values that have not
            // changed.
            j_2.A(restartComposer, columnMeasurePolicy, Uuids.setMeasurePolicy);
            j_2.A(restartComposer, currentCompositionLocalMap, Uuids.setResolvedCompositionLocals);
            j_2.p(restartComposer, keyHash, Uuids.setCompositeKeyHash);
            j_2.x(restartComposer, Uuids.initNode);
            j_2.A(restartComposer, materializeModifier, Uuids.setModifier);
            // Shifting back by six places the lambda's bits in the second slot, so an unchanged
            // lambda gives 1024 >> 6 = 16, and 16 | 6 = 22; the 6 in the first slot marks the
            // column scope argument as static.
            composableLambdaImpl.invoke(ColumnScopeInstance.a, restartComposer,
                    Integer.valueOf(contentFlags >> 6 & 0x70 | 6));
            restartComposer.endNode();
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A null scope means nothing read state inside this group; otherwise the callback captures
        // the original changed value so a later recomposition replays the call unchanged.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new d0_2(changed, 9, chipColors, modifier, composableLambdaImpl));
        }
    }

    /**
     * Bit 1 of defaults stands for the modifier and bit 2 for the colors; a set bit replaces that
     * argument with its default before delegating to ShadowScrollColumn.
     */
    public static final void ShadowScrollColumnWithDefaults(Modifier modifier, ChipColors chipColors,
            ClickCallback clickCallback, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-625529233);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked static (6) instead of being compared, since the value
            // actually used is the shared Modifier.Companion_2.
            dirty = changed | 6;
        } else {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int colorsDefault = defaults & 2;
        // The colors are handled the same way in the second slot (0x30), while the click callback
        // is always compared by instance in the third slot.
        int dirtyAll = (colorsDefault != 0 ? dirty | 0x30 : dirty | (restartComposer.changed(chipColors) ? 32 : 16))
                | (restartComposer.changedInstance(clickCallback) ? 256 : 128);
        if (restartComposer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion_2;
            }
            if (colorsDefault != 0) {
                chipColors = DefaultColors;
            }
            // The content lambda is remembered under a fixed key and captures the click callback
            // and the resolved colors.
            ShadowScrollColumn(chipColors, modifier,
                    TimeoutHolder.rememberComposableLambda(-250345048, new t0_2(clickCallback, chipColors), restartComposer),
                    restartComposer, dirtyAll << 3 & 0x70 | (dirtyAll >> 3 & 0xe | 0x180));
        } else {
            restartComposer.skipToGroupEnd();
        }
        Modifier modifier2 = modifier;
        ChipColors chipColors2 = chipColors;
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The original changed and defaults values are replayed so the same defaulting happens
            // again on restart.
            endRestartGroup.updateScope(new d0_2(modifier2, chipColors2, clickCallback, changed, defaults));
        }
    }

    /**
     * Clickable row with an optional icon followed by a single-line label.
     */
    public static final void IconLabelRow(String label, boolean enabled, ChipColors colors, Modifier modifier,
            ThreeArgFunction threeArgFunction, Function0 actionCallback, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-2001167027);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(colors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(threeArgFunction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(actionCallback) ? 131072 : 65536;
        }
        // Six parameters give 0x12493, the low bits of six slots plus bit 0; 74898 is
        // 2+16+128+1024+8192+65536, meaning every argument is the same.
        if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            BiasAlignment.Vertical verticalAlignment = ChipSpecs.verticalAlignment;
            Arrangement$Start$1 start = androidx.compose.foundation.layout.e_2.a;
            float spacing = ChipSpecs.spacing;
            Arrangement$SpacedAligned horizontalArrangement = androidx.compose.foundation.layout.e_2.g(spacing);
            // The remembered click callback is rebuilt only when the actionCallback slot reads
            // "changed" (4 << 15 = 131072) or the enabled slot does (4 << 3 = 32).
            int invalid = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedValue = restartComposer.rememberedValue();
            rememberClick: {
                if (invalid == 0) {
                    Composer.Companion.getClass();
                    if (rememberedValue != androidx.compose.runtime.o_2.b) {
                        break rememberClick;
                    }
                }
                // The callback captures both actionCallback and enabled, which is why a change to
                // either of them invalidates it.
                rememberedValue = new ChipActionCallback(actionCallback, 2, enabled);
                restartComposer.updateRememberedValue(rememberedValue);
            }
            // clickable receives the label together with the enabled flag, so a disabled row still
            // carries its label but uses the same remembered callback.
            Modifier then = ChipClickable.clickable(modifier, enabled, label, (Function0) rememberedValue, 12)
                    .then(k1_2.a);
            float paddingStart = ChipSpecs.paddingStart;
            float paddingEnd = ChipSpecs.paddingEnd;
            float paddingTop = ChipSpecs.paddingTop;
            Modifier modifier2 = androidx.compose.foundation.layout.g_2.l(
                    k1_2.g(then, paddingStart, paddingTop, paddingEnd, paddingTop), spacing, 0.0F, 2);
            RowMeasurePolicy rowMeasurePolicy = e1_2.a(horizontalArrangement, verticalAlignment, restartComposer, 54);
            long compositeKeyHashCode = restartComposer.getCompositeKeyHashCode();
            int keyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = androidx.compose.ui.h_2.c(restartComposer, modifier2);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = Uuids.constructor;
            if (restartComposer.getApplier() == null) {
                j_2.q();
                throw null;
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            NodeSetter setMeasurePolicy = Uuids.setMeasurePolicy;
            j_2.A(restartComposer, rowMeasurePolicy, setMeasurePolicy);
            NodeSetter setResolvedCompositionLocals = Uuids.setResolvedCompositionLocals;
            j_2.A(restartComposer, currentCompositionLocalMap, setResolvedCompositionLocals);
            Integer valueOf = keyHash;
            NodeSetter setCompositeKeyHash = Uuids.setCompositeKeyHash;
            j_2.p(restartComposer, valueOf, setCompositeKeyHash);
            ApplyBlock initNode = Uuids.initNode;
            j_2.x(restartComposer, initNode);
            NodeSetter setModifier = Uuids.setModifier;
            j_2.A(restartComposer, materializeModifier, setModifier);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            // The two replace-group keys differ by one, so switching between having an icon and
            // having none replaces that group instead of reusing its slots.
            if (threeArgFunction == null) {
                restartComposer.startReplaceGroup(-1597947094);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1597947093);
                Modifier.Companion companion = Modifier.Companion_2;
                float iconPadding = ChipSpecs.iconPadding;
                // The icon box reuses the same node constructor and setters as the row, giving a
                // child node nested inside it.
                Modifier padding = k1_2.d(companion, iconPadding, 0.0F, iconPadding, iconPadding, 2);
                Alignment.Companion.getClass();
                MeasurePolicy boxMeasurePolicy = n_2.d(androidx.compose.ui.b.b, false);
                long compositeKeyHashCode2 = restartComposer.getCompositeKeyHashCode();
                int keyHash2 = (int) (compositeKeyHashCode2 ^ compositeKeyHashCode2 >>> 32);
                CompositionLocalMap currentCompositionLocalMap2 = restartComposer.getCurrentCompositionLocalMap();
                Modifier materializeModifier2 = androidx.compose.ui.h_2.c(restartComposer, padding);
                if (restartComposer.getApplier() == null) {
                    j_2.q();
                    throw null;
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(constructor);
                } else {
                    restartComposer.useNode();
                }
                j_2.A(restartComposer, boxMeasurePolicy, setMeasurePolicy);
                j_2.A(restartComposer, currentCompositionLocalMap2, setResolvedCompositionLocals);
                j_2.p(restartComposer, keyHash2, setCompositeKeyHash);
                j_2.x(restartComposer, initNode);
                j_2.A(restartComposer, materializeModifier2, setModifier);
                BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
                // The icon lambda receives the chosen color wrapped in a ColorValue, with changed
                // flags of 0 so the lambda checks the argument itself.
                long iconColor = enabled ? colors.iconEnabled : colors.iconDisabled;
                threeArgFunction.invoke(new ColorValue(iconColor), restartComposer, 0);
                // This closes the icon box only; the row node stays open so the label becomes its
                // next child.
                restartComposer.endNode();
                restartComposer.endReplaceGroup();
            }
            long labelColor = enabled ? colors.labelEnabled : colors.labelDisabled;
            int labelFontStyle = ChipSpecs.labelFontStyle;
            long labelFontSize = ChipSpecs.labelFontSize;
            BaseFilter fontWeight = ChipSpecs.fontWeight;
            long lineHeight = ChipSpecs.lineHeight;
            long letterSpacing = ChipSpecs.letterSpacing;
            // The label style takes its color from the enabled flag and every other value from
            // ChipSpecs.
            TextStyleValue textStyle = new TextStyleValue(labelColor, labelFontSize, fontWeight, letterSpacing,
                    labelFontStyle, lineHeight, 16613240);
            // A weight of 1 with fill set lets the label take all width left after the icon; dirty
            // & 0xe forwards the label's own change bits into the text call's first slot.
            BatteryConfig.text(label, rowScopeInstance.weight(Modifier.Companion_2, 1.0F, true), textStyle, 0, false, 1,
                    0, restartComposer, dirty & 0xe | 0x180000, 952);
            // This closes the row node opened at startReusableNode, after both the optional icon
            // and the label have been emitted.
            restartComposer.endNode();
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new ChipUpdateCallback(label, enabled, colors, modifier, threeArgFunction, actionCallback, changed));
        }
    }
}
