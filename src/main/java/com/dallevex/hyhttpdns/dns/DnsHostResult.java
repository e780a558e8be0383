package com.dallevex.hyhttpdns.dns;

/**
 * The addresses of one host with where they came from (HttpDnsClient.getHostWithSource). The
 * source is kept as 1 + its ordinal, as the NS DNS api reads it (androidx.constraintlayout.core.d_2.b).
 */
public final class DnsHostResult {
    /** A cached answer that had not expired. */
    public static final int SOURCE_CACHE = 1;
    /** A fresh lookup. */
    public static final int SOURCE_LOOKUP = 2;

    public final String[] ips;
    public final int source;

    public DnsHostResult(String[] ips, int source) {
        this.ips = ips;
        this.source = source;
    }
}
