/*
 * A ToolsAction asking for a tag-change dialog for one tool, carrying its id and a SwitchInfo.
 * Both arguments must be non-null, so hashCode can call hashCode on each without a null check.
 */
package app.tools;

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ShowChangeTagDialog implements ToolsAction {

    public final String toolId;

    public final SwitchInfo switchInfo;

    public ShowChangeTagDialog(String toolId, SwitchInfo switchInfo) {
        Intrinsics.checkNotNullParameter(toolId, "toolId");
        Intrinsics.checkNotNullParameter(switchInfo, "switchInfo");
        this.toolId = toolId;
        this.switchInfo = switchInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowChangeTagDialog)) {
            return false;
        }
        ShowChangeTagDialog showChangeTagDialog = (ShowChangeTagDialog) obj;
        // Both fields go through areEqual, so the SwitchInfo instances are compared with their own
        // equals, not by reference.
        return Intrinsics.areEqual(this.toolId, showChangeTagDialog.toolId)
                && Intrinsics.areEqual(this.switchInfo, showChangeTagDialog.switchInfo);
    }

    public final int hashCode() {
        // Example: a toolId hash of 1 and a switchInfo hash of 7 give 1 * 31 + 7 = 38.
        return this.switchInfo.hashCode() + (this.toolId.hashCode() * 31);
    }

    public final String toString() {
        return "ShowChangeTagDialog(toolId=" + this.toolId + ", switchInfo=" + this.switchInfo + ")";
    }
}
