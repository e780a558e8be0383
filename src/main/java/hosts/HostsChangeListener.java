package hosts;

/**
 * Registered with the DNS service to hear when cached host addresses change.
 */
public interface HostsChangeListener {
}
