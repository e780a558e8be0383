// Stand-in for Firebase Sessions' remote settings source (its settings fetch, under the name ve.SettingsSource that
// the session continuations name). Firebase is not served: no settings server is reached, a refresh fetches nothing.
package ve;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SettingsSource {
    /** Refreshes the cached settings; no settings server here, so it is done at once. */
    public Object refresh(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
