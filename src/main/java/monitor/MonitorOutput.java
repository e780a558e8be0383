package monitor;

/**
 * Where a monitor writes its output; app.memorycache.CacheHandle pairs one with a cache. No caller
 * writes to it through this type, so it names no member.
 */
public interface MonitorOutput {
}
