// Stand-in for Jetpack Compose runtime (androidx.compose.runtime:runtime): rememberComposableLambda
// under the readable name that the program's composables call. The lambda is kept in the
// composition at this place and handed the caller's current block on every pass.
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.o_2

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambdaImpl {
        composer.startReplaceGroup(key)
        val remembered = composer.rememberedValue()
        val lambda = if (remembered === o_2.b) {
            ComposableLambdaImpl(key, true, block).also { composer.updateRememberedValue(it) }
        } else {
            (remembered as ComposableLambdaImpl).also { it.update(block) }
        }
        composer.endReplaceGroup()
        return lambda
    }

    /** The same under the name the tools page's list calls. */
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambdaImpl = rememberComposableLambda(key, block, composer)
}
