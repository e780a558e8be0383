package text

/**
 * One line of at most [maxWidth] chars: line breaks become spaces, then the text is cut
 * (the same as AccessPolicy.truncateLine).
 */
fun truncateLine(maxWidth: Int, str: String): String =
    str.replace('\n', ' ').replace('\r', ' ').take(maxWidth)
