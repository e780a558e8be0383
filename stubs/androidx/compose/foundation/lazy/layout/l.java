// Stand-in: Jetpack Compose's LazyLayoutIntervalContent under the minified name l: the content of a
// lazy layout, whose k() gives its list of item intervals; getKey and getContentType read an item's
// key and content type from the interval holding it (an interval with no key function keys its items
// by position). Compose is not served.
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public abstract class l {
    /** The key of an item whose interval gives none: its position. */
    public static final class DefaultKey {
        public final int index;

        public DefaultKey(int index) {
            this.index = index;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof DefaultKey && ((DefaultKey) other).index == this.index;
        }

        @Override
        public int hashCode() {
            return this.index;
        }
    }

    public abstract o1_2 k();

    public final Object getKey(int index) {
        o1_2.Interval interval = k().b(index);
        Function1 key = interval.c.getKey();
        return key == null ? new DefaultKey(index) : key.invoke(index - interval.a);
    }

    public final Object getContentType(int index) {
        o1_2.Interval interval = k().b(index);
        return interval.c.getType().invoke(index - interval.a);
    }

    /**
     * LazyLayoutPinnableItem under the minified name b: composes the item's content. The stand-in lays
     * nothing out and keeps no item alive off screen, so the pinned item list is not written.
     */
    @SuppressWarnings("rawtypes")
    public static void b(Object key, int index, Object pinnedItems, Object content,
            androidx.compose.runtime.u composer, int flags) {
        ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
    }
}
