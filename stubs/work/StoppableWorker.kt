// Stand-in for work-runtime 2.9's ListenableWorker.stop(reason) under the name the code gives it
// (work.StoppableWorker); the served work-runtime 2.7.1 has no stop with a reason.
package work

interface StoppableWorker {
    fun stop(reason: Int)
}
