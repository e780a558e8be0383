package request

import java.io.IOException
import okhttp3.Callback
import okhttp3.Call
import okhttp3.Response

/**
 * One payment-SDK HTTP call as MediaDownloadCallback (request mode) carries it: where its answer
 * goes (onResponse, or fail once it is given up) and how it is sent again to another host
 * (NetManager.retryRequest, after a failure).
 */
abstract class HostState {
    /** The call answered 200: the listener reads the response. */
    abstract fun onResponse(call: Call, response: Response)

    /** The call failed for good. */
    abstract fun fail(e: IOException)

    /** Sends the call again to [url], answering on [callback]. */
    abstract fun send(url: String, callback: Callback)
}
