/*
 * Value key for a group, made of its parent's identity and an integer index, with value equality,
 * hashing and a readable string form; two keys are equal only when both parts match.
 */
package androidx.compose.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class SourceInformationSlotTableGroupIdentity {
    public final Object parentIdentity;
    public final int index;

    public SourceInformationSlotTableGroupIdentity(Object obj, int i) {
        this.parentIdentity = obj;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceInformationSlotTableGroupIdentity)) {
            return false;
        }
        SourceInformationSlotTableGroupIdentity other = (SourceInformationSlotTableGroupIdentity) obj;
        // Two identities are equal when the parents match under Intrinsics.areEqual and the index is the
        // same.
        return Intrinsics.areEqual(this.parentIdentity, other.parentIdentity) && this.index == other.index;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields as parentHash * 31 + index, so a parent hash of 10 with index 3 gives
        // 313, and equal keys always hash alike.
        return (this.parentIdentity.hashCode() * 31) + this.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SourceInformationSlotTableGroupIdentity(parentIdentity=");
        sb.append(this.parentIdentity);
        sb.append(", index=");
        return androidx.activity.b.p(sb, this.index, ')');
    }
}
