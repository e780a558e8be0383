package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click handler the chip composables remember; kind picks it. Kind 2: a menu row's click runs
 * the row's action while the row is enabled.
 */
public final class ChipActionCallback implements Function0<Unit> {
    private final Function0<?> action;
    private final int kind;
    private final boolean enabled;

    public ChipActionCallback(Function0<?> action, int kind, boolean enabled) {
        this.action = action;
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Unit invoke() {
        if (kind == 2 && enabled && action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
