// Stand-in: the BidMachine SDK's entry class (the SDK is not served; it renders no ad here): only the
// members the program calls. n is the SDK's own effect for an ad's (flag, target) pair; it runs no
// SDK work here and ends at once.
// e and p are the SDK's lazy values for a flag: none here.
package io.bidmachine;

import io.bidmachine.internal.A;

import kotlin.Unit;

public final class BidMachine {
    private BidMachine() {
    }

    public static Object n(boolean flag, String target, A argument) {
        return Unit.INSTANCE;
    }

    /** The SDK's lazy value for a flag (app.dispatch4.BooleanEventBinder kind 1); no SDK here, so none. */
    public static Object e(boolean enabled) {
        return null;
    }

    /** The SDK's lazy value for a flag (BooleanEventBinder's other kinds); no SDK here, so none. */
    public static Object p(boolean enabled) {
        return null;
    }

    /** The SDK's state update for a flag (io.bidmachine.BidMachineFunction kind 0): no SDK state here; the state is kept. */
    public static Object updateWithFlag(Boolean flag, io.bidmachine.internal.InternalState state) {
        return state;
    }

    /** As updateWithFlag (BidMachineFunction kind 1). */
    public static Object mergeWithFlag(Boolean flag, io.bidmachine.internal.InternalState state) {
        return state;
    }

    /** As updateWithFlag (BidMachineFunction's other kinds). */
    public static Object replaceWithFlag(Boolean flag, io.bidmachine.internal.InternalState state) {
        return state;
    }

    /** The SDK's lazy value for a target's flag (io.bidmachine.ProxyRetentionTask): no SDK here, so none. */
    public static Object flagMessage(String target, boolean flag) {
        return null;
    }
}
