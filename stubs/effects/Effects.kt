// Stand-in for the WorkManager database's transaction runner (Room's, under the names effects.* the
// code gives it; not served under them): a block runs with the scope of the database it is for.
package effects

import app.auth.ScreenState

/** The scope a block runs in: the database holder and the kind of access. */
class EvalScope(@JvmField val screen: ScreenState, @JvmField val kind: Int)

object Effects {
    /** Runs [block] in [scope]; its result is handed back. */
    @JvmStatic
    suspend fun execute(scope: EvalScope, block: suspend (Any?) -> Any?): Any? = block(scope)
}
