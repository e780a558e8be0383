package text

/**
 * The input that regex.MatchIterator splits, with the search that finds each delimiter: given the
 * input and a start index, the next match at or after it as (index, length), or null when none is
 * left.
 */
class DelimitedRanges(
    val input: CharSequence,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) {
    fun getNextMatch(input: CharSequence, startIndex: Int): Pair<Int, Int>? = nextMatch(input, startIndex)
}
