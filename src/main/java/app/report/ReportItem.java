package app.report;

import monitor.HeaderPair;

/** One key and value of a detection report, such as "tcp_hy_suc" or "ping_pub_ip". */
public final class ReportItem extends HeaderPair {
    public ReportItem(String key, String value) {
        super(key, value);
    }
}
