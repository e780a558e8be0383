/*
 * Holds a name and byte payload plus a time and a count; two keys are equal when their name and
 * byte contents match, whatever their time and count.
 */
package app.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class DataKey {

    @NonNull
    public String name;

    @NonNull
    public byte[] data;

    public long time;

    public int count;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DataKey key = (DataKey) obj;
        // Arrays.equals compares bytes by content, so two separate arrays holding the same bytes
        // still count as equal.
        return name.equals(key.name) &&
                Arrays.equals(data, key.data);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }
}
