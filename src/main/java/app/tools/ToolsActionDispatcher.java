package app.tools;

import core.UnitResult;

import functions.ActionCallback;
import functions.ClickCallback;

/**
 * Forwards a fixed action to onAction; kinds 0 and 1 send retry, and any other kind sends refresh.
 */
public final class ToolsActionDispatcher implements ActionCallback {
    public final int kind;
    public final ClickCallback $onAction;

    public ToolsActionDispatcher(int i, ClickCallback clickCallback) {
        this.kind = i;
        this.$onAction = clickCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onAction.invoke(ToolsRetryAction.INSTANCE);
                break;
            case 1:
                this.$onAction.invoke(ToolsRetryAction.INSTANCE);
                break;
            default:
                this.$onAction.invoke(ToolsRefreshAction.INSTANCE);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
