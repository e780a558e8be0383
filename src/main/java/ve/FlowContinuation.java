/*
 * Holds the resume state for a suspended SettingsSource.refresh call. On resumption it stores the
 * delivered value in input and re-enters refresh with this same object, so refresh can read that
 * value back.
 */
package ve;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int state;
    public SettingsSource holder;
    public Object input;
    public final SettingsSource owner;

    public FlowContinuation(SettingsSource settingsSource, Continuation continuation) {
        super(continuation);
        this.owner = settingsSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit of state as a flag before re-entry, leaving the low bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
