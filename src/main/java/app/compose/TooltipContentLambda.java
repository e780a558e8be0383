/*
 * One Function2 class replays one of four stored composable calls, picked by kind, with the
 * Composer given to invoke; the Integer argument is cast but its value is unused. Five captured
 * objects fill positional fields named for the tooltip case, and the other kinds reuse the same
 * slots for animation and image arguments under other types. The six-argument constructor fixes
 * kind 3, the tooltip box call. The seven-argument constructor takes any kind and puts its first
 * argument in content and its second in positionProvider. Each invoke makes exactly one call and
 * then returns Unit.
 */
package app.compose;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition$TransitionAnimationState;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.j_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupPositionProvider;

import app.animation.AnimationHost;
import app.animation.Utils;
import kotlin.jvm.functions.Function2;
import app.image.ImageComposables;
import kotlin.Unit;
import app.tooltip.TooltipComposables;

import coil.compose.AsyncImagePainter;

public final class TooltipContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and 3 or any other value
     * falls through to the tooltip box call.
     */
    public final int kind;
    public final Object positionProvider;
    public final Object content;
    public final Object tooltipState;
    public final Object modifier;
    public final Object trailingContent;
    public final int flags;

    public TooltipContentLambda(PopupPositionProvider popupPositionProvider, ComposableLambdaImpl composableLambdaImpl, TooltipState tooltipState, Modifier modifier, ComposableLambdaImpl composableLambdaImpl2, int i) {
        this.kind = 3;
        this.positionProvider = popupPositionProvider;
        this.content = composableLambdaImpl;
        this.tooltipState = tooltipState;
        this.modifier = modifier;
        this.trailingContent = composableLambdaImpl2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Every branch uses content and positionProvider, so they are read once into locals and
        // then cast to a different type in each case.
        Object obj3 = this.content;
        Object obj4 = this.positionProvider;
        switch (i) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 0 applies j_2.D to the raw flags and then sets bit 0, while the other cases
                // set bit 0 before calling j_2.D; with flags 4, case 0 passes D(4) | 1 and the
                // others pass D(5).
                int D = j_2.D(this.flags) | 1;
                // The lambda itself sits in content, so only positionProvider, tooltipState,
                // modifier and trailingContent are passed to its f.
                composableLambdaImpl.f(obj4, this.tooltipState, this.modifier, this.trailingContent, composer, D);
                break;
            case 1:
                // In the animation case, content holds the AnimationHost and positionProvider the
                // transition animation state; tooltipState and modifier carry the two Float
                // values, and trailingContent carries the spec.
                AnimationHost animationHost = (AnimationHost) obj3;
                Transition$TransitionAnimationState transition$TransitionAnimationState = (Transition$TransitionAnimationState) obj4;
                Float f = (Float) this.tooltipState;
                Float f2 = (Float) this.modifier;
                FiniteAnimationSpec<Float> finiteAnimationSpec = (FiniteAnimationSpec) this.trailingContent;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Utils.animateValue(animationHost, transition$TransitionAnimationState, f, f2, finiteAnimationSpec, composer2, j_2.D(this.flags | 1));
                break;
            case 2:
                // In the image case, content is the Modifier and positionProvider the
                // AsyncImagePainter, and tooltipState carries the String passed as the third
                // argument.
                Modifier modifier = (Modifier) obj3;
                AsyncImagePainter asyncImagePainter = (AsyncImagePainter) obj4;
                String str = (String) this.tooltipState;
                Alignment alignment = (Alignment) this.modifier;
                ContentScale contentScale = (ContentScale) this.trailingContent;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ImageComposables.painterImage(modifier, asyncImagePainter, str, alignment, contentScale, composer3, j_2.D(this.flags | 1));
                break;
            default:
                ((Integer) obj2).getClass();
                // The arguments go out in the same order the six-argument constructor takes them:
                // positionProvider, content, tooltipState, modifier, trailingContent.
                TooltipComposables.tooltipBox((PopupPositionProvider) obj4, (ComposableLambdaImpl) obj3, (TooltipState) this.tooltipState, (Modifier) this.modifier, (ComposableLambdaImpl) this.trailingContent, (Composer) obj, j_2.D(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the field order: obj goes to content and obj2 to
     * positionProvider. Callers must therefore pass first the value that their branch casts from
     * content.
     */
    public TooltipContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.positionProvider = obj2;
        this.tooltipState = obj3;
        this.modifier = obj4;
        this.trailingContent = obj5;
        this.flags = i;
    }
}
