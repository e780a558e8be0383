/*
 * Watches a booster session's startup and reacts to its failure. Actions 2 and 0 alternate as a
 * polling loop: 2 either waits out the rest of the 15 s window through a delayed action 0 on the
 * main handler, or aborts the session. Each poll first checks that the session is still active in
 * VpnClient, not yet marked active by complete, and live, so the loop ends as soon as any of these
 * fails.
 */
package app.vpn2;

import com.seldenia.booster.HuHuSolteZo;
import com.seldenia.booster.utils.BoosterExecutors;

import app.reporting.SessionReporter;

public final class StateCheckTask implements Runnable {

    public final int action;
    public final BoosterSession session;

    public StateCheckTask(BoosterSession boosterSession, int action) {
        this.action = action;
        this.session = boosterSession;
    }

    @Override
    public final void run() {
        // 0: re-check the session on the serial executor as action 2
        // 1: abort after a failed confirm send
        // 2: abort when the worker made no progress within 15 s, otherwise check again later
        // other: handle a lost worker or VPN process
        switch (action) {
            case 0: {
                BoosterSession session = this.session;
                if (VpnClient.activeSession == session && !session.timing.active) {
                    VpnClient vpnClient = VpnClient.instance;
                    if (VpnClient.isSessionLive(session)) {
                        BoosterExecutors.serialExecutor.execute(new StateCheckTask(session, 2));
                    }
                }
                return;
            }
            case 1: {
                BoosterSession session = this.session;
                VpnClient vpnClient = VpnClient.instance;
                VpnClient.abortSession("confirm_send_failed", session);
                return;
            }
            case 2: {
                BoosterSession session = this.session;
                if (VpnClient.activeSession == session && !session.timing.active) {
                    VpnClient vpnClient = VpnClient.instance;
                    if (VpnClient.isSessionLive(session)) {
                        PendingRequest timing = session.timing;
                        long remaining;
                        synchronized (timing) {
                            // Read under the PendingRequest lock, where refreshTimestamp writes
                            // it. For example, a stamp taken 6,000 ms ago leaves 9,000 ms, so the
                            // next check comes 9 s later. At 15,000 ms or more the session is
                            // aborted, and a refresh in between moves the deadline.
                            remaining = 15000L - (((Number) ElapsedRealtimeRef.INSTANCE.invoke()).longValue() - timing.timestamp);
                        }

                        if (remaining > 0L) {
                            VpnClient.getMainHandler().postDelayed(new StateCheckTask(session, 0), remaining);
                            return;
                        }

                        VpnClient.abortSession("worker_start_no_progress", session);
                    }
                }
                return;
            }
            default: {
                final BoosterSession session = this.session;
                VpnClient vpnClient = VpnClient.instance;
                if (VpnClient.activeSession == session) {
                    if (VpnClient.isSessionLive(session)) {
                        VpnClient.abortSession("worker_disconnected", session);
                        return;
                    }
                    boolean failedLogged = false;
                    // A session that is neither stopping nor ready failed during startup, so it is
                    // reported as an error and, once ended, as failure 10040.
                    if (!session.stopping && !session.ready) {
                        failedLogged = true;
                    }
                    try {
                        if (failedLogged) {
                            Object reporter = SessionReporter.INSTANCE;
                            SessionReporter.markSessionError(session.startedAt, session.id, "vpn_process_died", false);
                        }
                        // A ready session that was not stopping gets an interruption notice
                        // instead. The return still runs the finally block, so endSession always
                        // follows.
                        if (!session.stopping && session.ready) {
                            VpnClient.notifyAccInterrupt("vpn_process_died", session);
                            return;
                        }
                    } finally {
                        vpnClient.endSession(session);
                        if (failedLogged) {
                            HuHuSolteZo.INSTANCE.notifyAccFail(10040, "VPN process disconnected", session.id);
                        }
                    }
                }
                return;
            }
        }
    }
}
