/*
 * Holds lists of prefetch handles under int keys in a, a second int-keyed map b, and two ints c
 * and d that start at Integer.MAX_VALUE and Integer.MIN_VALUE. a() restores those two starting
 * values, calls b.c(), and cancels every handle held in map a by walking the scatter map's
 * metadata words directly.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.MutableIntSet;
import androidx.compose.foundation.pager.PagerState$pagerCacheWindow$1;

import java.util.List;

public abstract class c_2 {
    public final MutableIntObjectMap a = l.m_2.a();
    public final MutableIntObjectMap b;
    public int c;
    public int d;

    public c_2(PagerState$pagerCacheWindow$1 cacheWindow) {
        new MutableIntSet();
        this.b = l.m_2.a();
        this.c = Integer.MAX_VALUE;
        this.d = Integer.MIN_VALUE;
    }

    public final void a() {
        this.c = Integer.MAX_VALUE;
        this.d = Integer.MIN_VALUE;
        this.b.c();
        MutableIntObjectMap handlesMap = this.a;
        long[] metadata = handlesMap.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // only groups that hold at least one occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group but the last scans 8 slots: group - lastGroup is negative, its
                    // complement is non-negative, and the shift gives 0; at group == lastGroup the
                    // complement of 0 is -1, the shift gives 1, and only 7 slots are scanned.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot is in use when its low byte is below 128; the word holds eight
                        // such bytes and is shifted right by one byte per slot.
                        if ((word & 255) < 128) {
                            // Entry position is group * 8 + slot, e.g. group 2, slot 3 gives 19,
                            // which indexes the map's value array.
                            int index = (group << 3) + slot;
                            List list = (List) handlesMap.c[index];
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((LazyLayoutPrefetchState$PrefetchHandle) list.get(i)).cancel();
                            }
                            // Every handle in the list is cancelled before handlesMap.h is called
                            // for that position.
                            handlesMap.h(index);
                        }
                        word >>= 8;
                    }
                    // Only the last group scans fewer than 8 slots, so finishing it ends the walk.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                } else {
                    group++;
                }
            }
        }
    }
}
