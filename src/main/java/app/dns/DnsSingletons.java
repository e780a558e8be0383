/*
 * Shared instances built when the class initializes, so first touching it starts the executor's
 * thread; counter begins at zero.
 */
package app.dns;

import dnscore.DnsDispatcher;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DnsSingletons {
    public static final AtomicInteger counter = new AtomicInteger(0);
    public static final DnsExecutor executor = new DnsExecutor();
    public static final DnsDispatcher dispatcher = new DnsDispatcher();
}
