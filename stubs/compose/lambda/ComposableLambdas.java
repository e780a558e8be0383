// Stand-in name: Jetpack Compose runtime's rememberComposableLambda under the name the program's
// composables use here; hands on to the stand-in's composables.ComposableLambdas.
package compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLambdas {
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return composables.ComposableLambdas.rememberComposableLambda(key, block, composer);
    }

    private ComposableLambdas() {
    }
}
