// Stand-in: androidx.savedstate's SavedStateProvider under the name the code implements
// (androidx.activity.e); the served interface is extended, so a StateProvider registers with a
// served SavedStateRegistry as it is.
package savedstate;

import androidx.savedstate.SavedStateRegistry;

public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}
