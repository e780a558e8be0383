/*
 * Immutable value holding two long fields, a dismissal time and a duration, with equality, hashing
 * and text all built from both.
 */
package ads;

public final class DismissWindow {

    public final long dismissedAtMs;
    public final long durationMs;

    public DismissWindow(long dismissedAtMs, long durationMs) {
        this.dismissedAtMs = dismissedAtMs;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DismissWindow)) {
            return false;
        }
        DismissWindow other = (DismissWindow) o;
        if (dismissedAtMs != other.dismissedAtMs) {
            return false;
        }
        return durationMs == other.durationMs;
    }

    @Override
    public final int hashCode() {
        long dismissedAtMs = this.dismissedAtMs;
        long durationMs = this.durationMs;
        // Each long is folded to an int by XOR of its high and low halves, then combined as 31 *
        // first + second; the XOR operand order differs between the two terms but gives the same
        // value.
        return (int) (dismissedAtMs ^ dismissedAtMs >>> 32) * 31 + (int) (durationMs >>> 32 ^ durationMs);
    }

    @Override
    public final String toString() {
        return "Window(dismissedAtMs=" + dismissedAtMs + ", durationMs=" + durationMs + ")";
    }
}
