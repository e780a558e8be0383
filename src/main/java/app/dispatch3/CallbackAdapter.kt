// Roles of CallbackAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch3

import com.renrinex.android.asdk.core.ChannelSelectActivity
import yads.ch4
import yads.wd5
import yads.zg4

/**
 * The role is fixed by kind at construction; a kind outside 1 through 6 matches no branch, so
 * role1 does nothing.
 */
class CallbackAdapterRoles(val delegate: (Any?) -> Any?, val kind: Int) {
    fun role1() {
        when (kind) {
            1 -> {
                delegate.invoke(p1)
                p1
            }
            2 -> wd5.a(delegate, p1 as Throwable?)
            3 -> zg4.a(delegate, p1 as ch4)
            4 -> {
                // Of the four listed lc.h states, only lc.g reaches the delegate; the other three
                // are ignored.
                when (val state = p1 as lc.h) {
                    is lc.f -> {}
                    is lc.g -> delegate.invoke(state)
                    is lc.e, is lc.d_2 -> {}
                }
                Unit
            }
            5 -> {
                val result = delegate.invoke(p1 as m3.j) as m3.f
                // m3.l.d is read and replaced inside a block synchronized on m3.l.c, so the read
                // and the write happen under that one monitor.
                synchronized(m3.l.c) {
                    m3.l.d = m3.l.d.f(result.g())
                }
                result
            }
            6 -> {
                delegate.invoke(p1 as String)
                Unit
            }
        }
    }
}
