// Roles of RewardRetryRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.minigame;
import android.content.Context;
import androidx.lifecycle.f1_2;
import app.log.VerificationLogger;
import app.reward.MaxRewardEngine;
import app.reward.Utils2;

public final class RewardRetryRunnableRoles implements Runnable {

    // branches of RewardRetryRunnable set aside unchanged:
    public final void run() {
        switch (this.mode) {
            case 0:
                // The branch runs only if value still equals the current retry count. A run
                // scheduled for an earlier attempt does nothing.
                if (this.value == MiniGameRuntime.retryCount) {
                    MiniGameRuntime.unityInitialized = true;
                    VerificationLogger log = MiniGameRuntime.log;
                    f1_2.v("runtime ready: thread=", Thread.currentThread().getName(), log, 4);
                    MiniGameRuntime miniGameRuntime = MiniGameRuntime.INSTANCE;
                    // The ready flag is set before the queued tasks are flushed.
                    MiniGameRuntime.getTaskQueue().flush(null, true);
                    Context context = MiniGameRuntime.appContext;
                    if (context != null) {
                        // The main-thread follow-up runs only when an app context is present.
                        MiniGameRuntime.runOnMainThread(new com.unity3d.services.core.di.l(context, 8));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
