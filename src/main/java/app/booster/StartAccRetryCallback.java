/*
 * Retry loop for two steps of starting acceleration: getting a session and calling the
 * start-acceleration API. Each failure is tracked, then retried after sleeping retryDelay, which
 * doubles on every attempt, while the counter and BoosterManager.phase advance and progress is
 * reported. The same instance is passed back as the callback, so counter, delay and start time
 * carry over. Retries stop after five attempts or 30 seconds, and the final error code depends on
 * whether a network is available.
 */
package app.booster;

import android.os.SystemClock;

import com.seldenia.booster.dto.StartAccRes;

import accel.AccCallback;

import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;
import app.booster3.ConnectivityHolder;
import app.booster.network.SessionStore;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

public final class StartAccRetryCallback implements AccCallback {
    /**
     * Counter and delay are Ref holders, so changes made here persist across retries and are
     * shared with the code that created them.
     */
    public final Ref.IntRef retryCounter;
    /**
     * Must come from SystemClock.elapsedRealtime, because the 30-second limit subtracts it from
     * that clock.
     */
    public final long startTimeMillis;
    public final Ref.LongRef retryDelay;

    public StartAccRetryCallback(Ref.IntRef counterRef, long startTime, Ref.LongRef delayRef) {
        this.retryCounter = counterRef;
        this.startTimeMillis = startTime;
        this.retryDelay = delayRef;
    }

    @Override
    public void onStartAccResult(boolean success, String str, StartAccRes startAccRes) {
        BoosterReporter boosterReporter = BoosterReporter.INSTANCE;
        if (success) {
            // Success stores the response and sets phase to 11, whatever value the retries had
            // advanced phase to.
            BoosterManager.startAccRes = startAccRes;
            BoosterManager.phase = 11;
            boosterReporter.track("huhubooster.startacc_callapi_success", MapsKt.mapOf(
                    new Pair("game_uid", BoosterManager.gameId),
                    new Pair("package_name", BoosterManager.gamePackage),
                    new Pair("booster_acc_entry_ip", BoosterConfig.tag),
                    new Pair("node_id", BoosterManager.region)
            ));
            BoosterManager.reportStep(1011, "start acc api ready, retry count: " + this.retryCounter.element);
            BoosterManager.INSTANCE.notifyProgressIfStarted();
            return;
        }
        String string = "startAcc req failed, retry count: " + this.retryCounter.element + ", msg: " + str;
        boosterReporter.track("huhubooster.startacc_callapi_fail", MapsKt.mapOf(
                new Pair("booster_msg", string),
                new Pair("game_uid", BoosterManager.gameId),
                new Pair("package_name", BoosterManager.gamePackage),
                new Pair("booster_acc_entry_ip", BoosterConfig.tag),
                new Pair("node_id", BoosterManager.region)
        ));
        // Gives up when the counter reaches 5 or 30 s have passed since startTimeMillis.
        // Connectivity then chooses between code 10030 and 10000.
        if (this.retryCounter.element >= 5 || SystemClock.elapsedRealtime() - this.startTimeMillis >= 30000) {
            if (ConnectivityHolder.isNetworkAvailable()) {
                BoosterManager.INSTANCE.reportFailure(10030, "fetch inbound info error: " + str);
                return;
            } else {
                BoosterManager.INSTANCE.reportFailure(10000, "network is not available");
                return;
            }
        }
        try {
            // Blocks whichever thread delivered this callback for the full delay.
            Thread.sleep(this.retryDelay.element);
        } catch (InterruptedException e) {
            // An interrupt during the wait escapes as the original InterruptedException.
            throw rethrow(e);
        }
        this.retryCounter.element++;
        // With a first delay of 1000 ms the waits are 1, 2, 4 and 8 s, 15 s in total plus request
        // time. Depending on the starting delay, either the attempt limit or the 30 s limit ends
        // the loop.
        this.retryDelay.element *= 2;
        BoosterManager.phase++;
        BoosterManager.INSTANCE.notifyProgressIfStarted();
        BoosterManager.reportStep(1012, "request start acc, retry count: " + this.retryCounter.element);
        // Reissues the request with the same game, package, region and current session id, passing
        // this instance so the next result updates the same counter and delay.
        AccelerateRequests.startAccelerate(BoosterManager.gameId, BoosterManager.gamePackage, BoosterManager.region, SessionStore.getSessionId(), true, this);
    }

    @Override
    public void onSessionResult(String str, boolean success) {
        // Results that arrive while BoosterManager.started is false are dropped, which ends the
        // loop.
        if (!BoosterManager.started) {
            return;
        }
        // A non-empty stored session id counts as success even when this attempt reported failure.
        if (success || SessionStore.getSessionId().length() > 0) {
            // phase is reset to 5 before the start-acc request, so retry increments from the
            // session step do not carry over.
            BoosterManager.phase = 5;
            BoosterManager.INSTANCE.notifyProgressIfStarted();
            BoosterManager.reportStep(1001, "after request ready, retry count: " + this.retryCounter.element);
            BoosterManager.requestStartAcc();
            return;
        }
        if (this.retryCounter.element >= 5 || SystemClock.elapsedRealtime() - this.startTimeMillis >= 30000) {
            if (ConnectivityHolder.isNetworkAvailable()) {
                BoosterManager.INSTANCE.reportFailure(10006, "login request failed: " + str);
                return;
            } else {
                BoosterManager.INSTANCE.reportFailure(10000, "network is not available");
                return;
            }
        }
        try {
            Thread.sleep(this.retryDelay.element);
        } catch (InterruptedException e) {
            throw rethrow(e);
        }
        this.retryCounter.element++;
        this.retryDelay.element *= 2;
        BoosterManager.phase++;
        BoosterManager.INSTANCE.notifyProgressIfStarted();
        BoosterManager.reportStep(1003, "try request session, retry count: " + this.retryCounter.element);
        // Passes the updated counter and this instance, so the next session attempt continues the
        // same delay sequence.
        BoosterManager.authenticate(this.retryCounter.element, BoosterManager.customAddress, BoosterManager.customPort, this);
    }

    // Rethrows the checked exception unchanged, since the callback methods declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape undeclared, and the RuntimeException
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
