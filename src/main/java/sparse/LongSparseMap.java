package sparse;

import androidx.collection.LongSparseArray;

/**
 * A map from long keys to values (the served LongSparseArray). The Object constructor is the
 * default-capacity form (its argument is Kotlin's default-argument marker).
 */
public final class LongSparseMap extends LongSparseArray<Object> {
    public LongSparseMap(Object defaultsMarker) {
        super();
    }

    public LongSparseMap(int initialCapacity) {
        super(initialCapacity);
    }
}
