package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the program's hand-held suspend state machines (ServiceCallContinuation,
 * ResumeContinuation): a continuation that resumes its completion once the machine's
 * invokeSuspend returns a value.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
