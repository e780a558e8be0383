// Stand-in name: Jetpack Compose foundation's BoxScopeInstance under the name the program's
// composables pass a box's content (app.ui.retry.RetryActionBar); it is the stand-in's BoxScope.
package compose.box;

import androidx.compose.foundation.layout.BoxScope;

public final class BoxScopeInstance {
    public static final BoxScope INSTANCE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

    private BoxScopeInstance() {
    }
}
