package app.vpn2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import app.booster5.BoosterSettings;
import com.seldenia.booster.BoosterService;
import com.seldenia.booster.HuHuSolteZo;
import com.seldenia.booster.utils.BoosterExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote start: the worker gets its start intent, its answer 15 is confirmed (16) only for that session, and
 * its end of the session (9) ends it here only for that session's generation.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnWorkerStartTest {

    @After
    public void tearDown() {
        VpnClient.activeSession = null;
    }

    private static Message answer(int what, long generation, Messenger replyTo) {
        Message message = Message.obtain();
        message.what = what;
        Bundle data = new Bundle();
        data.putLong("generation", generation);
        message.setData(data);
        message.replyTo = replyTo;
        message.sendingUid = Process.myUid();
        return message;
    }

    @Test
    public void launchSendsTheStartIntentAndConfirmsOnlyItsGeneration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HuHuSolteZo.INSTANCE.setContext(app);
        File dir = app.getCacheDir();
        BoosterSettings.INSTANCE.setCacheDir(dir);
        BoosterSession session = new BoosterSession("s1", 42L, dir, "b1", 7L);
        session.startIntent = new Intent().putExtra("game", "com.example.game");
        VpnClient.activeSession = session;

        VpnClient.launchSession(1000L, "s1", session);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BoosterService.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("acc_session_id"));
        assertEquals(42L, started.getLongExtra("generation", 0L));
        assertEquals(1000L, started.getLongExtra("started", 0L));
        assertEquals("b1", started.getStringExtra("backend"));
        assertEquals("com.example.game", started.getStringExtra("game"));
        assertEquals(new File(dir, "config.json").getAbsolutePath(), started.getStringExtra("config"));
        assertEquals(dir.getAbsolutePath(), started.getBundleExtra("snapshot").getString("root"));

        List<Message> replies = new ArrayList<>();
        Messenger worker = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(Message.obtain(m))));
        Messenger host = started.getParcelableExtra("host");

        // An answer for another generation is refused (3) and leaves the start unconfirmed.
        host.send(answer(15, 41L, worker));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, replies.get(0).what);
        assertFalse(session.timing.active);

        host.send(answer(15, 42L, worker));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, replies.get(1).what);
        assertEquals(42L, replies.get(1).getData().getLong("generation"));
        assertTrue(session.timing.active);

        // The worker ending the session (9) ends it here only for its own generation.
        host.send(answer(9, 41L, null));
        shadowOf(Looper.getMainLooper()).idle();
        BoosterExecutors.serialExecutor.submit(() -> { }).get();
        assertSame(session, VpnClient.activeSession);
        host.send(answer(9, 42L, null));
        shadowOf(Looper.getMainLooper()).idle();
        BoosterExecutors.serialExecutor.submit(() -> { }).get();
        assertNull(VpnClient.activeSession);
    }
}
