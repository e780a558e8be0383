/*
 * Supplies two single-argument draw lambdas chosen by kind: kind 0 ignores its argument and does
 * nothing, and any other kind draws a filled rect in the default fill colour. EMPTY and FILL are
 * shared instances of each.
 */
package app.booster.request;

import drawscope.DrawScope;

import colors.ColorValue;

import kotlin.Unit;

import drawing.DrawHelpers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DrawCallback extends Lambda implements Function1 {
    public final int kind;

    public static final DrawCallback EMPTY = new DrawCallback(1, 0);
    public static final DrawCallback FILL = new DrawCallback(1, 1);

    /**
     * The first argument is the arity passed to Lambda, the second selects the body.
     */
    public DrawCallback(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                DrawScope drawScope = (DrawScope) obj;
                DrawHelpers.fillRect(drawScope, ColorValue.DEFAULT_FILL, 0L, 0L, 0.0f, null, null, 0, 126, null);
                return Unit.INSTANCE;
        }
    }
}
