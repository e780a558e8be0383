// Stand-in under the minified name j1.a_2: an atomic counter whose bits 27-30 hold a tag and whose low
// bits count the holders.
package j1;

import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 extends AtomicInteger {
    public a_2(int value) {
        super(value);
    }
}
