package app.network.gzip

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

// Compresses the wrapped body on the fly, so its length is unknown up front.
internal class GzipRequestBody(@JvmField val body: RequestBody?) : RequestBody() {
    override fun contentLength(): Long {
        // With -1, OkHttp cannot send a Content-Length header for this body.
        return -1;
    }

    override fun contentType(): MediaType? {
        return this.body!!.contentType();
    }

    override fun writeTo(sink: BufferedSink): Unit {
        val gzipSink = GzipSink(sink).buffer()
        val target = gzipSink
        val output = target
        (this.body!!).writeTo(output)
        // Closing writes the gzip trailer. Without it the compressed stream is truncated.
        output.close();
    }
}
