/*
 * Captures the arguments of one composable call so it can be replayed with a new composer. Kind 0
 * redraws UiHelpers.EmptyStateView, kind 1 BoostComposablesKt.actionButton, and any other kind
 * ThemeComposables.applyTheme. The three Object fields and the Function field hold that call's
 * arguments and are cast back in invoke, so they must match the chosen kind or a
 * ClassCastException follows.
 */
package app.tools;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import app.appgrid.BoostComposablesKt;
import app.monitor5.UiHelpers;
import app.theme.ThemeColors;
import app.ui.compose.ThemeComposables;
import app.ui.compose.SplashUserState;
import app.ui.compose.Typography;

import compose.memo.ComposableLambda;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.ImageSource;

import layout.LayoutSpec;

public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function lambda;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fixes kind 1 and stores spec in second and content in third. This matches how invoke passes
     * them to actionButton, after the onClick lambda.
     */
    public ComposeWrapper(ActionItem item, Function0 onClick, LayoutSpec spec, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = item;
        this.lambda = onClick;
        this.second = spec;
        this.third = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller must keep kind and the argument types consistent, because nothing checks them
     * here.
     */
    public ComposeWrapper(Object first, Object second, Object third, Function lambda, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                u composer = (u) obj;
                ((Integer) obj2).intValue();
                // changedFlags gets its lowest bit set before k.J, so 6 becomes 7, while
                // defaultFlags is passed unchanged.
                UiHelpers.EmptyStateView((ImageSource) this.first, (String) this.second, (String) this.third, (Function0) this.lambda, composer, k.J(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                u composer = (u) obj;
                ((Integer) obj2).intValue();
                BoostComposablesKt.actionButton((ActionItem) this.first, (Function0) this.lambda, (LayoutSpec) this.second, (ComposableLambda) this.third, composer, k.J(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                u composer = (u) obj;
                ((Integer) obj2).intValue();
                ThemeComposables.applyTheme((ThemeColors) this.first, (SplashUserState) this.second, (Typography) this.third, (ComposableLambda) this.lambda, composer, k.J(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
