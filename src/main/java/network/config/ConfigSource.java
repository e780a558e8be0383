/*
 * Declares a member-less interface that only extends HostState and adds no methods of its own.
 */
package network.config;

public interface ConfigSource extends HostState {
}
