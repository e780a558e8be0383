/*
 * Speaks HTTP/1 over one socket through buffered okio streams and enforces call order with the
 * integer state. writeRequest needs state 0 and sets 1, readResponse accepts 1 or 3 and sets 4,
 * and newFixedLengthSource needs 4 and sets 5. A call in the wrong state fails in check() with an
 * IllegalStateException. readResponse parses status lines until one is not 100, and readHeaders
 * fills each response's headers.
 */
package http

import media.HeadersBuilder
import net.jalvovia.Connection2
import net.jalvovia.Headers2
import net.jalvovia.RealConnection
import net.jalvovia.Response2
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import statusline.StatusLine
import java.io.IOException
import java.net.ProtocolException
import java.net.Socket
import java.util.concurrent.TimeUnit

class Http1Codec @Throws(IOException::class) constructor(

    @JvmField val owner: RealConnection,
    @JvmField val connection: Connection2,
    /** The transport layer socket. */
    @JvmField val socket: Socket,
) {
    /** Buffered streams over the socket. */
    @JvmField
    val source: BufferedSource = socket.source().buffer()
    @JvmField
    val sink: BufferedSink = socket.sink().buffer()
    /**
     * Stage of the exchange; the values checked in this class are 0, 1, 3, 4 and 5.
     */
    @JvmField
    var state: Int = 0

    var headerLimit = 0

    /** What to do with the connection once the body is read: 0 nothing, 1 back to the pool, 2 close it. */
    @JvmField
    var pending: Int = 0


    /** Writes the request line and headers. */
    fun writeRequest(headers: Headers2, requestLine: String) {
        // A request can be written only from state 0, so a second call without a reset throws.
        check(state == 0) { "state: $state" }
        sink.writeUtf8(requestLine).writeUtf8("\r\n")
        for (i in 0 until headers.size()) {
            sink.writeUtf8(headers.nameAt(i))
                .writeUtf8(": ")
                .writeUtf8(headers.valueAt(i))
                .writeUtf8("\r\n")
        }
        // The empty line ends the header block; nothing is flushed here, so the bytes stay in the
        // sink buffer until it is flushed.
        sink.writeUtf8("\r\n")
        state = 1
    }

    fun newFixedLengthSource(length: Long): FixedLengthResponseSource {
        // Moving to 5 means a second body source for the same response is refused.
        check(state == 4) { "state: $state" }
        state = 5
        return FixedLengthResponseSource(this, length)
    }


    fun setReadTimeout(i: Int) {
        // A zero argument keeps the current timeout; for example, 3000 sets a 3-second read
        // timeout (okio rejects negative values).
        if (i!=0) {
            source.timeout().timeout(i.toLong(), TimeUnit.MILLISECONDS)
        }
    }

    /** Reads the status line and headers of the next response, skipping 100 Continue responses. */
    @Throws(ProtocolException::class)
    fun readResponse(): Response2.Builder {
        check(state == 1 || state == 3) { "state: $state" }

        var responseBuilder: Response2.Builder
        do {
            // Reads up to CRLF or LF and drops it; EOFException is thrown if the stream ends
            // before a line break.
            val statusLine = source.readUtf8LineStrict()
            val readResponse = StatusLine.parse(statusLine)
            responseBuilder = Response2.Builder()
            responseBuilder.protocol = readResponse.protocol
            responseBuilder.code = readResponse.code
            responseBuilder.message = readResponse.message
            val headersBuilder = HeadersBuilder()
            readHeaders(headersBuilder)
            // Adds a pseudo-header whose value is the protocol read from the status line.
            headersBuilder.add(HeaderNames.REQUEST_HTTP_STATUS, readResponse.protocol.value)
            // Only the names list is copied into a fresh builder, and that copy becomes the
            // response headers.
            val namesAndValues = headersBuilder.names.toTypedArray()
            val headers = HeadersBuilder()
            headers.names.addAll(namesAndValues.asList())
            responseBuilder.headers = headers
        } while (readResponse.code == 100)
        state = 4
        return responseBuilder
    }

    fun readHeaders(headersBuilder: HeadersBuilder) {
        do {
            val line = source.readUtf8LineStrict()
            // An empty line ends the header block.
            if (line.isEmpty()) break
            // The name ends at the first colon after the first character; lines without one get an empty name.
            val index = line.indexOf(":", 1)
            // For "Host: a" the name is "Host" and the value " a", passed on as substring returns
            // it.
            if (index != -1) {
                headersBuilder.addLenient(line.substring(0, index), line.substring(index + 1))
            } else if (line.startsWith(":")) {
                headersBuilder.addLenient("", line.substring(1))
            } else {
                headersBuilder.addLenient("", line)
            }
        } while (true)
    }

    companion object {
        @JvmField
        val LAST_CHUNK = byteArrayOf(48, 13, 10, 13, 10)
        /**
         * Lowercase hex digits indexed by nibble value 0 to 15; for example, index 11 gives 'b'.
         */
        @JvmField
        val HEX_DIGITS = byteArrayOf(
            '0'.code.toByte(), '1'.code.toByte(), '2'.code.toByte(), '3'.code.toByte(),
            '4'.code.toByte(), '5'.code.toByte(), '6'.code.toByte(), '7'.code.toByte(),
            '8'.code.toByte(), '9'.code.toByte(), 'a'.code.toByte(), 'b'.code.toByte(),
            'c'.code.toByte(), 'd'.code.toByte(), 'e'.code.toByte(), 'f'.code.toByte()
        )
    }
}
