/*
 * A delayed task for MaxRewardEngine whose mode picks the job: 1 handles a load timeout, 2 polls
 * for the SDK again, and any other mode reloads the ad. Each branch first nulls the engine field
 * that held its task.
 */
package app.minigame;

import app.reward.MaxRewardEngine;
import app.reward.Utils2;

public final class RewardRetryRunnable implements Runnable {
    public final int mode;
    public final int value;

    public RewardRetryRunnable(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1: {
                int i = this.value;
                MaxRewardEngine.timeoutTask = null;
                long[] retryDelays = MaxRewardEngine.RETRY_DELAYS_MS;
                // The timeout acts only if isCurrent accepts this value and a load is still marked
                // in progress. Otherwise it returns with no effect.
                if (MaxRewardEngine.isCurrent(i) && MaxRewardEngine.loading) {
                    MaxRewardEngine.loading = false;
                    MaxRewardEngine.LOG.println(5, "max reward load timeout, reset loading state");
                    MaxRewardEngine.reportLoadFailure("timeout", "load timeout without callback", null);
                    MaxRewardEngine.scheduleRetry();
                    return;
                }
                return;
            }
            case 2: {
                int i = this.value;
                MaxRewardEngine.sdkWaitTask = null;
                long[] retryDelays = MaxRewardEngine.RETRY_DELAYS_MS;
                // The value counts attempts, so a task built with 2 calls waitForSdk(3).
                MaxRewardEngine.waitForSdk(i + 1);
                return;
            }
            default: {
                int i = this.value;
                MaxRewardEngine.retryTask = null;
                Utils2.logFormatted("max reward retry load, times[", i, "]", MaxRewardEngine.LOG, 4);
                long[] retryDelays = MaxRewardEngine.RETRY_DELAYS_MS;
                MaxRewardEngine.loadAd();
                return;
            }
        }
    }
}
