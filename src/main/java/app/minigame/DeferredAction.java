package app.minigame;

import kotlin.jvm.functions.Function0;

/** A delayed action: kinds 8 (a timeout) and 9 (a check) run the given function when posted. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Function0 action;

    public DeferredAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
