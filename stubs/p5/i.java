// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer under the minified name the code
// calls (the served concurrent-futures 1.0.0 has no such name): a = set the value, b = set a failure.
package p5;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class i {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public i(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean a(Object value) {
        return completer.set(value);
    }

    public boolean b(Throwable throwable) {
        return completer.setException(throwable);
    }
}
