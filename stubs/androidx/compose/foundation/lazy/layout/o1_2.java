// Stand-in: Jetpack Compose's MutableIntervalList under the minified name o1_2: the intervals of items
// a lazy layout's content adds, end to end; b(index) finds the interval holding an item. Compose is
// not served.
package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;
import java.util.List;

public final class o1_2 {
    /** One interval: a its first item's index, b its item count, c its content (keys, types). */
    public static final class Interval {
        public final int a;
        public final int b;
        public final t c;

        Interval(int startIndex, int size, t value) {
            this.a = startIndex;
            this.b = size;
            this.c = value;
        }
    }

    private final List<Interval> intervals = new ArrayList<>();

    /** The nearest item range and the content a key-index map is made from (its (range, content) form). */
    public Object nearestRange;
    public Object content;

    public o1_2() {
    }

    /** The key-index map form: built over the items of [nearestRange] of [content]. */
    public o1_2(Object nearestRange, Object content) {
        this.nearestRange = nearestRange;
        this.content = content;
    }
    private int size;

    public void add(int count, t value) {
        if (count < 0) {
            throw new IllegalArgumentException("size should be >=0, but was " + count);
        }
        if (count == 0) {
            return;
        }
        this.intervals.add(new Interval(this.size, count, value));
        this.size += count;
    }

    public int getSize() {
        return this.size;
    }

    public Interval b(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + this.size);
        }
        int low = 0;
        int high = this.intervals.size() - 1;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (this.intervals.get(mid).a <= index) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return this.intervals.get(low);
    }

    /** The item count under the name a_5 that the item providers read. */
    public int getA_5() {
        return this.size;
    }

    /**
     * The key index map's getIndex under the minified name c: the index of the item whose interval's
     * key function gives key, or -1 when no item has it.
     */
    public int c(Object key) {
        for (Interval interval : this.intervals) {
            kotlin.jvm.functions.Function1 keyOf = interval.c.getKey();
            if (keyOf == null) {
                continue;
            }
            for (int local = 0; local < interval.b; local++) {
                if (java.util.Objects.equals(keyOf.invoke(local), key)) {
                    return interval.a + local;
                }
            }
        }
        return -1;
    }

    /**
     * The key index map's getKey under the minified name d: the key that the item's interval gives
     * it, or null when the index is outside the list or its interval gives no keys.
     */
    public Object d(int index) {
        if (index < 0 || index >= this.size) {
            return null;
        }
        Interval interval = b(index);
        kotlin.jvm.functions.Function1 keyOf = interval.c.getKey();
        return keyOf == null ? null : keyOf.invoke(index - interval.a);
    }
}
