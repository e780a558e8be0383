package httpdns;

/**
 * A job run on the DNS executor (app.dns.DnsSingletons.executor, wrapped in
 * app.booster.core.DetectStepTask kind 8, which logs what it throws to the DNS log).
 */
public interface DnsTask extends Runnable {
}
