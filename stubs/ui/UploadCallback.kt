// Stand-in: Play services measurement's network callback for one batch upload (measurement is not served).
package ui

interface UploadCallback {
    fun onUploadComplete(url: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?)
}
