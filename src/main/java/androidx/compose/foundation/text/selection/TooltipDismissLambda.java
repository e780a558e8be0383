package androidx.compose.foundation.text.selection;

import androidx.compose.material3.TooltipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The tooltip's dismiss coroutine (q_2's kind 5) as its own class: launched in a scope, it hides the
 * tooltip.
 */
public final class TooltipDismissLambda implements Function2 {
    private final TooltipState tooltipState;

    public TooltipDismissLambda(TooltipState tooltipState) {
        this.tooltipState = tooltipState;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        tooltipState.dismiss();
        return Unit.INSTANCE;
    }
}
