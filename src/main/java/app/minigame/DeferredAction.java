package app.minigame;

import kotlin.jvm.functions.Function0;

/** A delayed action: kinds 8 (a timeout) and 9 (a check) run the given function when posted. */
public final class DeferredAction implements Runnable, Function0<Object> {
    public final int kind;
    public final Function0 action;
    /** What kinds built from a target read: kind 2, a text context menu's source (app.position.ItemState); kind 5, a context-menu node. */
    public final Object target;

    public DeferredAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
        this.target = null;
    }

    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.action = null;
        this.target = target;
    }

    @Override
    public void run() {
        invoke();
    }

    /**
     * Kind 2: the menu's entries from its source; kind 5: the entries a context-menu node collects
     * from its ancestors; the other kinds run the given function.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return ((app.position.ItemState) target).data();
            case 5:
                return app.compose.menu.ContextMenuModifiers.createFilterModifier((node.NodeScope) target);
            default:
                return action.invoke();
        }
    }
}
