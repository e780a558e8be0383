package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancel action of the node dialog's switch-game prompt (NodeSelectCallback, kind 18): the boost
 * that is connecting goes on and nothing else happens; the prompt just closes.
 */
public final class HandlerGroup implements Function0<Unit> {
    public final int kind;

    public HandlerGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
