// The NS DNS api's lookup answer under the name this code uses.
package ro

typealias c_2 = hosts.HostResult
