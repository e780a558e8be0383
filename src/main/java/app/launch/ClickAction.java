/*
 * Wraps a one-argument callback as a no-argument function whose invoke passes a fixed value chosen
 * by kind: NoOpListener, a boolean, ToolsEntry, ToolsExit or RechargeCloseEvent. It always returns
 * Unit.INSTANCE.
 */
package app.launch;

import app.tools.ToolsEntry;
import app.tools.ToolsExit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import vip.recharge.RechargeCloseEvent;

public final class ClickAction
implements Function0 {
    /**
     * Several kinds share a value: 1 and 3 send true, 2 and 4 send false, and 5 and 6 both send
     * ToolsEntry.
     */
    public final int kind;
    public final Function1 callback;

    public ClickAction(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Cases match before default whatever their order, so only kinds outside 0 to 7, such as
        // -1 or 8, reach RechargeCloseEvent; case 0 has no break but is last, so the switch ends
        // there.
        switch (this.kind) {
            default: {
                this.callback.invoke(RechargeCloseEvent.INSTANCE);
                break;
            }
            case 7: {
                this.callback.invoke(ToolsExit.INSTANCE);
                break;
            }
            case 6: {
                this.callback.invoke(ToolsEntry.INSTANCE);
                break;
            }
            case 5: {
                this.callback.invoke(ToolsEntry.INSTANCE);
                break;
            }
            case 4: {
                this.callback.invoke(false);
                break;
            }
            case 3: {
                this.callback.invoke(true);
                break;
            }
            case 2: {
                this.callback.invoke(false);
                break;
            }
            case 1: {
                this.callback.invoke(true);
                break;
            }
            case 0: {
                this.callback.invoke(NoOpListener.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
