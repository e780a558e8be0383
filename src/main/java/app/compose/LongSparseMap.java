package app.compose;

public final class LongSparseMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseMap(int i, long[] keys, Object[] values) {
        this.size = i;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over keys[0, size). keys must be sorted ascending.
     */
    public final int indexOfKey(long key) {
        int lastIndex = this.size - 1;

        // If empty (-1), return immediately.
        if (lastIndex == -1) return -1;

        long[] longs = this.keys;

        if (lastIndex == 0) {
            long firstKey = longs[0];

            if (firstKey == key) {
                return 0;
            }
            return firstKey > key ? -1 : -2;
        } else {
            int left = 0;

            while (left <= lastIndex) {

                // + binds tighter than >>>, so this halves the sum. The unsigned shift keeps the
                // midpoint non-negative.
                int mid = left + lastIndex >>> 1;

                long diff = longs[mid] - key;

                if (diff < 0) {
                    left = mid + 1;
                } else if (diff > 0) {
                    lastIndex = mid - 1;
                } else {
                    return mid;
                }
            }

            // Not found: returns -(insertion point + 1), always negative. E.g. keys {1,5,9} and
            // key 6 give left 2, so the result is -3.
            return -(left + 1);
        }
    }

    /**
     * Builds and returns a new map and leaves this one unchanged. Keys stay ascending for
     * indexOfKey.
     */
    public final LongSparseMap put(long key, Object newValue) {
        int nonNullCount = 0;
        for (Object value : values) {
            if (value != null) nonNullCount++;
        }

        // Entries with null values are dropped and the new entry is added. E.g. values {a,null,b}
        // give size 3.
        int size = nonNullCount + 1;
        long[] newKeys = new long[size];
        Object[] newValues = new Object[size];

        if (size > 1) {
            int originalIndex = 0;
            int insertIndex = 0;

            // Phase 1: Iterate while we haven't filled the new array and haven't reached the end of the old array
            while (insertIndex < size && originalIndex < this.size) {
                long existingKey = this.keys[originalIndex];
                Object existingValue = this.values[originalIndex];

                // The correct position for the new item has been found.
                if (existingKey > key) {
                    newKeys[insertIndex] = key;
                    newValues[insertIndex] = newValue;
                    insertIndex++;
                    break;
                }

                // Copy if the value is not null (i.e., "valid")
                if (existingValue != null) {
                    newKeys[insertIndex] = existingKey;
                    newValues[insertIndex] = existingValue;
                    insertIndex++;
                }
                originalIndex++;
            }

            // Phase 2:
            // If we exhausted the old array but still need to insert the key
            if (originalIndex == this.size) {
                newKeys[nonNullCount] = key;
                newValues[nonNullCount] = newValue;
            } else {
                // If we found the insertion point (Phase 1 broke early), we must fill the rest of the new array.
                while (insertIndex < size) {
                    // Note: We continue using the same originalIndex from Phase 1 because the pointer
                    // into the old array hasn't advanced yet.
                    long existingKey = this.keys[originalIndex];
                    Object existingValue = this.values[originalIndex];

                    if (existingValue != null) {
                        newKeys[insertIndex] = existingKey;
                        newValues[insertIndex] = existingValue;
                        insertIndex++;
                    }
                    originalIndex++;
                }
            }
        } else {
            // Fast path: If size is <= 1, we just have the single new item.
            newKeys[0] = key;
            newValues[0] = newValue;
        }

        return new LongSparseMap(size, newKeys, newValues);
    }
}
