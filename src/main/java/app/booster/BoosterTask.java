/*
 * Runnable whose work depends on kind, and any kind other than 0 does nothing when run. For kind 0
 * the payload is a GameDurationCallback. If HuHuSolteZo.INSTANCE reports init,
 * GameDurationHelper.queryGameDuration gets the callback at once. If not, and
 * SystemClock.uptimeMillis() has reached startTime, it logs a warning naming durationMillis and
 * queries anyway. Otherwise it posts itself again on GameDurationHelper.mainHandler after 200 ms.
 */
package app.booster;

import android.os.SystemClock;

import app.log.VerificationLogger;

import com.seldenia.booster.HuHuSolteZo;
import com.seldenia.booster.api.GameDurationCallback;

/**
 * The meaning of the fields depends on kind. Kind 0 (GameDurationHelper) waits for booster init; the
 * kinds nothing builds (upload progress, launch cost, tracker work) are set aside in BoosterTaskRoles.
 */
public final class BoosterTask implements Runnable {
    public final Object payload;
    /**
     * For kind 0 this acts as a deadline on the SystemClock.uptimeMillis() clock: once uptime
     * reaches it, the task stops waiting.
     */
    public final long startTime;
    /**
     * Only shown in the timeout log text; it does not decide when the timeout fires.
     */
    public final long durationMillis;
    public final int kind;

    public BoosterTask(long startTime, Object payload, int kind, long durationMillis) {
        this.kind = kind;
        this.payload = payload;
        this.startTime = startTime;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long durationMillis = this.durationMillis;
        long startTime = this.startTime;
        Object payload = this.payload;
        switch (i) {
            case 0:
                GameDurationCallback gameDurationCallback = (GameDurationCallback) payload;
                VerificationLogger verificationLogger = GameDurationHelper.logger;
                if (HuHuSolteZo.INSTANCE.isInit()) {
                    GameDurationHelper.queryGameDuration(gameDurationCallback);
                    return;
                }
                // Worked example: with startTime 10000, a run at uptime 9900 reposts, and a run at
                // 10100 logs and queries.
                if (SystemClock.uptimeMillis() >= startTime) {
                    GameDurationHelper.logger.logFormatted(5, "getGameAccelerateDurationWhenReady: timeout {}ms, request duration anyway", durationMillis);
                    GameDurationHelper.queryGameDuration(gameDurationCallback);
                    return;
                } else {
                    // The same instance is reposted, so each retry checks init again before the
                    // deadline.
                    GameDurationHelper.mainHandler.postDelayed(this, (long) 200);
                    return;
                }
        }
    }
}
