package network.config;

/**
 * The contract ConfigSource takes on. Nothing implements or calls either, so it declares no
 * members.
 */
public interface HostState {
}
