// Stand-in for the BidMachine ad SDK (not served; minified "k1_2": the session holder's background task): called members only; no ad is loaded.
package io.bidmachine;

public class k1_2 implements Runnable {
    private final android.content.Context context;
    private final int kind;
    private final b2_2 holder;

    public k1_2(android.content.Context context, int kind, b2_2 holder) {
        this.context = context;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}
