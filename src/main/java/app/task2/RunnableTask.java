/*
 * Runs a deferred reward-failure step chosen by kind, and only kind 9 has a case, so any other
 * kind returns at once. For kind 9 it clears the reward from the in-flight set, then either
 * reschedules the stored pending record with backoff or deletes it. It then logs the failure,
 * reports a duration event and schedules the next expiry. Both reads and writes of the retry
 * manager's shared state hold its lock, while logging and reporting run outside it.
 */
package app.task2;

import text.StringUtils;

import app.boost2.BoostRewardRetryManager;
import app.boost2.PendingReward;
import app.log.VerificationLogger;

public final class RunnableTask implements Runnable {
    /**
     * Picks the branch in run, and only 9 does anything.
     */
    public final int kind;
    /**
     * For kind 9, true keeps the pending record for a later retry, and false deletes it.
     */
    public final boolean flag;
    /**
     * For kind 9, target holds the Integer code, payload the String message, and extra the String
     * reward id.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Argument order differs from field order: target, payload, extra come before flag, which is
     * last.
     */
    public RunnableTask(int kind, Object target, Object payload, Object extra, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Kind 9 (ReportAdapter) is the one built; the others stand in RunnableTaskRoles.
        switch (this.kind) {
            case 9: {
                String rewardId = (String) this.extra;
                Integer code = (Integer) this.target;
                String message = (String) this.payload;
                boolean keepPending = this.flag;
                Object lock = BoostRewardRetryManager.lock;
                int attempts;
                synchronized (lock) {
                    // The in-flight mark is cleared on both paths, before the pending record is
                    // touched.
                    BoostRewardRetryManager.inFlightIds.remove(rewardId);
                    if (keepPending) {
                        String error = code + ":" + message;
                        PendingReward pending = BoostRewardRetryManager.findPending(rewardId);
                        // With no stored record, attempts stays 0 and nothing is saved.
                        if (pending == null) {
                            attempts = 0;
                        } else {
                            int previousAttempts = pending.attempts;
                            attempts = previousAttempts + 1;
                            long now = System.currentTimeMillis();
                            // When shouldDrop is true, no new record is saved, but the incremented
                            // attempts is still used for logging and reporting.
                            if (!BoostRewardRetryManager.shouldDrop(pending, now)) {
                                // exponential backoff from 5 s, capped at 15 minutes
                                long delay = 5000L << Math.min(Math.max(previousAttempts, 0), 8);
                                long nextRetryAt = now + (delay > 900000L ? 900000L : delay);
                                String lastError = StringUtils.take(500, error);
                                // The replacement keeps id, owner and creation time, and carries
                                // the new attempts, retry time and error text.
                                BoostRewardRetryManager.savePending(new PendingReward(pending.rewardId, pending.ownerId,
                                        pending.createdAt, attempts, nextRetryAt, lastError));
                            }
                        }
                    } else {
                        PendingReward pending = BoostRewardRetryManager.findPending(rewardId);
                        // On the delete path, attempts is the stored count plus one, or 1 when
                        // there is no record.
                        attempts = (pending != null ? pending.attempts : 0) + 1;
                        BoostRewardRetryManager.removePending(rewardId);
                    }
                }
                VerificationLogger logger = BoostRewardRetryManager.logger;
                Integer attemptCount = attempts;
                Boolean stillPending;
                // A fresh locked lookup, so the logged value shows whether a record really
                // remains, not what the flag requested.
                synchronized (lock) {
                    stillPending = BoostRewardRetryManager.findPending(rewardId) != null;
                }
                logger.log(5, "reward grant failed: id={}, code={}, message={}, attempts={}, keepPending={}", rewardId,
                        code, message, attemptCount, stillPending);
                String codeText;
                // A null code becomes an empty string here, and the empty string is reported as
                // "unknown". For example, code 404 is reported as "404".
                if (code != null) {
                    codeText = code.toString();
                } else {
                    codeText = null;
                }
                if (codeText == null) {
                    codeText = "";
                }
                BoostRewardRetryManager.reportDurationEvent(attempts, rewardId, codeText.length() == 0 ? "unknown" : codeText, false);
                // Runs after the record has been updated or removed, so the next expiry is
                // computed from the current store.
                BoostRewardRetryManager.scheduleNextExpiry();
                return;
            }
        }
    }
}
