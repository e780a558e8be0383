// Stand-in for work-runtime 2.9's WorkerStoppedException (the served work-runtime 2.7.1 has none):
// the cancellation a stopped worker's run ends with; b is the stop reason.
package androidx.work.impl

import java.util.concurrent.CancellationException

class WorkerStoppedException(@JvmField val b: Int) : CancellationException("Worker was stopped")
