// Stand-in: RxJava's Scheduler clock under the minified name ta0.TimeSource that the code names: now(unit)
// (on a given source, or on the class) reads the wall clock in the given unit, as the served Scheduler.now does.
package ta0

import java.util.concurrent.TimeUnit

open class TimeSource {
    open fun now(unit: TimeUnit): Long = Companion.now(unit)

    companion object {
        fun now(unit: TimeUnit): Long = unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
    }
}
