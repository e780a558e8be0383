package app.booster.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.init.AppStateObserver;
import booster.GameRecord;
import boosttrace.BoostSessionLog;
import boosttrace.BoostSessionRecord;
import com.obsator.booster.ConnectCloseReason;
import com.obsator.booster.Zone;
import com.obsator.swtich.CallbackTask;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A boost session that connected and then stops while the app is in the background is a disconnect
 * incident; one the app stopped itself is not.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundDisconnectTest {

    @After
    public void tearDown() {
        com.seldenia.booster.HuHuSolteZo.INSTANCE.setAppForeground(true);
        DisconnectMonitor.monitorState.setForeground(true);
        DisconnectMonitor.cancelAllChecks();
    }

    private static void startAndConnect(String sessionId) {
        Zone zone = new Zone("node-1", "Node 1");
        GameRecord game = new GameRecord("7", "com.example.game", Collections.singletonList(zone),
                Collections.emptyList(), zone);
        // As SolteZoManager.sendBoostRequest and its first move to Connecting hand them on.
        BoostSessionLog.INSTANCE.setCurrentSessionId(sessionId);
        BoostSessionLog.INSTANCE.setCurrentGame(game);
        BoostSessionLog.INSTANCE.post(() -> {
            BoostSessionLog.INSTANCE.onStart(new BoostSessionRecord(sessionId, "b1", "7", "com.example.game",
                    "node-1", "HuHuSDK", "ActiveClick"));
            return kotlin.Unit.INSTANCE;
        });
        BoostSessionLog.INSTANCE.post(() -> {
            BoostSessionLog.INSTANCE.onConnected(game, sessionId);
            return kotlin.Unit.INSTANCE;
        });
        new AppStateObserver(1).onAppVisibilityChanged();
    }

    @Test
    public void sdkStopInTheBackgroundIsReportedButAnOwnStopIsNot() {
        startAndConnect("s1");
        new CallbackTask("s1", 3).invoke();
        assertEquals(HostState.DISCONNECTED_REPORTED, DisconnectMonitor.monitorState.getState());

        startAndConnect("s2");
        BoostSessionLog.INSTANCE.post(() -> {
            BoostSessionLog.INSTANCE.onStop("s2", ConnectCloseReason.ActiveClick.INSTANCE);
            return kotlin.Unit.INSTANCE;
        });
        new CallbackTask("s2", 3).invoke();
        assertEquals(HostState.ENDED_EXPECTED, DisconnectMonitor.monitorState.getState());
    }

    @Test
    public void aFailureOfAnEarlierSessionLeavesTheCurrentChecks() {
        startAndConnect("s3");
        DisconnectMonitor.scheduleCheck("background_liveness_check", true);
        assertNotNull(DisconnectMonitor.backgroundCheckTask);

        new SdkEventCallback("s0", 1, "late failure", 1).invoke();
        assertNotNull(DisconnectMonitor.backgroundCheckTask);
    }
}
