// Stand-in for Firebase Sessions' session event sender (under the name ve.BaseRecord that SessionContinuation names).
// Firebase is not served: there is no session backend, so a run sends nothing and is done at once.
package ve;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class BaseRecord {
    public Object execute(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
