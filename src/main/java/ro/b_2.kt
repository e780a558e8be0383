// The NS DNS api's hosts-change listener under the name this code uses.
package ro

typealias b_2 = hosts.HostsChangeListener
