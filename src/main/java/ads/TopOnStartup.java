/*
 * Shares one startup result among callers. awaitStartup wraps a callback with a cancellation flag,
 * then either queues it on startupResult or, if a result is already stored, calls it at once. It
 * returns a TaskLambda built from the flag and a second TaskLambda tied to the queued entry and
 * the holder.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import factory.LazyFactory;
import kotlin.jvm.functions.Function1;
import app.launch.TaskLambda;
import app.log.VerificationLogger;
import app.maintab.ActionHandler;
import app.minigame.InitTask;

public abstract class TopOnStartup {
    public static final VerificationLogger log = new VerificationLogger("TopOnStartup");
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final StartupResultHolder startupResult = new StartupResultHolder();
    public static final Lazy lazy = LazyFactory.lazyOf(new InitTask(20));

    public static TaskLambda awaitStartup(Function1 callback) {
        AtomicBoolean cancelled = new AtomicBoolean(false);
        StartupResultHolder holder = startupResult;
        ActionHandler onResult = new ActionHandler(1, cancelled, callback);
        PendingCallback pending = new PendingCallback(onResult);
        Boolean result;
        // Reading result and queuing inside one block on the monitor that complete also uses means
        // the callback is either queued before complete copies the list or sees the stored result.
        synchronized (holder) {
            result = holder.result;
            if (result == null) {
                holder.pendingCallbacks.add(pending);
            }
        }
        // Already resolved: deliver the result right away.
        if (result != null) {
            onResult.invoke(result);
        }
        TaskLambda unregister = new TaskLambda(26, pending, holder);
        return new TaskLambda(27, cancelled, unregister);
    }
}
