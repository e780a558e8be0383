package app.dispatch3

import com.renrinex.android.asdk.core.ChannelSelectActivity

/**
 * Function adapter that runs one of several captured callbacks, chosen by [kind].
 */
class CallbackAdapter(val delegate: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kind 0 is the pay channel screen's answer (ChannelSelectActivity.resultCallback); any other
        // kind casts the argument to Long. Kinds 1 to 6, built nowhere, stand aside in
        // CallbackAdapterRoles.
        return when (kind) {
            0 -> {
                val clickIndex: Int = p1 as Int
                // -1 only skips the log; the screen is still closed and the delegate still gets
                // -1.
                if (clickIndex != -1) {
                    ChannelSelectActivity.logger.debug("---start---pay----click position: $clickIndex")
                }
                // Cleared and marked closed before the delegate runs, so the delegate sees a
                // closed session.
                val instance = ChannelSelectActivity.instance
                instance?.finish()
                ChannelSelectActivity.resultCallback = null
                ChannelSelectActivity.sessionClosed = true
                delegate.invoke(clickIndex)
                Unit
            }
            else -> delegate.invoke(p1 as Long)
        }
    }
}
