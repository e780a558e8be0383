// Stand-in for a Jetpack Compose runtime cancellation handler (Compose is not served) under the
// minified name f: kind 0 drops a frame awaiter's registration (the token register handed out).
package androidx.compose.runtime

class f(private val token: Any?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> (token as app.params.AwaiterToken).dispose()
        }
    }
}
