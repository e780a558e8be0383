/*
 * Receives a ping outcome (success flag, message, node), records the node's delay and, at most
 * once per three minutes, sends a success or failure analytics event. It then stores the outcome
 * in Ref holders and releases the latch. The caller supplies the holders and the latch, and reads
 * delay, flag and message once the latch opens. The session holder is only read here, as the probe
 * number in events. The throttle timestamp BoosterManager.lastTime is shared by all instances.
 */
package app.booster;

import android.os.SystemClock;

import app.booster3.BoosterReporter;

import com.seldenia.booster.dto.Node;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class PingResultCallback implements Function3 {
    public final Ref.IntRef delayHolder;
    public final Ref.IntRef sessionHolder;
    public final Ref.BooleanRef flagHolder;
    public final Ref.ObjectRef msgHolder;
    public final CountDownLatch latch;

    public PingResultCallback(Ref.IntRef delayRef, Ref.IntRef sessionRef, Ref.BooleanRef flagRef, Ref.ObjectRef msgRef, CountDownLatch countDownLatch) {
        this.delayHolder = delayRef;
        this.sessionHolder = sessionRef;
        this.flagHolder = flagRef;
        this.msgHolder = msgRef;
        this.latch = countDownLatch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean boolValue = ((Boolean) obj).booleanValue();
        String str = (String) obj2;
        Node node = (Node) obj3;
        // A null node records a delay of 0, and the success event then reports that 0.
        this.delayHolder.element = node != null ? node.getDelay_ms() : 0;
        // Report at most once every three minutes.
        if (BoosterManager.lastTime == 0L || SystemClock.elapsedRealtime() - BoosterManager.lastTime > 180000L) {
            // A lastTime of 0 means nothing has been reported yet. With the 180000 ms window, a
            // ping 170 s after the last report only updates the holders below.
            BoosterReporter boosterReporter = BoosterReporter.INSTANCE;
            if (boolValue) {
                boosterReporter.track("huhubooster.ping_success", MapsKt.mapOf(
                        new Pair("game_uid", BoosterManager.gameId),
                        new Pair("package_name", BoosterManager.gamePackage),
                        new Pair("booster_acc_entry_ip", BoosterConfig.tag),
                        new Pair("booster_probe_delay", this.delayHolder.element),
                        new Pair("booster_probe_number", this.sessionHolder.element),
                        new Pair("node_id", BoosterManager.region)
                ));
            } else {
                boosterReporter.track("huhubooster.ping_fail", MapsKt.mapOf(
                        new Pair("booster_msg", str),
                        new Pair("game_uid", BoosterManager.gameId),
                        new Pair("package_name", BoosterManager.gamePackage),
                        new Pair("booster_acc_entry_ip", BoosterConfig.tag),
                        new Pair("booster_probe_number", this.sessionHolder.element),
                        new Pair("node_id", BoosterManager.region)
                ));
            }
            // The timestamp is taken after tracking, so the window is measured from when the
            // report finished.
            BoosterManager.lastTime = SystemClock.elapsedRealtime();
        }
        // Flag and message are stored before countDown, so the thread blocked on the latch sees
        // them once await returns.
        this.flagHolder.element = boolValue;
        this.msgHolder.element = str;
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
