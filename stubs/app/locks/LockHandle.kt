// The held lock guard (rule 1: app.monitor.LockGuard: close unlocks its TrackedLock once).
package app.locks

typealias LockHandle = app.monitor.LockGuard
