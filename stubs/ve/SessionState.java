// Stand-in for Firebase Sessions' session data store (under the name ve.SessionState that SessionLoadContinuation
// names): update(key, value, continuation) stores one value for the current session; kept in memory here.
package ve;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SessionState {
    public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    public Object update(Object key, Object value, Continuation continuation) {
        if (key != null) {
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
        return Unit.INSTANCE;
    }
}
