/*
 * Supplies two shared Function0 instances that do nothing; whatever kind they hold, invoke returns
 * Unit.
 */
package app.tools;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToolsDefaultAction implements Function0 {
    public static final ToolsDefaultAction DEFAULT_ACTION = new ToolsDefaultAction(0);
    public static final ToolsDefaultAction ALTERNATE_ACTION = new ToolsDefaultAction(1);
    /**
     * Only picks a branch in invoke, and each branch returns Unit.
     */
    public final int kind;

    public ToolsDefaultAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
