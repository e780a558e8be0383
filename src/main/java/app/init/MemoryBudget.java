/*
 * Immutable value object holding four byte budgets, named coil, glide, bitmap and array. It gives
 * field-by-field equality, a matching hash, and a readable toString.
 */
package app.init;

public final class MemoryBudget {
    public final int bitmapBytes;
    public final int coilBytes;
    public final int arrayBytes;
    public final int glideBytes;

    /**
     * The parameters come in the order coil, glide, bitmap, array, which differs from the order
     * the fields are declared. Callers must follow the constructor order.
     */
    public MemoryBudget(int coilBytes, int glideBytes, int bitmapBytes, int arrayBytes) {
        this.coilBytes = coilBytes;
        this.glideBytes = glideBytes;
        this.bitmapBytes = bitmapBytes;
        this.arrayBytes = arrayBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. A non-MemoryBudget or null returns false.
        // Otherwise all four fields must match.
        if (this != obj) {
            if (obj instanceof MemoryBudget) {
                MemoryBudget memoryBudget = (MemoryBudget) obj;
                return this.coilBytes == memoryBudget.coilBytes &&
                        this.glideBytes == memoryBudget.glideBytes &&
                        this.bitmapBytes == memoryBudget.bitmapBytes &&
                        this.arrayBytes == memoryBudget.arrayBytes;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier fold in field order. For example, coil=1, glide=2,
        // bitmap=3, array=4 gives 1, then 33, then 1026, then 31810. Large budgets wrap around
        // silently in int arithmetic.
        int result = coilBytes;
        result = 31 * result + glideBytes;
        result = 31 * result + bitmapBytes;
        result = 31 * result + arrayBytes;
        return result;
    }

    @Override
    public final String toString() {
        return "Budget(coil=" + coilBytes + ", glide=" + glideBytes + ", bitmap=" + bitmapBytes + ", array=" + arrayBytes + ")";
    }
}
