package ads.bridge;

import java.util.ArrayList;

/**
 * One function of the bridge's call table: answers a call from its arguments. The table's
 * functions are written against five names of the call and its context; each function writes one
 * of them and the others pass on to it, round the ring, so any of them reaches the written one.
 * None of the functions reads the context, so it is not carried across names.
 */
public interface ArgExtractor {

    default Object extract(ArrayList args, timing.TimeGate context) {
        return extract(args, (core.TimeGate) null);
    }

    default Object extract(ArrayList args, core.TimeGate context) {
        return extract(args, (runtime.CallContext) null);
    }

    default Object extract(ArrayList args, runtime.CallContext context) {
        return invoke(args, (gate.TimeGate) null);
    }

    default Object invoke(ArrayList args, gate.TimeGate context) {
        return invoke(args, (timing.TimeGate) null);
    }

    default Object invoke(ArrayList args, timing.TimeGate context) {
        return apply(args, (Timing.TimeGate) null);
    }

    default Object apply(ArrayList args, Timing.TimeGate context) {
        return extract(args, (timing.TimeGate) null);
    }
}
