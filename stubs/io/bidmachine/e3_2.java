// Stand-in for the BidMachine ad SDK (not served; minified "e3_2": the init data manager): called members only; no ad is loaded.
package io.bidmachine;

public class e3_2 {
    /** The holder its listener is made over. */
    public Object c;

    public final java.util.List<b3_2> listeners = new java.util.ArrayList<>();

    public void a(b3_2 listener) {
        listeners.add(listener);
    }

    /** Loads the stored init data: none here. */
    public void c() {
    }
}
