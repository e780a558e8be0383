/*
 * Collects written text in memory while counting its UTF-8 encoded size, and throws
 * SchedulerException before appending any character that would push that size past maxChars, so
 * charsWritten is a byte count rather than a char count. Every write path goes through write(Int)
 * one char at a time, which keeps the count and the surrogate tracking consistent, and text
 * written before the overflow stays in the buffer.
 */
package app.booster.metrics

import java.io.Writer

internal class LimitedWriter(private val maxChars: Int) : Writer() {
    private val buffer = StringBuilder()
    var charsWritten = 0
        private set
    private var lastHighSurrogate = false

    override fun write(cbuf: CharArray, off: Int, len: Int) {
        for (i in off until off + len) {
            write(cbuf[i].code)
        }
    }

    override fun write(c: Int) {
        val char = c.toChar()
        // UTF-8 size; a low surrogate after a high one adds 1 so the pair counts as 4.
        val size = if (Character.isLowSurrogate(char) && lastHighSurrogate) {
            1
        } else if (char.code < 0x80) {
            1
        } else if (char.code < 0x800) {
            2
        } else {
            3
        }
        // With maxChars 4, writing 'a' and then '€' counts 1 + 3 = 4, and a further 'a' throws.
        if (charsWritten + size > maxChars) {
            throw SchedulerException()
        }
        charsWritten += size
        lastHighSurrogate = Character.isHighSurrogate(char)
        buffer.append(char)
    }

    override fun write(str: String, off: Int, len: Int) {
        for (i in off until off + len) {
            write(str[i].code)
        }
    }

    override fun flush() = Unit

    override fun close() = Unit

    override fun toString(): String = buffer.toString()
}
