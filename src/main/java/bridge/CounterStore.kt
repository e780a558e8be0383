package bridge

/** The counter kept in the preferences store: [counterKey] is its key (a Long value). */
object CounterStore {
    @JvmField
    val counterKey: k7.e<Long> = k7.e("counter")
}
