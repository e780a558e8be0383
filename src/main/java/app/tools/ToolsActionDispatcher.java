/*
 * Turns a no-argument event into an action passed to onAction. Kinds 0 and 1 both send
 * ToolsRetryAction, and every other kind sends ToolsRefreshAction.
 */
package app.tools;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolsActionDispatcher implements Function0 {
    public final int kind;
    public final Function1 $onAction;

    public ToolsActionDispatcher(int i, Function1 clickCallback) {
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
            // Any kind other than 0 or 1, for example 2 or -1, lands here.
            default:
                this.$onAction.invoke(ToolsRefreshAction.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
