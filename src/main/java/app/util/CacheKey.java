/*
 * Immutable composite key built from an event, a source and a tag, where two keys are equal only
 * when all three match under the null-safe Objects.equal. The hash is computed once in the
 * constructor from the same three values, so keys that are equal always report equal hashes.
 */
package app.util;

import com.google.android.gms.internal.measurement.j4_2;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;
import ua.Resolver;

public final class CacheKey {
    public final j4_2 event;
    public final Resolver source;
    public final String tag;
    /**
     * Cached so repeated map lookups skip rehashing; it stays valid because all three fields are
     * final.
     */
    public final int hash;

    public CacheKey(j4_2 event, Resolver source, String tag) {
        this.event = event;
        this.source = source;
        this.tag = tag;
        this.hash = Arrays.hashCode(new Object[]{event, source, tag});
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument falls through to false instead of throwing.
        if (o != null) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof CacheKey)) {
                return false;
            }

            CacheKey other = (CacheKey) o;
            if (!Objects.equal(this.event, other.event)) {
                return false;
            }

            if (!Objects.equal(this.source, other.source)) {
                return false;
            }

            if (!Objects.equal(this.tag, other.tag)) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
