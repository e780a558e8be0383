/*
 * Value holder for one click report on the tools page: an eid, the current location, an ActionType
 * and a module name. equals and hashCode use all four fields in declaration order, and toString
 * lists them.
 */
package app.tools;

import analytics.ActionType;
import kotlin.jvm.internal.Intrinsics;
import ne.StringUtils;

public final class ToolsClickReportItem {

    public final String eid;

    public final String curLocation;

    public final ActionType reportElement;

    public final String moduleName;

    public ToolsClickReportItem(String eid, String curLocation, ActionType reportElement, String moduleName) {
        this.eid = eid;
        this.curLocation = curLocation;
        this.reportElement = reportElement;
        this.moduleName = moduleName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolsClickReportItem)) {
            return false;
        }
        ToolsClickReportItem toolsClickReportItem = (ToolsClickReportItem) obj;
        // reportElement is compared with ==, while the three strings use areEqual.
        return Intrinsics.areEqual(this.eid, toolsClickReportItem.eid)
                && Intrinsics.areEqual(this.curLocation, toolsClickReportItem.curLocation)
                && this.reportElement == toolsClickReportItem.reportElement
                && Intrinsics.areEqual(this.moduleName, toolsClickReportItem.moduleName);
    }

    public final int hashCode() {
        // Starts from eid's hash * 31 and folds in curLocation via combineHash with 31. It then
        // adds reportElement's hash, multiplies by 31 and adds moduleName's hash, so swapping two
        // string values usually changes the result.
        return this.moduleName.hashCode() + ((this.reportElement.hashCode()
                + StringUtils.combineHash(this.eid.hashCode() * 31, 31, this.curLocation)) * 31);
    }

    public final String toString() {
        return "ToolsClickReportItem(eid=" + this.eid + ", curLocation=" + this.curLocation + ", reportElement=" + this.reportElement + ", moduleName=" + this.moduleName + ")";
    }
}
