// Stand-in for the BidMachine ad SDK (not served; minified "b3_2": the init-data listener over a holder): called members only; no ad is loaded.
package io.bidmachine;

public class b3_2 {
    public final Object holder;
    public final int kind;

    public b3_2(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
