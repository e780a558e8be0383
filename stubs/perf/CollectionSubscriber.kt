// Stand-in for a Firebase Sessions subscriber (not served): an SDK registered for sessions and its
// data collection switch.
package perf

fun interface DataCollector {
    fun isDataCollectionEnabled(): Boolean
}

class CollectionSubscriber(@JvmField val collector: DataCollector)
