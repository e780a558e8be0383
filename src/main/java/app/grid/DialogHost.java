/*
 * Composable that draws a card-style dialog through ClickableCard.show. It first decides from
 * dirty flags whether anything changed. When it runs, it resolves card colors, filling unspecified
 * ones from theme defaults that are built once and cached on the ThemeColors object. It then
 * builds a modifier that applies sizeLimit when one is given, and keeps a SafeListProvider around
 * jumpOut as the click handler. dialogState and content are wrapped into the card body. A
 * DialogContentLambda is registered so the group can be restarted with the same arguments.
 */
package app.grid;

import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.tools.DialogState;
import app.tools.SafeListProvider;

import f0.CornerShapes;

import f6.WindowExtensionsLoader;

import j1.ComposableLambdas;

import l3.SizeValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import v0.CardColorSet;
import v0.ClickableCard;
import v0.ThemeColorLookup;
import v0.ThemeColors;

import x1.ColorValues;

import z0.CardColorTokens;
import z0.ColorToken;

public abstract class DialogHost {
    public static final void showDialog(DialogState dialogState, Function0 jumpOut, SizeValue sizeLimit, ComposableLambdaImpl content, Composer composer, int changedFlags, int defaultFlags) {
        int dirtyFlags;
        Intrinsics.checkNotNullParameter(jumpOut, "jumpOut");
        Composer restartComposer = composer.startRestartGroup(1255340644);
        // Unlike CardScreenHost, dialogState is compared with changed rather than changedInstance.
        // jumpOut still uses instance comparison, setting 32 when changed and 16 when not.
        int dirty = (restartComposer.changed(dialogState) ? 4 : 2) | changedFlags | (restartComposer.changedInstance(jumpOut) ? 32 : 16);
        // Bit 4 of defaultFlags means sizeLimit was omitted, so both slot bits (384) are set and
        // its value is not compared. Otherwise, if the caller left those bits clear, 256 marks a
        // change and 128 marks no change.
        if ((defaultFlags & 4) != 0) {
            dirtyFlags = dirty | 384;
        } else if ((changedFlags & 384) == 0) {
            dirtyFlags = dirty | (restartComposer.changed(sizeLimit) ? 256 : 128);
        } else {
            dirtyFlags = dirty;
        }
        // The mask 1171 equals 1170 only if every slot reports unchanged, bit 1024 is set and bit
        // 1 is clear. For example, with CardScreenHost's 3072 and nothing changed, the flags are
        // 2|16|128|1024 = 1170, so the body may be skipped.
        if (restartComposer.shouldExecute((dirtyFlags & 1171) != 1170, dirtyFlags & 1)) {
            if ((defaultFlags & 4) != 0) {
                // sizeLimit is cleared only on the executing path, and the possibly cleared value
                // is what the restart lambda captures.
                sizeLimit = null;
            }
            long containerColor = ColorValues.defaultContainer;
            long contentColor = ThemeColorLookup.contentColorFor(restartComposer, containerColor);
            long disabledContainerColor = ColorValues.defaultDisabledContainer;
            // The disabled content color is the resolved content color at 0.38 alpha.
            long disabledContentColor = ColorValues.withAlpha(0.38f, contentColor);
            ThemeColors themeColors = (ThemeColors) restartComposer.consume(ThemeColorLookup.localThemeColors);
            CardColorSet defaults = themeColors.cachedCardColors;
            if (defaults == null) {
                // Build the theme's default card colors once and cache them on the theme.
                ColorToken containerToken = CardColorTokens.container;
                long container = ThemeColorLookup.fromToken(themeColors, containerToken);
                defaults = new CardColorSet(container, ThemeColorLookup.contentColorOf(themeColors, ThemeColorLookup.fromToken(themeColors, containerToken)), WindowExtensionsLoader.blend(ColorValues.withAlpha(CardColorTokens.disabledContainerAlpha, ThemeColorLookup.fromToken(themeColors, CardColorTokens.disabledContainer)), ThemeColorLookup.fromToken(themeColors, containerToken)), ColorValues.withAlpha(0.38f, ThemeColorLookup.contentColorOf(themeColors, ThemeColorLookup.fromToken(themeColors, containerToken))));
                themeColors.cachedCardColors = defaults;
            }
            // 16 marks an unspecified color, which falls back to the theme default.
            long resolvedContainer = containerColor == 16 ? defaults.containerColor : containerColor;
            long resolvedContent = contentColor != 16 ? contentColor : defaults.contentColor;
            long resolvedDisabledContainer = disabledContainerColor == 16 ? defaults.disabledContainerColor : disabledContainerColor;
            long resolvedDisabledContent = disabledContentColor != 16 ? disabledContentColor : defaults.disabledContentColor;
            CardColorSet colors = new CardColorSet(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
            RoundedCornerShape shape = CornerShapes.rounded(8);
            Modifier other = Modifier.Companion_2;

            Modifier modifier = k1_2.a;
            other.getClass();
            // Without a sizeLimit, k1_2.a is chained with the plain Modifier. With one,
            // sizeLimit.value is passed to k1_2.c along with Float.NaN.
            Modifier then = modifier.then(sizeLimit != null ? k1_2.c(other, Float.NaN, sizeLimit.value) : other);
            // The click handler is recreated only when the jumpOut slot reports a change (bits 112
            // equal 32) or nothing is remembered yet.
            boolean changed = (dirtyFlags & 112) == 32;
            Object rememberedValue = restartComposer.rememberedValue();
            if (changed || rememberedValue == androidx.compose.runtime.o_2.b) {
                rememberedValue = new SafeListProvider(jumpOut, 2);
                restartComposer.updateRememberedValue(rememberedValue);
            }
            // The card receives the remembered click handler, the chained modifier, an 8-unit
            // rounded shape and the resolved colors. Its body is a remembered lambda built from
            // dialogState and content.
            ClickableCard.show((Function0) rememberedValue, then, false, shape, colors, null, ComposableLambdas.remember(-26406961, new t0_2(7, dialogState, content), restartComposer), restartComposer, 100663296);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The original changedFlags and defaultFlags are captured, so a restart recomputes the
            // dirty bits the same way.
            endRestartGroup.updateScope(new DialogContentLambda(dialogState, jumpOut, sizeLimit, content, changedFlags, defaultFlags));
        }
    }
}
