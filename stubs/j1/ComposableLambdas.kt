// Stand-in: Jetpack Compose runtime's rememberComposableLambda under the name j1.ComposableLambdas.remember
// that the tools cards (app.grid) call; hands on to the stand-in's composables.ComposableLambdas.
package j1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambdaImpl =
        composables.ComposableLambdas.rememberComposableLambda(key, block, composer)
}
