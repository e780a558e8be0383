// The count of pending recompositions a frame clock waits on, under the name the code gives it
// (sync.Counter): java.util.concurrent.atomic.AtomicInteger.
package sync

typealias Counter = java.util.concurrent.atomic.AtomicInteger
