// Stands in for androidx.work's operation runner under the minified name the code calls (the served
// work-runtime 2.7.1 has no such name): runs the work, then reports SUCCESS (or FAILURE with the error)
// to the operation's state and completes its future the same way. kind 10 is the only kind built.
package c30;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Runnable {
    public final sb.w operation;
    public final String label;
    public final Function0 work;
    public final MutableLiveData state;
    public final p5.i completer;
    public final int kind;

    public a_2(sb.w operation, String label, Function0 work, MutableLiveData state, p5.i completer, int kind) {
        this.operation = operation;
        this.label = label;
        this.work = work;
        this.state = state;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            work.invoke();
            state.postValue(sb.w.b);
            completer.a(sb.w.b);
        } catch (Throwable t) {
            state.postValue(new Operation.State.FAILURE(t));
            completer.b(t);
        }
    }
}
