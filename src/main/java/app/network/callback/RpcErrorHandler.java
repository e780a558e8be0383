/*
 * Error callback that takes a numeric code and a message and ends a waiting request with a
 * failure. The type fixed at construction picks the branch. Types 2 and 3 build a SimpleFailure
 * and hand it to GamesModel.resumeIfActive or SearchManager.resumeIfActive. Types 0, 1, 4, 5 and
 * any other value build a FailureResult and resume the callback themselves, but only while it is
 * active. Every branch returns Unit.INSTANCE.
 */
package app.network.callback;

import app.core.FailureResult;
import app.core.SimpleFailure;
import app.search.SearchManager;
import async.ResultCallback;
import booster.games.GamesModel;
import checks.NullChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Turns an error code and message into a failure result for the waiting callback.
public final class RpcErrorHandler implements Function2 {
    /**
     * Chooses the branch in invoke; any value other than 0 to 5, negatives included, takes the
     * default branch, which behaves exactly like 0.
     */
    public final int type;
    /**
     * Receiver that invoke resumes with the failure it builds.
     */
    public final ResultCallback callback;

    public RpcErrorHandler(int type, ResultCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (type) {
            case 0:
                {
                    // The first argument is cast to Number and read as an int, and the second is
                    // cast to String, so arguments of other types throw ClassCastException here.
                    // The message is passed to NullChecks.checkNotNull before it is used.
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    // The exception text is assembled by androidx.activity.b.k from the code and
                    // the two label strings. FailureResult also keeps the raw code and message, so
                    // a call with 404 and "not found" yields a failure holding code 404 and
                    // message "not found".
                    Exception e = new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg));
                    FailureResult failure = new FailureResult(e, code, msg);
                    ResultCallback callback = this.callback;
                    // When isActive() is false, resume is skipped and the failure is dropped, so
                    // an inactive callback is never resumed.
                    if (callback.isActive()) {
                        callback.resume(failure);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    Exception e = new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg));
                    FailureResult failure = new FailureResult(e, code, msg);
                    ResultCallback callback = this.callback;
                    if (callback.isActive()) {
                        callback.resume(failure);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    // Type 2 wraps the same exception text in a SimpleFailure rather than a
                    // FailureResult.
                    SimpleFailure failure = new SimpleFailure(new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg)), code,
                            msg);
                    // The active check is left to GamesModel.resumeIfActive instead of being done
                    // inline.
                    GamesModel.resumeIfActive(this.callback, failure);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    SimpleFailure failure = new SimpleFailure(new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg)), code,
                            msg);
                    // Same as type 2, but the failure is delivered through
                    // SearchManager.resumeIfActive.
                    SearchManager.resumeIfActive(this.callback, failure);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    Exception e = new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg));
                    FailureResult failure = new FailureResult(e, code, msg);
                    ResultCallback callback = this.callback;
                    if (callback.isActive()) {
                        callback.resume(failure);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    Exception e = new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg));
                    FailureResult failure = new FailureResult(e, code, msg);
                    ResultCallback callback = this.callback;
                    if (callback.isActive()) {
                        callback.resume(failure);
                    }
                    return Unit.INSTANCE;
                }
            // Reached for every type not listed above; builds and delivers the failure exactly as
            // type 0 does.
            default:
                {
                    int code = ((Number) o).intValue();
                    String msg = (String) o1;
                    NullChecks.checkNotNull("message", msg);
                    Exception e = new Exception(androidx.activity.b.k(code, "code: ", ", msg: ", msg));
                    FailureResult failure = new FailureResult(e, code, msg);
                    ResultCallback callback = this.callback;
                    if (callback.isActive()) {
                        callback.resume(failure);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
