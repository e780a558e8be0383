// Stand-in: Jetpack Compose runtime's rememberComposableLambda under the name the program's chip
// composables use; hands on to the stubs' ComposableLambdas.
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class TimeoutHolder {
    private TimeoutHolder() {
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.INSTANCE.rememberComposableLambda(key, block, composer);
    }
}
