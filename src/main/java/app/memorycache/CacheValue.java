/*
 * Pairs a bitmap with its extras map as one value; equality compares both fields through
 * NullChecks.areEqual, and toString prints both inside a Value(...) form.
 */
package app.memorycache;

import android.graphics.Bitmap;

import java.util.Map;

import checks.NullChecks;

public final class CacheValue {
    public final Bitmap bitmap;
    public final Map extras;

    public CacheValue(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheValue) {
            CacheValue cacheValue = (CacheValue) obj;
            return NullChecks.areEqual(this.bitmap, cacheValue.bitmap) && NullChecks.areEqual(this.extras, cacheValue.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as the extras hash plus 31 times the bitmap hash; for example, a
        // bitmap hash of 2 and an extras hash of 5 give 5 + 62 = 67.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ')';
    }
}
