/*
 * Splits ranges.input at the matches from ranges.getNextMatch and yields the index range of each
 * piece between them, with the final piece running to the end of the input. calcNext computes one
 * piece on demand and caches it until next hands it out.
 */
package regex

import text.DelimitedRanges

public class MatchIterator(private val ranges: DelimitedRanges) : Iterator<IntRange> {
    private var currentStartIndex = 0
    private var nextSearchIndex = 0
    private var nextState = -1 // -1 for unknown, 0 for done, 1 for continue

    init {
        currentStartIndex = 0.coerceIn(0, ranges.input.length)
        nextSearchIndex = currentStartIndex
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }
    override fun next(): IntRange {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as IntRange

        nextItem = null
        nextState = -1
        return result
    }

    private var nextItem: IntRange? = null

    private fun calcNext() {
        val input = ranges.input
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        }
        else {
            if (nextSearchIndex > input.length) {
                nextItem = (currentStartIndex..input.lastIndex)
                nextSearchIndex = -1
            }
            else {
                ranges.getNextMatch(input, nextSearchIndex).let { match ->
                    if (match == null) {
                        nextItem = (currentStartIndex..input.lastIndex)
                        nextSearchIndex = -1
                    }
                    else {
                        val index = match.first
                        val length = match.second
                        // For input "a,b" with a one-character match at 1, this gives 0 until 1,
                        // and the piece start moves to 2. With no further match, the last piece is
                        // 2..2.
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // A zero-length match would be found again at the same index, so the
                        // search resumes one past it while the next piece still starts at the
                        // match.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
            }

            nextState = 1
        }
    }
}
