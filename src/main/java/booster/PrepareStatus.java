/*
 * Value object for a preparing status holding only a progress number; equality, hashing and text
 * all depend on progress alone.
 */
package booster;

public final class PrepareStatus extends BoosterStatusBase {
    public final int progress;

    public PrepareStatus(int i) {
        this.progress = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrepareStatus)) {
            return false;
        }
        PrepareStatus prepareStatus = (PrepareStatus) other;
        return this.progress == prepareStatus.progress;
    }

    @Override
    public final int hashCode() {
        // The hash is the progress itself, so progress 40 hashes to 40 and equal objects always
        // hash alike.
        return this.progress;
    }

    @Override
    public final String toString() {
        return "Prepare(progress=" + this.progress + ")";
    }
}
