// Stand-in: RxJava's Timed (a value with the time it was seen, in unit) under the minified name the code builds.
package pb0

import java.util.concurrent.TimeUnit

data class TimedValue(val value: Any?, val time: Long, val unit: TimeUnit)
