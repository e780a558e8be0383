// Roles of c0 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.google.android.gms.internal.ads.cq0;
import com.google.android.gms.internal.ads.gw1;
import com.google.android.gms.internal.ads.hl0;
import com.google.android.gms.internal.ads.hw0;
import com.google.android.gms.internal.ads.ib0_2;
import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.tg;
import com.google.android.gms.internal.ads.uk0;
import com.google.android.gms.internal.ads.xe_2;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.zl0;

import audio.CapabilityReader;
import callback.CallbackTask;
import callback.ReceiverCallbacks;
import app.dispatch4.DispatchRunnable;
import ipc.ChannelViewHolder;
import ipc.NetworkTypeResolver;
import ipc.SystemInfo;
import media.HttpDnsClient;
import app.metrics.MetricStore;
import retry.RetryController;
import retry.RetryTask;
import booster.route.DispatchTask;
import scheduling.SharedHandlers;
import app.shared.Wrapper2;
import tracks.PlaybackAttributes;
import app.util4.ObjectWrapper;

import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.audio.AudioCapabilities;
import io.bidmachine.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import io.bidmachine.media3.exoplayer.d2_2;

/**
 * One BroadcastReceiver whose behaviour is picked by the role number a. onReceive casts b to the
 * type that role expects, so the constructor's role and target must match, or the cast throws
 * ClassCastException when the broadcast arrives.
 */
public final class c0Roles extends BroadcastReceiver {
    /**
     * c and d are the last NetworkInfo and WifiInfo that role 4 saw. Because they are static,
     * every role-4 instance shares them, so two such receivers compare against the same memory.
     */
    public static NetworkInfo c;
    public static WifiInfo d;
    /**
     * e_3 is true while role 4 last saw a connected network. It starts true, so the first
     * disconnect after start-up is reported.
     */
    public static boolean e_3 = true;
    /**
     * f_3, g and h are role 11's own copies of c, d and e_3, kept apart so the two roles never
     * suppress each other's notifications.
     */
    public static NetworkInfo f_3;
    public static WifiInfo g;
    public static boolean h = true;
    /**
     * a is the role chosen at construction. It selects the branch in onReceive, and any value
     * outside 0 to 16 falls to the default branch.
     */
    public final int a;
    /**
     * b is the target the chosen role casts and acts on. Only roles 4 and 11 test it for null
     * before using it.
     */
    public Object b;

    /**
     * This constructor leaves b null.
     */
    public c0Roles(int type) {
        this.a = type;
    }

    public c0Roles(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    /**
     * Role 9 binds the static hw0.d as its target.
     */
    public c0Roles() {
        this.a = 9;
        this.b = hw0.d;
    }

    /**
     * Role 7 keeps target as b.
     */
    public c0Roles(or source, cq0 target) {
        this.a = 7;
        this.b = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (a) {
            case 0:
                ((d0) b).n();
                break;
            case 1:
                // A CallbackTask with code 2 is queued on ReceiverCallbacks.executor rather than
                // being run in onReceive.
                ReceiverCallbacks.executor.execute(new CallbackTask((ReceiverCallbacks) b, 2));
                break;
            case 2:
                ((ib0_2) b).c(true);
                break;
            case 3:
                // A SendIntentException, thrown for example when the sender has been cancelled, is
                // dropped and the broadcast is ignored.
                try {
                    ((IntentSender) b).sendIntent(context, 0, null, null, null);
                } catch (IntentSender.SendIntentException ignored) {}
                break;
            case 4:
                // Role 4 turns connectivity broadcasts into at most one notification per real
                // network change. It posts an n0 built from the Wrapper2 in b.
                if (context != null && intent != null) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo info = null;
                    // If getActiveNetworkInfo fails, info stays null and the case is handled as no
                    // network at all.
                    try {
                        if (cm != null) info = cm.getActiveNetworkInfo();
                    } catch (Exception e) { e.getMessage(); }
                    Wrapper2 wrapper = (Wrapper2) b;
                    // With no active network, the stored network and Wi-Fi info are cleared and a
                    // notification always goes out.
                    if (info == null) {
                        c = null;
                        d = null;
                        if (wrapper != null) {
                            HttpDnsClient client = (HttpDnsClient) wrapper.target;
                            n0 runnable = new n0(wrapper, 9);
                            // The n0 runs at once when the current thread is
                            // HttpDnsClient.workerThread. Otherwise it is posted to
                            // client.handler.
                            if (Thread.currentThread() == HttpDnsClient.workerThread) runnable.run();
                            else client.handler.post(runnable);
                        }
                    } else if (info.getDetailedState() != NetworkInfo.DetailedState.CONNECTED) {
                        // When the network is not connected, only the first such broadcast after a
                        // connected one notifies. Then e_3 turns false, so a run like CONNECTING
                        // followed by DISCONNECTED produces a single notification.
                        if (e_3) {
                            c = null;
                            d = null;
                            if (wrapper != null) {
                                HttpDnsClient client = (HttpDnsClient) wrapper.target;
                                n0 runnable = new n0(wrapper, 9);
                                if (Thread.currentThread() == HttpDnsClient.workerThread) runnable.run();
                                else client.handler.post(runnable);
                            }
                        }
                        e_3 = false;
                    } else {
                        // Only notify when the connected network differs from the last one seen
                        changed: {
                            // For type 1 (ConnectivityManager.TYPE_WIFI), the current WifiInfo is
                            // compared with the stored d by BSSID, SSID and network id. All three
                            // must match for the network to count as unchanged.
                            if (info.getType() == 1) {
                                WifiInfo wifiInfo = null;
                                try {
                                    WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                                    wifiInfo = wm.getConnectionInfo();
                                } catch (Exception e) { e.getMessage(); }
                                // Both values null counts as no change. If only one is null, the
                                // code falls through and treats it as a change.
                                if (wifiInfo == null && d == null) break changed;
                                if (!(wifiInfo == null || d == null)) {
                                    String bssid1 = d.getBSSID();
                                    String bssid2 = wifiInfo.getBSSID();
                                    // This string comparison is null-safe: two nulls are equal,
                                    // and one null is not equal to a non-null value.
                                    boolean bssidEqual = (bssid1 == null && bssid2 == null) || (bssid1 != null && bssid1.equals(bssid2));
                                    if (bssidEqual) {
                                        String ssid1 = d.getSSID();
                                        String ssid2 = wifiInfo.getSSID();
                                        boolean ssidEqual = (ssid1 == null && ssid2 == null) || (ssid1 != null && ssid1.equals(ssid2));
                                        if (ssidEqual && d.getNetworkId() == wifiInfo.getNetworkId()) break changed;
                                    }
                                }
                                // The new WifiInfo is remembered, even when it is null, so the
                                // next broadcast compares against it.
                                d = wifiInfo;
                            } else {
                                // For other types, the network counts as unchanged when the stored
                                // NetworkInfo equals info, or when both have equal non-null extra
                                // info with the same subtype and type.
                                if (c != null && c.equals(info)) break changed;
                                if (c != null && c.getExtraInfo() != null && info.getExtraInfo() != null) {
                                    String extra1 = c.getExtraInfo();
                                    String extra2 = info.getExtraInfo();
                                    boolean extraEqual = (extra1 == null && extra2 == null) || (extra1 != null && extra1.equals(extra2));
                                    if (extraEqual && c.getSubtype() == info.getSubtype() && c.getType() == info.getType()) break changed;
                                }
                                // Both extra infos being null with the same subtype and type also
                                // counts as unchanged. If one extra info is null and the other is
                                // not, it counts as a change.
                                if (c != null && c.getExtraInfo() == null && info.getExtraInfo() == null &&
                                    c.getSubtype() == info.getSubtype() && c.getType() == info.getType()) break changed;
                                // A non-Wi-Fi connection clears d. A later Wi-Fi connection then
                                // meets a null d and is reported as a change.
                                d = null;
                            }
                            // c is updated on both paths, but the Wi-Fi path decides only from d.
                            c = info;
                            if (wrapper != null) {
                                HttpDnsClient client = (HttpDnsClient) wrapper.target;
                                n0 runnable = new n0(wrapper, 9);
                                if (Thread.currentThread() == HttpDnsClient.workerThread) runnable.run();
                                else client.handler.post(runnable);
                            }
                        }
                        // Any connected broadcast sets e_3 again, so the next disconnect is
                        // reported.
                        e_3 = true;
                    }
                }
                break;
            case 5:
                ((xe_2) b).d();
                break;
            case 6:
                ((tg) b).f(3);
                break;
            case 7:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((cq0) b).e(new yd(1));
                }
                break;
            case 8:
                ((zl0) b).a.execute(new hl0(0, this, context));
                break;
            case 9: {
                hw0 screen = (hw0) b;
                // Only the SCREEN_OFF and SCREEN_ON actions act. Off passes true and sets screen.b
                // to true, on passes false and sets it false, and every other action is ignored.
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    screen.a(true, screen.c);
                    screen.b = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screen.a(false, screen.c);
                    screen.b = false;
                }
                break;
            }
            case 10:
                // isInitialStickyBroadcast is true for the sticky intent delivered at
                // registration. Skipping it means only later broadcasts reach monitor.b.
                if (!isInitialStickyBroadcast()) {
                    jw1 monitor = (jw1) b;
                    monitor.b(gw1.a(context, intent, monitor.j, monitor.i, monitor.a()));
                }
                break;
            case 11:
                // Role 11 follows role 4 step for step with f_3, g and h. It notifies by
                // dispatching a c_2 with code 1 through dispatcher.a instead of testing the
                // thread.
                if (context != null && intent != null) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                    NetworkInfo info = null;
                    try {
                        if (cm != null) info = cm.getActiveNetworkInfo();
                    } catch (Exception e) { e.getMessage(); }
                    com.dallevex.hyhttpdns.dns.d_2 dispatcher = (com.dallevex.hyhttpdns.dns.d_2) b;
                    if (info == null) {
                        f_3 = null;
                        g = null;
                        if (dispatcher != null) dispatcher.a.dispatch(new com.dallevex.hyhttpdns.dns.c_2(dispatcher, 1));
                    } else if (info.getDetailedState() != NetworkInfo.DetailedState.CONNECTED) {
                        if (h) {
                            f_3 = null;
                            g = null;
                            if (dispatcher != null) dispatcher.a.dispatch(new com.dallevex.hyhttpdns.dns.c_2(dispatcher, 1));
                        }
                        h = false;
                    } else {
                        // Only notify when the connected network differs from the last one seen
                        changed: {
                            if (info.getType() == 1) {
                                WifiInfo wifiInfo = null;
                                try {
                                    WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                                    wifiInfo = wm.getConnectionInfo();
                                } catch (Exception e) { e.getMessage(); }
                                if (wifiInfo == null && g == null) break changed;
                                if (!(wifiInfo == null || g == null)) {
                                    String bssid1 = g.getBSSID();
                                    String bssid2 = wifiInfo.getBSSID();
                                    boolean bssidEqual = (bssid1 == null && bssid2 == null) || (bssid1 != null && bssid1.equals(bssid2));
                                    if (bssidEqual) {
                                        String ssid1 = g.getSSID();
                                        String ssid2 = wifiInfo.getSSID();
                                        boolean ssidEqual = (ssid1 == null && ssid2 == null) || (ssid1 != null && ssid1.equals(ssid2));
                                        if (ssidEqual && g.getNetworkId() == wifiInfo.getNetworkId()) break changed;
                                    }
                                }
                                g = wifiInfo;
                            } else {
                                if (f_3 != null && f_3.equals(info)) break changed;
                                if (f_3 != null && f_3.getExtraInfo() != null && info.getExtraInfo() != null) {
                                    String extra1 = f_3.getExtraInfo();
                                    String extra2 = info.getExtraInfo();
                                    boolean extraEqual = (extra1 == null && extra2 == null) || (extra1 != null && extra1.equals(extra2));
                                    if (extraEqual && f_3.getSubtype() == info.getSubtype() && f_3.getType() == info.getType()) break changed;
                                }
                                if (f_3 != null && f_3.getExtraInfo() == null && info.getExtraInfo() == null &&
                                    f_3.getSubtype() == info.getSubtype() && f_3.getType() == info.getType()) break changed;
                                g = null;
                            }
                            f_3 = info;
                            if (dispatcher != null) dispatcher.a.dispatch(new com.dallevex.hyhttpdns.dns.c_2(dispatcher, 1));
                        }
                        h = true;
                    }
                }
                break;
            case 12:
                ChannelViewHolder holder = (ChannelViewHolder) b;
                // netType stays 0 when there is no ConnectivityManager or a SecurityException is
                // caught.
                int netType = 0;
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                if (cm != null) {
                    try {
                        NetworkInfo info = cm.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (info == null || !info.isConnected()) {
                            netType = 1;
                        } else {
                            // Types 0, 4 and 5 are split by subtype. For example, subtype 2 gives
                            // 3, 13 gives 5, 20 gives 9 on SDK 29 and later (otherwise 0), and an
                            // unlisted subtype such as 16 gives 6. Type 1 gives 2, type 6 gives 5,
                            // type 9 gives 7, and any other type gives 8.
                            switch (info.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    switch (info.getSubtype()) {
                                        case 1:
                                        case 2:
                                            netType = 3; break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            netType = 4; break;
                                        case 13:
                                            netType = 5; break;
                                        case 18:
                                            netType = 2; break;
                                        case 20:
                                            netType = SystemInfo.sdkInt >= 29 ? 9 : 0; break;
                                        default:
                                            netType = 6; break;
                                    }
                                    break;
                                case 1:
                                    netType = 2; break;
                                case 6:
                                    netType = 5; break;
                                case 9:
                                    netType = 7; break;
                                default:
                                    netType = 8; break;
                            }
                        }
                    } catch (SecurityException ignored) {}
                }
                // On sdkInt 31 and above, a result of 5 is passed to NetworkTypeResolver.resolve
                // instead of being stored directly. For example, type 6 on SDK 31 takes this path.
                if (SystemInfo.sdkInt >= 31 && netType == 5) {
                    NetworkTypeResolver.resolve(context, holder);
                } else {
                    ChannelViewHolder.updateNetworkType(holder, netType);
                }
                break;
            case 13:
                ((d2_2) b).c.runInBackground(new DispatchRunnable(this, 27));
                break;
            case 14:
                AudioCapabilitiesReceiver receiver = (AudioCapabilitiesReceiver) b;
                // The sticky intent from registration is skipped. Later ones pass the receiver's
                // audioAttributes and routedDevice to getCapabilitiesInternal.
                if (!isInitialStickyBroadcast()) {
                    receiver.onNewAudioCapabilities(
                        AudioCapabilities.getCapabilitiesInternal(context, intent, receiver.audioAttributes, receiver.routedDevice));
                }
                break;
            case 15:
                RetryController controller = (RetryController) b;
                RetryTask task = controller.retryTask;
                // This acts only when z(owner) holds and retries are pending. Removing the task
                // before posting leaves a single queued copy, due 5000 ms later. Because
                // pendingRetries is then reset to 0, a later broadcast reposts only if the count
                // has risen again.
                if (com.bumptech.glide.c_2.z(controller.owner) && controller.pendingRetries > 0) {
                    MetricStore store = SharedHandlers.store;
                    ((Handler) store.handler).removeCallbacks(task);
                    controller.pendingRetries = 0;
                    ((Handler) store.handler).postDelayed(task, 5000L);
                }
                break;
            case 16:
                // As in roles 10 and 14, the sticky intent from registration is ignored.
                if (!isInitialStickyBroadcast()) {
                    uk0 sink = (uk0) b;
                    sink.a(CapabilityReader.read(context, intent, (PlaybackAttributes) sink.k, (ObjectWrapper) sink.j));
                }
                break;
            default:
                ((NetworkTypeObserver) b).backgroundExecutor.execute(new DispatchTask(11, this, context));
                break;
        }
    }
}
