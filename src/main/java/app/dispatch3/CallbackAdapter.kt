package app.dispatch3

import com.renrinex.android.asdk.core.ChannelSelectActivity
import yads.ch4
import yads.wd5
import yads.zg4

/**
 * Function adapter that runs one of several captured callbacks, chosen by [kind].
 */
class CallbackAdapter(val delegate: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind above 6 falls to the last branch and casts the argument to Long.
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
            1 -> {
                delegate.invoke(p1)
                // Returns the input unchanged; the delegate's result is dropped.
                p1
            }
            2 -> wd5.a(delegate, p1 as Throwable?)
            3 -> zg4.a(delegate, p1 as ch4)
            4 -> {
                when (val state = p1 as lc.h) {
                    is lc.f -> {}
                    is lc.g -> delegate.invoke(state)
                    is lc.e, is lc.d_2 -> {}
                }
                Unit
            }
            5 -> {
                val result = delegate.invoke(p1 as m3.j) as m3.f
                // Updated while holding m3.l.c.
                synchronized(m3.l.c) {
                    m3.l.d = m3.l.d.f(result.g())
                }
                result
            }
            6 -> {
                delegate.invoke(p1 as String)
                Unit
            }
            else -> delegate.invoke(p1 as Long)
        }
    }
}
