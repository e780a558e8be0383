// Stand-in for a Jetpack Compose holder of a suspended await (not served): the continuation is
// cancelled with the cause when its scope completes.
package app.holders

import kotlinx.coroutines.CancellableContinuation

class ScopeHolder {
    @JvmField var continuation: CancellableContinuation<*>? = null
}
