// Stand-in: a BidMachine SDK internal (not served) under its short name o: i is the listener that hears the
// data fields the SDK collected.
package io.bidmachine;

import java.util.Map;

public class o {
    public final DataListener i;

    public o(DataListener listener) {
        this.i = listener;
    }

    public interface DataListener {
        void onCollected(Map<Object, Object> data);
    }
}
