// The future a pending job waits on (a java.util.concurrent Future).
package app.futures

typealias PendingFuture = java.util.concurrent.Future<*>
