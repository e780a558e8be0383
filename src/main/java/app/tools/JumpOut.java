/*
 * A ToolsAction pairing a JumpData with the GridItem it came from. Equality uses both fields, and
 * the hash is item's hash plus 31 times jumpData's hash.
 */
package app.tools;

import kotlin.jvm.internal.Intrinsics;

public final class JumpOut implements ToolsAction {

    public final JumpData jumpData;

    public final GridItem item;

    /**
     * Only jumpData is null-checked; gridItem is stored as given.
     */
    public JumpOut(JumpData jumpData, GridItem gridItem) {
        Intrinsics.checkNotNullParameter(jumpData, "jumpData");
        this.jumpData = jumpData;
        this.item = gridItem;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JumpOut)) {
            return false;
        }
        JumpOut jumpOut = (JumpOut) obj;
        // Delegates to JumpData.equals and to the concrete GridItem's equals, so both must match
        // field by field.
        return Intrinsics.areEqual(this.jumpData, jumpOut.jumpData) && Intrinsics.areEqual(this.item, jumpOut.item);
    }

    public final int hashCode() {
        return this.item.hashCode() + (this.jumpData.hashCode() * 31);
    }

    public final String toString() {
        return "JumpOut(jumpData=" + this.jumpData + ", item=" + this.item + ")";
    }
}
