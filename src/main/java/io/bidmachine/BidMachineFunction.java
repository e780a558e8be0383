/*
 * Wraps one of three BidMachine state transformations as a Kotlin one-argument function, binding
 * the flag now and the InternalState at invoke time.
 */
package io.bidmachine;

import io.bidmachine.internal.InternalState;

public final class BidMachineFunction implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Boolean flag;

    public BidMachineFunction(Boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 updates, 1 merges and any other value replaces; an argument that is not an
        // InternalState makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                return BidMachine.updateWithFlag(flag, (InternalState) obj);
            case 1:
                return BidMachine.mergeWithFlag(flag, (InternalState) obj);
            default:
                return BidMachine.replaceWithFlag(flag, (InternalState) obj);
        }
    }
}
