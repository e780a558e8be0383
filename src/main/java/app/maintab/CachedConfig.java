/*
 * Immutable value pairing a saved-at long with an enabled flag. equals, hashCode and toString each
 * read both fields, so two instances with the same savedAt and enabled compare equal and hash
 * alike.
 */
package app.maintab;

public final class CachedConfig {
    public final boolean enabled;
    public final long savedAt;

    public CachedConfig(long savedAt, boolean enabled) {
        this.savedAt = savedAt;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedConfig)) {
            return false;
        }
        CachedConfig that = (CachedConfig) other;
        if (this.savedAt != that.savedAt) {
            return false;
        }
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        long j = this.savedAt;
        // Folds the 64-bit savedAt into an int by XORing its high and low halves, then adds the
        // flag using the same 1231/1237 constants as Boolean.hashCode; for example, savedAt 0 with
        // enabled true gives 0 * 31 + 1231 = 1231.
        return (((int) (j ^ (j >>> 32))) * 31) + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CachedConfig(savedAt=" + this.savedAt + ", enabled=" + this.enabled + ")";
    }
}
