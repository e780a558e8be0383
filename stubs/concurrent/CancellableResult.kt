// The future a worker's run hands back, under the name the code gives it
// (concurrent.CancellableResult): java.util.concurrent.Future, whose cancel(mayInterrupt) it calls.
package concurrent

typealias CancellableResult = java.util.concurrent.Future<*>
