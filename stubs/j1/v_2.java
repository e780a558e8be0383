// Stand-in: Jetpack Compose runtime's rememberComposableLambda(key, block, composer) under the minified
// name j1.v_2.d that the tools game card (app.grid.GameCardComponents) calls; hands on to
// j1.ComposableLambdas.remember.
package j1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class v_2 {
    public static ComposableLambdaImpl d(int key, Object block, Composer composer) {
        return ComposableLambdas.remember(key, block, composer);
    }

    private v_2() {
    }
}
