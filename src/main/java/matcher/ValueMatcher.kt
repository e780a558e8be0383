package matcher

/** Tests a config value with a caller's predicate (a merged lambda answering Boolean). */
object ValueMatcher {
    /** True when [test] answers true for [value]; any other answer is false. */
    fun matches(value: String, test: (Any?) -> Any?): Boolean = test(value) == true
}
