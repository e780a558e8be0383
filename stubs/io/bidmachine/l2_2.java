// Stand-in for the BidMachine ad SDK (not served; minified "l2_2": the SDK core that TaskRunner kind 24 starts): called members only; no ad is loaded.
package io.bidmachine;

public class l2_2 {
    /** Holds a value handed to it (the app context). */
    public static class ValueHolder {
        public Object value;

        public void a(Object value) {
            this.value = value;
        }
    }

    /** A part started with the app context. */
    public static class Initializable {
        public void initialize(android.content.Context context) {
        }
    }

    public final ValueHolder f = new ValueHolder();
    public final i3_2 k = new i3_2();
    public final b2_2 n = new b2_2();
    public final e3_2 B = new e3_2();
    public final Initializable r = new Initializable();
    /** The first app launch time, ms (0 until loaded). */
    public long z;

    /** Starts the SDK's remaining parts: nothing here. */
    public void f() {
    }
}
