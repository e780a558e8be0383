package hosts;

/**
 * Answer of a host lookup: the addresses found and where they came from.
 */
public final class HostResult {
    public String[] ips;
    public int source;
}
