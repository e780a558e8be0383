/*
 * Compares in one of two modes chosen at construction. Mode 0 compares NetworkStateInfo values
 * with WIFI first; any other mode compares Pairs by the rttMs of their NetworkMetrics second
 * element, lowest first.
 */
package booster.request;

import kotlin.Pair;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Example: WIFI against cellular gives compare(0, 1) = -1, so WIFI comes first. Two
        // non-WIFI entries compare equal, so a stable sort keeps their order.
        if (this.mode == 0) {
            NetworkStateInfo sa = (NetworkStateInfo) a;
            NetworkStateInfo sb = (NetworkStateInfo) b;
            // WIFI first
            return Integer.compare(sa.getTransportType() == NetworkType.WIFI ? 0 : 1,
              sb.getTransportType() == NetworkType.WIFI ? 0 : 1);
        }
        else {
            Pair pa = (Pair) a;
            Pair pb = (Pair) b;
            // Pairs whose second element is not NetworkMetrics throw ClassCastException here.
            return Long.compare(((NetworkMetrics) pa.getSecond()).rttMs, ((NetworkMetrics) pb.getSecond()).rttMs);
        }
    }
}
