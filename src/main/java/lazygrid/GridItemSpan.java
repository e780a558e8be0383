/*
 * Immutable wrapper for a packed long span value; two instances are equal when their packed values
 * match.
 */
package lazygrid;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof GridItemSpan) {
            return this.packedValue == ((GridItemSpan) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l = this.packedValue;
        // Folds the high 32 bits into the low 32, as Long.hashCode does, so equal packed values
        // hash equally.
        return (int)(l ^ (l >>> 32));
    }

    @Override
    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
