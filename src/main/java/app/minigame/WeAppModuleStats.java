/*
 * Counts module attempts and their outcomes in process-wide counters and formats them as a
 * one-line summary. Starting and finishing are synchronized on the singleton and share
 * attemptPending. A start followed by a finish therefore counts one attempt, and a finish with no
 * recorded start still counts one.
 */
package app.minigame;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.layout.LayoutUtils;

import app.log.VerificationLogger;

import app.text.BuilderAppender;

import kotlin.NoWhenBranchMatchedException;

public final class WeAppModuleStats {
    public static final WeAppModuleStats INSTANCE = new WeAppModuleStats();
    public static final VerificationLogger logger = new VerificationLogger("WeAppModule");
    public static final AtomicInteger attempts = new AtomicInteger(0);
    public static final AtomicInteger successes = new AtomicInteger(0);
    public static final AtomicInteger failures = new AtomicInteger(0);
    public static final AtomicInteger cancellations = new AtomicInteger(0);
    /**
     * Volatile, so summary sees the latest write from any thread without taking the lock.
     */
    public static volatile int lastErrorCode;
    public static volatile String lastErrorMessage;
    // True while an attempt has been counted but has not finished yet.
    public static boolean attemptPending;

    /**
     * The success rate is successes over attempts as a percentage: 2 of 3 gives 66.7, and zero
     * attempts gives 0.0 instead of dividing by zero. The counts and their labels go through
     * buildMessage and appendPair, then the formatted rate and last error are appended.
     */
    public static String summary() {
        int i11 = attempts.get();
        int i12 = successes.get();
        int i13 = failures.get();
        int i14 = cancellations.get();
        Object[] objArr = new Object[]{Double.valueOf(i11 == 0 ? 0.0 : i12 * 100.0 / i11), Integer.valueOf(lastErrorCode), lastErrorMessage};
        String format = String.format("successRate=%.1f%% lastError=%d:%s", Arrays.copyOf(objArr, 3));
        StringBuilder n = BuilderAppender.buildMessage(i11, i12, "attempts=", " success=", " failed=");
        LayoutUtils.appendPair(i13, i14, " canceled=", " ", n);
        n.append(format);
        return n.toString();
    }

    /** The static form of onAttemptStarted, as the module-install launch calls it. */
    public static void markAttemptStarted() {
        INSTANCE.onAttemptStarted();
    }

    public final synchronized void onAttemptStarted() {
        // A second start while one is pending is ignored, so duplicate start calls do not inflate
        // attempts.
        if (!attemptPending) {
            attemptPending = true;
            attempts.incrementAndGet();
        }
    }

    public final synchronized void onAttemptFinished(AttemptResult result) {
        if (!attemptPending) {
            attempts.incrementAndGet();
        }
        attemptPending = false;
        // The result maps through AttemptResultMapping to 1 for success, 2 for failure and 3 for
        // cancellation. An unmapped result throws only after the attempt has been counted and the
        // pending flag cleared.
        switch (AttemptResultMapping.$EnumSwitchMapping$0[result.ordinal()]) {
            case 1:
                successes.incrementAndGet();
                break;
            case 2:
                failures.incrementAndGet();
                break;
            case 3:
                cancellations.incrementAndGet();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
