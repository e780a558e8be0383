/*
 * Carries the start time, tag and session needed to launch a booster session to
 * VpnClient.launchSession. Its mode decides where the launch runs: any mode other than 0 launches
 * on whichever thread runs the task, while mode 0 always ends up on the serial executor.
 */
package app.vpn2;

import com.seldenia.booster.utils.BoosterExecutors;

public final class ConnectTask implements Runnable {

    public final BoosterSession session;
    public final long startTime;
    public final String tag;
    public final int mode;

    public ConnectTask(long startTime, String tag, BoosterSession boosterSession, int mode) {
        this.mode = mode;
        this.startTime = startTime;
        this.tag = tag;
        this.session = boosterSession;
    }

    @Override
    public final void run() {
        // mode 0 hands the work to the serial executor as mode 1, which launches the session
        switch (mode) {
            case 0:
                BoosterExecutors.serialExecutor.execute(new ConnectTask(startTime, tag, session, 1));
                return;
            default:
                String sessionTag = tag;
                BoosterSession boosterSession = session;
                VpnClient.launchSession(startTime, sessionTag, boosterSession);
                return;
        }
    }
}
