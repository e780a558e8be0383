package booster.request;

import common.MessageFormatter;

import stdlib.Pair;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        // In mode 0, WIFI networks sort before all others. Ties return 0, so a stable sort keeps
        // their order.
        if (this.mode == 0) {
            NetworkStateInfo sa = (NetworkStateInfo) a;
            NetworkStateInfo sb = (NetworkStateInfo) b;
            // WIFI first
            return MessageFormatter.compareValues(sa.transportType == NetworkType.WIFI ? 0 : 1,
              sb.transportType == NetworkType.WIFI ? 0 : 1);
        }
        else {
            Pair pa = (Pair) a;
            Pair pb = (Pair) b;
            // Other modes sort ascending by rttMs, so an unmeasured -1 sorts first.
            return MessageFormatter.compareValues(((NetworkMetrics) pa.second).rttMs, ((NetworkMetrics) pb.second).rttMs);
        }
    }
}
