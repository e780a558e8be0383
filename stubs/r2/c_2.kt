// Stand-in for a Jetpack Compose composable lambda type under the minified name another build
// gives it (r2.c_2: b(onClick, composer, changed), composed inside a Box after its content);
// Compose is not served.
package r2

import androidx.compose.runtime.Composer

interface c_2 {
    fun b(action: Function0<*>, composer: Composer, changed: Int)
}
