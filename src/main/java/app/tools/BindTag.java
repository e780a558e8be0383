package app.tools;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action asking to bind a tag to a tool; both fields are non-null.
 */
public final class BindTag implements ToolsAction {

    public final String toolId;

    public final String tag;

    public BindTag(String toolId, String tag) {
        Intrinsics.checkNotNullParameter(toolId, "toolId");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.toolId = toolId;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindTag)) {
            return false;
        }
        BindTag bindTag = (BindTag) obj;
        // Two actions are equal only when toolId and tag both match.
        return Intrinsics.areEqual(this.toolId, bindTag.toolId) && Intrinsics.areEqual(this.tag, bindTag.tag);
    }

    @Override
    public final int hashCode() {
        // toolId is weighted by 31 and tag added, so swapping the two strings gives a different
        // hash.
        return this.tag.hashCode() + (this.toolId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String toolId = this.toolId;
        String tag = this.tag;
        StringBuilder sb = new StringBuilder("BindTag(toolId=");
        sb.append(toolId);
        sb.append(", tag=");
        sb.append(tag);
        sb.append(")");
        return sb.toString();
    }
}
