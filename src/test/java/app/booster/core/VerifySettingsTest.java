package app.booster.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The token verify round reports each link's answer; without a uid and token nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class VerifySettingsTest {

    private static List<String> verifyLogs() throws Exception {
        // The round and then the per-link results run on the signal core's thread, in order.
        signalcore.TaskExecutor.submit(() -> { }).get();
        signalcore.TaskExecutor.submit(() -> { }).get();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NetService-NSVerify")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void verifyRoundReportsEveryLinksAnswer() throws Exception {
        LorvaVelWrapper wrapper = LorvaVelWrapper.getInstance();
        wrapper.updateIsLogin(true);
        wrapper.updateUid(42L);
        wrapper.updateToken("token");
        wrapper.updateTokenType(1);
        VerifySettings settings = new VerifySettings();

        settings.startVerify();
        List<String> logs = verifyLogs();

        // The long link stand-in answers every call as not sent (error type 10, code -10).
        for (String link : new String[] {"push", "websocket", "quic", "iagame"}) {
            boolean reported = false;
            for (String msg : logs) {
                reported |= msg.contains("link:" + link + ", code:-14, err:failed errorCode:-10, errorType:10");
            }
            assertTrue(link + " not reported in " + logs, reported);
        }
        assertTrue(settings.verifyTasks.isEmpty());
    }

    @Test
    public void missingTokenSendsNothing() throws Exception {
        LorvaVelWrapper wrapper = LorvaVelWrapper.getInstance();
        wrapper.updateIsLogin(true);
        wrapper.updateUid(42L);
        wrapper.updateToken("");

        new VerifySettings().startVerify();
        List<String> logs = verifyLogs();

        int sent = 0;
        for (String msg : logs) {
            sent += msg.startsWith("verify send") ? 1 : 0;
        }
        assertEquals(0, sent);
        assertTrue(logs.toString(), logs.toString().contains("code:-12, err:UserInfo.token empty"));
    }
}
