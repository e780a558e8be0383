/*
 * Holds the outcome of four network probes, TCP and ICMP toward two kinds of target, as strings.
 * "$" means no result has arrived and "0" means success. Callbacks write the fields, and the query
 * methods read them as a three-way Boolean: null when the checked probes have not run, FALSE when
 * overrideResult is set or any checked value is not "0", and TRUE when every checked value is "0".
 */
package app.alvinia;

import app.report.DetectReport;

public final class DetectResult {
    public String overrideResult;
    public DetectReport report;
    public String tcpHyResult = "$";
    public String pingHyResult = "$";
    public String tcpOutResult = "$";
    public String pingOutResult = "$";

    public DetectResult() {
        this.overrideResult = null;
        // The report is created here, and callbacks add no items when it is null.
        this.report = new DetectReport();
    }

    public final Boolean isAllSuccess() {
        if (this.overrideResult != null) {
            return Boolean.FALSE;
        }
        // Returns null only when all four values are still "$". A partial run such as "0|$|0|0"
        // does not equal "0|0|0|0", so it gives FALSE.
        if (toKey().equals("$|$|$|$")) {
            return null;
        }
        return Boolean.valueOf(toKey().equals("0|0|0|0"));
    }

    public final Boolean isPingSuccess() {
        if (this.overrideResult != null) {
            return Boolean.FALSE;
        }
        // Returns null only when both ping values are "$". One "$" and one "0" gives FALSE.
        if (this.pingOutResult.equals("$") && this.pingHyResult.equals("$")) {
            return null;
        }
        return Boolean.valueOf(this.pingHyResult.equals("0") && this.pingOutResult.equals("0"));
    }

    /** As isPingSuccess, for the two TCP probes. */
    public final Boolean getTcpResult() {
        if (this.overrideResult != null) {
            return Boolean.FALSE;
        }
        if (this.tcpOutResult.equals("$") && this.tcpHyResult.equals("$")) {
            return null;
        }
        return Boolean.valueOf(this.tcpHyResult.equals("0") && this.tcpOutResult.equals("0"));
    }

    /** The four results side by side ("$" not run yet), or the override: the report's "net_fine" value. */
    public final String summary() {
        String str = this.overrideResult;
        return str != null ? str : this.tcpHyResult + this.pingHyResult + this.tcpOutResult + this.pingOutResult;
    }

    public final String toKey() {
        // Returns the override unchanged, which is why the Boolean checks test overrideResult
        // before they compare keys.
        String str = this.overrideResult;
        return str != null ? str : this.tcpHyResult + "|" + this.pingHyResult + "|" + this.tcpOutResult + "|" + this.pingOutResult;
    }
}
