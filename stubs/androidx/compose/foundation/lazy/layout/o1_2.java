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
}
