/*
 * Value pair of a user id and a version; equal only when both match, so the same uid at another
 * version counts as a different session.
 */
package app.vip;

public final class ReconciliationSession {
    public final long uid;
    public final long version;

    public ReconciliationSession(long j, long j2) {
        this.uid = j;
        this.version = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReconciliationSession)) {
            return false;
        }
        ReconciliationSession obj2 = (ReconciliationSession) obj;
        if (this.uid != obj2.uid) {
            return false;
        }
        return this.version == obj2.version;
    }

    @Override
    public final int hashCode() {
        long j = this.uid;
        long j2 = this.version;
        // Long.hashCode folds each long to an int; e.g. uid 1 and version 2 give 1 * 31 + 2 = 33.
        return Long.hashCode(j2) + (Long.hashCode(j) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReconciliationSession(uid=");
        sb.append(this.uid);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(")");
        return sb.toString();
    }
}
