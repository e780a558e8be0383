// Roles of g that nothing builds or calls, set aside unchanged (out of the build).
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;

import backtrace.AppUtils;

import broadcast.PendingBroadcastQueue;
import broadcast.PendingCommand;

import browser.ConnectTask;
import browser.ItemTask;
import browser.MessengerCallbacks;
import browser.RegisterTask;
import browser.ResultTask;
import browser.ServiceTask;

import codec.BufferEnqueuer;
import codec.BufferParams;

import com.google.android.gms.internal.ads.oa1;
import com.google.android.gms.internal.ads.ux1;
import com.google.android.gms.internal.ads.vx1;
import com.google.android.gms.internal.play_billing.s1_2;
import com.tencent.bugly.matrix.backtrace.WeChatBacktraceNative;
import com.tencent.bugly.proguard.ni_2;
import com.tencent.bugly.traffic.TrafficMonitor;

import config.MonitorConfig;

import device.VendorFlags;

import exception.ExceptionReporter;

import executor.ReportHandlers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger2;

import media.HttpDnsClient;

import fileinfo.MetricListener;

import app.monitor5.ActivityTracker;
import app.monitor5.AlarmEvent;
import app.monitor5.AlarmOperation;
import app.monitor5.AlarmQueues;
import monitor.BatteryElementMonitor;
import monitor.BatteryMetricMonitor;
import app.monitor5.BigBitmapLayoutListener;
import monitor.ElementTracker;
import app.monitor5.GlobalLayoutMonitor;
import monitor.MetricsData;
import app.monitor5.TaggedHolder;
import app.monitor5.VersionHelper;
import app.monitor5.WarmUpState;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ipc2.ReportUtils;

import retry.WarmUpRetryStore;

import sender.ReportSender;

import app.util4.ObjectWrapper;

import support.CallbackTask;
import support.TagLog;

import app.reward.Utils2;

import user.UserMeta;

/**
 * A Handler whose behaviour is picked by the fixed role code a, with the role's target object kept
 * in b. handleMessage switches on a, and roles 4, 7, 8, 10 and 11 go through the private helpers a
 * to e. The other roles are handled inline, and any value outside 0–15 falls to the default
 * branch. Roles 9, 12 and 15 post message 1 to themselves again after each run, so one first
 * message 1 keeps them running. Role 2 also overrides sendMessageAtTime to stamp the caller's uid
 * and pid into each outgoing message before it is queued.
 */
public final class gRoles extends Handler {
    /** Selects what {@link #b} holds and how its messages are handled. */
    public final int a;
    /**
     * Cast to a different type in each role branch, so a target built for one role breaks if the
     * handler is made with another role code. The one-argument constructor leaves it null. Role 2
     * checks for null, but the other roles that read it dereference it directly.
     */
    public Object b;

    /**
     * Binds to the calling thread's Looper through Handler's no-argument constructor and leaves b
     * null, so b must be assigned before a role that uses it handles any message.
     */
    public gRoles(int type) {
        super();
        this.a = type;
    }

    /**
     * Role 4: applies one codec command from the message to the enqueuer in b. Codes 1 and 2 queue
     * a plain or a secure input buffer, 3 signals the enqueuer's f, and 4 applies a parameter
     * Bundle. Any other code is an error. Failures are never thrown out of the handler; they are
     * stored in the enqueuer's AtomicReference e, and only the first one is kept.
     */
    private final void a(Message message) {
        vx1 enqueuer = (vx1) this.b;
        // Stays null for codes 3, 4 and unknown codes, so only the params objects of codes 1 and 2
        // are returned to the pool at the end.
        ux1 params = null;
        switch (message.what) {
            case 1: {
                params = (ux1) message.obj;
                int index = params.a;
                int size = params.b;
                long presentationTimeUs = params.d;
                int flags = params.e;
                try {
                    // The offset is fixed at 0 here; only index, size (params.b), time and flags
                    // come from the params object.
                    enqueuer.b.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // The loop stores e only while the slot is still empty: compareAndSet retries
                    // if it lost a race to an empty slot and stops once any exception is present.
                    // Later failures are therefore dropped and the first one stays pending.
                    AtomicReference pendingException = enqueuer.e;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            case 2: {
                params = (ux1) message.obj;
                int index = params.a;
                MediaCodec.CryptoInfo cryptoInfo = params.c;
                long presentationTimeUs = params.d;
                int flags = params.e;
                try {
                    // From API 31 the secure call runs without a lock. Below that, every enqueuer
                    // of this type is serialized through the one static lock vx1.i, so no two
                    // handler threads make this call at the same moment.
                    if (Build.VERSION.SDK_INT >= 31) {
                        enqueuer.b.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                    } else {
                        synchronized (vx1.i) {
                            enqueuer.b.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                        }
                    }
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.e;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            // Code 3 has no payload and does not touch the codec. Because a looper handles its
            // messages in order, reaching it means every message queued before it has already been
            // handled.
            case 3:
                enqueuer.f.a();
                break;
            case 4: {
                Bundle bundle = (Bundle) message.obj;
                try {
                    enqueuer.b.setParameters(bundle);
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.e;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            // Unknown codes become an IllegalStateException whose message is the code; for
            // example, what 7 stores "7" if no earlier failure is pending.
            default: {
                AtomicReference pendingException = enqueuer.e;
                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                while (!pendingException.compareAndSet(null, illegalStateException) && pendingException.get() == null) {
                }
                break;
            }
        }
        // The params object goes back to the static pool h, which all enqueuers of this type
        // share, so the add is done under the pool's own lock.
        if (params != null) {
            ArrayDeque pool = vx1.h;
            synchronized (pool) {
                pool.add(params);
            }
        }
    }

    /**
     * Role 7: the same command protocol as a, with these differences. The buffer offset comes from
     * params.b instead of 0. The secure path takes the static lock d_2.i at every API level. Code
     * 3 opens f, and used params go back through the static d_2.c.
     */
    private final void b(Message message) {
        io.bidmachine.media3.exoplayer.mediacodec.d_2 enqueuer = (io.bidmachine.media3.exoplayer.mediacodec.d_2) this.b;
        // Only codes 1 and 2 set this, so only their params are recycled at the end.
        io.bidmachine.media3.exoplayer.mediacodec.c_2 params = null;
        switch (message.what) {
            case 1: {
                params = (io.bidmachine.media3.exoplayer.mediacodec.c_2) message.obj;
                int index = params.a;
                int offset = params.b;
                int size = params.c;
                long presentationTimeUs = params.e;
                int flags = params.f;
                try {
                    enqueuer.b.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // First failure wins: the loop writes e only into an empty slot, and it
                    // returns as soon as another thread's exception is already there.
                    AtomicReference pendingException = enqueuer.e;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            case 2: {
                params = (io.bidmachine.media3.exoplayer.mediacodec.c_2) message.obj;
                int index = params.a;
                int offset = params.b;
                MediaCodec.CryptoInfo cryptoInfo = params.d;
                long presentationTimeUs = params.e;
                int flags = params.f;
                try {
                    // There is no API-level check here, unlike a, so every secure queue call on
                    // this path is serialized through the shared static lock.
                    synchronized (io.bidmachine.media3.exoplayer.mediacodec.d_2.i) {
                        enqueuer.b.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.e;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            case 3:
                // Opening f lets any thread blocked on it go on, once everything queued before
                // this message has reached the codec.
                enqueuer.f.open();
                break;
            case 4: {
                Bundle bundle = (Bundle) message.obj;
                try {
                    enqueuer.b.setParameters(bundle);
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.e;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            default: {
                AtomicReference pendingException = enqueuer.e;
                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                while (!pendingException.compareAndSet(null, illegalStateException) && pendingException.get() == null) {
                }
                break;
            }
        }
        if (params != null) {
            // Recycled through the enqueuer type's static method rather than a pool shown here, so
            // reuse rules live in d_2.c.
            io.bidmachine.media3.exoplayer.mediacodec.d_2.c(params);
        }
    }

    /**
     * Role 8: the same command protocol, written against named fields. The offset is fixed at 0,
     * the secure path always takes BufferEnqueuer.queueLock, code 3 opens the condition variable,
     * and params from codes 1 and 2 are handed to BufferEnqueuer.recycle.
     */
    private final void c(Message message) {
        BufferEnqueuer enqueuer = (BufferEnqueuer) this.b;
        BufferParams params = null;
        switch (message.what) {
            case 1: {
                params = (BufferParams) message.obj;
                int index = params.index;
                int size = params.size;
                long presentationTimeUs = params.presentationTimeUs;
                int flags = params.flags;
                try {
                    enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                } catch (RuntimeException e) {
                    // Keeps the first failure only: a later exception is dropped once
                    // pendingException is non-null.
                    AtomicReference pendingException = enqueuer.pendingException;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            case 2: {
                params = (BufferParams) message.obj;
                int index = params.index;
                MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                long presentationTimeUs = params.presentationTimeUs;
                int flags = params.flags;
                try {
                    // queueLock is static, so all BufferEnqueuer instances in the process
                    // serialize their secure queue calls on it.
                    synchronized (BufferEnqueuer.queueLock) {
                        enqueuer.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                    }
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.pendingException;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            }
            case 3:
                enqueuer.conditionVariable.open();
                break;
            // Code 4 leaves params null, so nothing is recycled for it; a non-Bundle obj throws
            // ClassCastException before the try is entered.
            case 4:
                try {
                    enqueuer.codec.setParameters((Bundle) message.obj);
                } catch (RuntimeException e) {
                    AtomicReference pendingException = enqueuer.pendingException;
                    while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                    }
                }
                break;
            default: {
                AtomicReference pendingException = enqueuer.pendingException;
                // For example, what 9 records an IllegalStateException with message "9" unless a
                // failure is already pending.
                IllegalStateException illegalStateException = new IllegalStateException(String.valueOf(message.what));
                while (!pendingException.compareAndSet(null, illegalStateException) && pendingException.get() == null) {
                }
                break;
            }
        }
        if (params != null) {
            BufferEnqueuer.recycle(params);
        }
    }

    /**
     * Role 10: serves one warm-up request. The request Bundle holds the arguments under
     * "invoke-args" and a reply binder under "invoke-resp". Work runs under the service's monitor,
     * between ni_2.b() and ni_2.a(false). The reply carries a result code: -1 when args, saving
     * path or elf path are missing or the command is unknown, -3 when the retries are used up, -2
     * when warm-up fails and 0 on success. A message whose obj is not a Bundle gets no reply.
     */
    private final void d(Message message) {
        // Handler's default handleMessage does nothing, so this call has no effect on the result.
        super.handleMessage(message);
        Object obj = message.obj;
        if (obj instanceof Bundle) {
            Bundle bundle = (Bundle) obj;
            Bundle args = bundle.getBundle("invoke-args");
            IBinder replyBinder = bundle.getBinder("invoke-resp");
            ni_2 service = (ni_2) this.b;
            int command = message.what;
            boolean serviceFlag = ni_2.d;
            Bundle result;
            synchronized (service) {
                ni_2.b();
                try {
                    result = new Bundle();
                    // Starts at -1, so every early exit below leaves -1 in the reply unless a
                    // later step overwrites it.
                    result.putInt("warm-up-result", -1);
                    if (args != null) {
                        String tag = "Matrix.WarmUpService";
                        String savingPath = args.getString("saving-path", null);
                        TagLog.info(tag, "Invoke from client with savingPath: %s.", savingPath);
                        // A null or empty saving path stops here: no state is changed and the
                        // reply carries -1.
                        if (savingPath == null || savingPath.isEmpty()) {
                            TagLog.info(tag, "Saving path is empty.");
                        } else {
                            // The path is stored on the service and handed to the native side
                            // before the command is checked, so even a request with an unknown
                            // command updates it.
                            service.c.b = savingPath;
                            WeChatBacktraceNative.setSavingPath(savingPath);
                            // Only command 100 does any warm-up; any other command is logged and
                            // answered with -1.
                            if (command == 100) {
                                String elfPath = args.getString("path-of-elf", null);
                                if (elfPath == null || elfPath.isEmpty()) {
                                    TagLog.info(tag, "Warm-up so path is empty.");
                                } else {
                                    int offset = args.getInt("elf-start-offset", 0);
                                    TagLog.info(tag, "Warm up so path %s offset %s.", elfPath, offset);
                                    // The key combines path and offset, so one file warmed at two
                                    // offsets gets two separate retry counts.
                                    String key = AppUtils.joinWithColon(elfPath, offset);
                                    // At three or more recorded attempts the native call is
                                    // skipped and -3 is returned. For example, a stored count of 3
                                    // answers -3 at once, while 2 raises the count to 3 and tries
                                    // once more.
                                    int retryCount = WarmUpRetryStore.getRetryCount(service, key);
                                    if (retryCount >= 3) {
                                        result.putInt("warm-up-result", -3);
                                    } else {
                                        // The raised count is saved before the native call runs,
                                        // so an attempt is counted even if the call never returns.
                                        WarmUpRetryStore.retryCounts.put(key, retryCount + 1);
                                        AppUtils.saveUnfinishedEntries(service, WarmUpRetryStore.retryCounts);
                                        // Success needs both steps: warmUp must return true and
                                        // the test load for the same path and offset must pass; a
                                        // failed test load turns a true warm-up into false.
                                        boolean warmUp = WeChatBacktraceNative.warmUp(elfPath, offset, true);
                                        if (!WeChatBacktraceNative.testLoadQut(elfPath, offset)) {
                                            TagLog.warn(tag, "Warm up elf %s:%s success, but test load qut failed!", elfPath, offset);
                                            warmUp = false;
                                        }
                                        // The count is read again after the native call. Success
                                        // removes the key so it may be warmed again later, and
                                        // failure keeps that count. Either way the map
                                        // is persisted before replying.
                                        String key2 = AppUtils.joinWithColon(elfPath, offset);
                                        int retryCount2 = WarmUpRetryStore.getRetryCount(service, key2);
                                        if (warmUp) {
                                            WarmUpRetryStore.retryCounts.remove(key2);
                                        } else {
                                            WarmUpRetryStore.retryCounts.put(key2, retryCount2);
                                        }
                                        AppUtils.saveUnfinishedEntries(service, WarmUpRetryStore.retryCounts);
                                        // 0 when both native steps succeeded, otherwise -2.
                                        result.putInt("warm-up-result", warmUp ? 0 : -2);
                                    }
                                }
                            } else {
                                TagLog.warn(tag, "Unknown cmd: %s", command);
                            }
                        }
                    } else {
                        TagLog.info("Matrix.WarmUpService", "Args is null.");
                    }
                } finally {
                    // Runs even if a native or store call throws, so every ni_2.b() above is
                    // matched by ni_2.a(false) before the monitor is released.
                    ni_2.a(false);
                }
            }
            // The reply is sent after the lock is released. It reuses the request's what, so a
            // command-100 request that succeeds gets back what 100 with warm-up-result 0. A
            // RemoteException is only logged.
            Messenger messenger = new Messenger(replyBinder);
            try {
                messenger.send(Message.obtain(null, message.what, result));
            } catch (RemoteException e) {
                TagLog.error("Matrix.WarmUpService", e, "");
            }
        }
    }

    /**
     * Role 11: hands a reply Bundle to a waiting thread. The bundle goes into slot 0 of the shared
     * one-element array, and notifyAll is called while holding that array's monitor, so a thread
     * waiting on the array wakes and can read it. A newer bundle overwrites an unread one.
     * Messages whose obj is not a Bundle are ignored.
     */
    private final void e(Message message) {
        Object obj = message.obj;
        if (obj instanceof Bundle) {
            Bundle bundle = (Bundle) obj;
            WarmUpState warmUpState = (WarmUpState) this.b;
            Bundle[] resultSlot = warmUpState.resultSlot;
            synchronized (resultSlot) {
                Bundle[] slot = warmUpState.resultSlot;
                slot[0] = bundle;
                slot.notifyAll();
            }
        }
    }

    /**
     * When called on this handler's own looper thread, the runnable runs at once, ahead of
     * messages already queued. From any other thread it is posted and runs in queue order.
     */
    public void f(Runnable runnable) {
        if (Thread.currentThread() == getLooper().getThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    /**
     * Dispatches on the role code fixed at construction, not on the message. Within each role,
     * message.what selects the action.
     */
    @Override
    public final void handleMessage(Message message) {
        switch (this.a) {
            // Role 0: what -1, -2 or -3 calls the OnClickListener carried in obj with that value
            // as its second argument. The dialog passed comes from the WeakReference in b and is
            // null once it has been collected. What 1 dismisses the dialog carried in obj, and
            // other codes are ignored.
            case 0: {
                int what = message.what;
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.b).get(), message.what);
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                return;
            }
            // Role 1: what 1 runs the pending broadcasts of the LocalBroadcastManager in b, and
            // other codes go to Handler's default.
            case 1:
                if (message.what != 1) {
                    super.handleMessage(message);
                    return;
                } else {
                    ((LocalBroadcastManager) this.b).executePendingBroadcasts();
                    return;
                }
            // Role 2: decodes requests that arrive through a Messenger for the media browser
            // service in b. Each code reads its fields from the message's data Bundle, wraps
            // replyTo in MessengerCallbacks, and passes a task to service.g.f. The caller uid and
            // pid were added to the data by sendMessageAtTime. When b is null, every queued
            // message and callback is dropped instead.
            case 2: {
                MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) this.b;
                if (mediaBrowserServiceCompat != null) {
                    // The service that the tasks use is taken from this holder's value, not from b
                    // itself.
                    TaggedHolder taggedHolder = mediaBrowserServiceCompat.c;
                    Bundle data = message.getData();
                    switch (message.what) {
                        case 1: {
                            Bundle rootHints = data.getBundle("data_root_hints");
                            // Applied to each Bundle that comes from the caller before it is read
                            // further or stored in a task; codes 1, 3, 6, 8 and 9 do this.
                            MediaSessionCompat.ensureClassLoader(rootHints);
                            String packageName = data.getString("data_package_name");
                            int pid = data.getInt("data_calling_pid");
                            int uid = data.getInt("data_calling_uid");
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            MediaBrowserServiceCompat service = (MediaBrowserServiceCompat) taggedHolder.value;
                            // The connecting package must be one of the packages the system lists
                            // for the calling uid. A null package, or a uid that does not own it,
                            // skips the loop and throws IllegalArgumentException out of
                            // handleMessage. For example, uid 10100 claiming a package owned by
                            // another uid is rejected.
                            if (packageName != null) {
                                for (String uidPackage : service.getPackageManager().getPackagesForUid(uid)) {
                                    if (uidPackage.equals(packageName)) {
                                        service.g.f(new ConnectTask(pid, uid, rootHints, callbacks, packageName, taggedHolder));
                                        return;
                                    }
                                }
                            }
                            throw new IllegalArgumentException(Utils2.formatLabel(uid, "Package/uid mismatch: uid=", " package=", packageName));
                        }
                        case 2: {
                            // Code 2 reads nothing from data; the task gets only the holder and
                            // the reply channel.
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new oa1(taggedHolder, callbacks, false, 4));
                            return;
                        }
                        // Codes 3 and 4 both carry a media id and callback token; only code 3 also
                        // reads an options Bundle.
                        case 3: {
                            Bundle options = data.getBundle("data_options");
                            MediaSessionCompat.ensureClassLoader(options);
                            String mediaId = data.getString("data_media_item_id");
                            IBinder callbackToken = data.getBinder("data_callback_token");
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new ServiceTask(taggedHolder, callbacks, callbackToken, options, mediaId, 0));
                            return;
                        }
                        case 4: {
                            String mediaId = data.getString("data_media_item_id");
                            IBinder callbackToken = data.getBinder("data_callback_token");
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new ItemTask(taggedHolder, callbacks, mediaId, callbackToken, 0));
                            return;
                        }
                        case 5: {
                            String mediaId = data.getString("data_media_item_id");
                            ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            // A request with no media id or no result receiver is dropped without
                            // any reply to the client.
                            if (TextUtils.isEmpty(mediaId) || resultReceiver == null) {
                                return;
                            }
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new ResultTask(taggedHolder, callbacks, mediaId, resultReceiver));
                            return;
                        }
                        case 6: {
                            // Unlike code 1, this path runs no package-to-uid check. RegisterTask
                            // takes uid before pid, while ConnectTask takes pid first.
                            Bundle rootHints = data.getBundle("data_root_hints");
                            MediaSessionCompat.ensureClassLoader(rootHints);
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            String packageName = data.getString("data_package_name");
                            int pid = data.getInt("data_calling_pid");
                            int uid = data.getInt("data_calling_uid");
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new RegisterTask(uid, pid, rootHints, callbacks, packageName, taggedHolder));
                            return;
                        }
                        case 7: {
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new CallbackTask(taggedHolder, callbacks, false, 4));
                            return;
                        }
                        case 8: {
                            Bundle searchExtras = data.getBundle("data_search_extras");
                            MediaSessionCompat.ensureClassLoader(searchExtras);
                            String query = data.getString("data_search_query");
                            ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            // An empty query or missing receiver ends the request silently, like
                            // code 5.
                            if (TextUtils.isEmpty(query) || resultReceiver == null) {
                                return;
                            }
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new ResultTask(taggedHolder, callbacks, query, searchExtras, resultReceiver));
                            return;
                        }
                        case 9: {
                            Bundle actionExtras = data.getBundle("data_custom_action_extras");
                            MediaSessionCompat.ensureClassLoader(actionExtras);
                            String action = data.getString("data_custom_action");
                            ResultReceiver resultReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                            MessengerCallbacks callbacks = new MessengerCallbacks(message.replyTo);
                            // The action name must be non-empty and a receiver present; otherwise
                            // nothing runs and nothing is sent back.
                            if (TextUtils.isEmpty(action) || resultReceiver == null) {
                                return;
                            }
                            ((MediaBrowserServiceCompat) taggedHolder.value).g.f(new ServiceTask(taggedHolder, callbacks, action, actionExtras, resultReceiver));
                            return;
                        }
                        default:
                            // Unknown codes are logged together with the version the client put in
                            // arg1, and the message is otherwise ignored.
                            Log.w("MBServiceCompat", "Unhandled message: " + message
                                    + "\n  Service version: 2\n  Client version: " + message.arg1);
                            return;
                    }
                }
                // Reached only when b is null: passing null removes all of this handler's pending
                // messages and callbacks.
                removeCallbacksAndMessages(null);
                return;
            }
            case 3: {
                // Role 3: what 0 refreshes the client in b, what 1 passes it to the static expire,
                // and other codes are ignored.
                HttpDnsClient httpDnsClient = (HttpDnsClient) this.b;
                int what = message.what;
                if (what == 0) {
                    httpDnsClient.refresh();
                    return;
                } else {
                    if (what != 1) {
                        return;
                    }
                    HttpDnsClient.expire(httpDnsClient);
                    return;
                }
            }
            case 4:
                a(message);
                return;
            case 5: {
                // Role 5 behaves exactly like role 3 on the same client type.
                HttpDnsClient httpDns = (HttpDnsClient) this.b;
                int what = message.what;
                if (what == 0) {
                    httpDns.refresh();
                    return;
                } else {
                    if (what != 1) {
                        return;
                    }
                    HttpDnsClient.expire(httpDns);
                    return;
                }
            }
            // Role 6: what 1 submits a task built from the sender in b to ReportHandlers. Every
            // message, including what 1, then reaches Handler's default, which does nothing.
            case 6:
                if (message.what == 1) {
                    ReportSender reportSender = (ReportSender) this.b;
                    ReportHandlers.submit(new com.mbridge.msdk.config.component.asy.b_2(reportSender, 17));
                }
                super.handleMessage(message);
                return;
            case 7:
                b(message);
                return;
            case 8:
                c(message);
                return;
            case 9: {
                // Role 9: samples the battery once per message 1, records the sample and schedules
                // the next one. Only what 1 does anything. The sample is skipped when the
                // monitor's state is 2, when no battery intent is available, or when status is 2
                // or 5. Accumulation and rescheduling run either way.
                BatteryMetricMonitor monitor = (BatteryMetricMonitor) this.b;
                if (message.what == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Elapsed-time counters are brought up to now before any skip check, so
                    // foreground and process-alive times keep growing even when no sample is
                    // taken.
                    monitor.accumulate(currentTimeMillis);
                    MetricsData metricsData = monitor.metrics;
                    if (monitor.state != 2) {
                        // registerReceiver with a null receiver only returns the current sticky
                        // intent for the filter and registers nothing; a null result skips this
                        // sample.
                        Intent batteryIntent = s1_2.j().registerReceiver(null, monitor.batteryFilter);
                        if (batteryIntent != null) {
                            // A missing status extra defaults to 1, so the sample is still taken.
                            int status = batteryIntent.getIntExtra("status", 1);
                            if (status != 2 && status != 5) {
                                // The extra is read in tenths of a degree: 312 becomes 31.2, and a
                                // missing extra gives 0.0.
                                float temperature = batteryIntent.getIntExtra("temperature", 0) / 10.0f;
                                Context appContext = s1_2.j();
                                VersionHelper versionHelper = VersionHelper.instance;
                                int apiLevel = versionHelper.getApiLevel();
                                // Stays 0.0 below API 21, or when no BatteryManager is available.
                                float current = 0.0f;
                                if (apiLevel >= 21) {
                                    if (monitor.batteryManager == null) {
                                        // The manager is looked up once and cached on the monitor
                                        // for later samples.
                                        monitor.batteryManager = (BatteryManager) appContext.getSystemService("batterymanager");
                                    }
                                    BatteryManager batteryManager = monitor.batteryManager;
                                    if (batteryManager != null) {
                                        // Property 2 is read as a long and stored as a float for
                                        // the scaling below.
                                        current = batteryManager.getLongProperty(2);
                                        // Readings beyond ±10,000,000 are treated as invalid and
                                        // replaced by -1 with no vendor scaling.
                                        if (current < -1.0E7f || current > 1.0E7f) {
                                            current = -1.0f;
                                        } else {
                                            // Value 3 means the vendor check has not run yet, 1 means it matched.
                                            int hisiliconState = VendorFlags.hisiliconState;
                                            if (hisiliconState == 3) {
                                                String hardware = "";
                                                // Build.HARDWARE is cached on the helper. A null
                                                // value is cached as an empty string, which then
                                                // fails the check below and sets the flag to 2.
                                                if (versionHelper.hardwareCache == null) {
                                                    String buildHardware = Build.HARDWARE;
                                                    versionHelper.hardwareCache = buildHardware == null ? "" : buildHardware;
                                                }
                                                String cachedHardware = versionHelper.hardwareCache;
                                                if (cachedHardware != null) {
                                                    hardware = cachedHardware;
                                                }
                                                if (!TextUtils.isEmpty(hardware) && (hardware.toLowerCase().contains("hi") || hardware.toLowerCase().contains("kirin"))) {
                                                    hisiliconState = 1;
                                                } else {
                                                    hisiliconState = 2;
                                                }
                                                // The result (1 matched, 2 not matched) is kept in a
                                                // static field, so the hardware string is checked
                                                // once per process.
                                                VendorFlags.hisiliconState = hisiliconState;
                                            }
                                            // The current is negated when the hardware check
                                            // matched or, failing that, when the first brand check
                                            // matched; that brand check runs only when the
                                            // hardware check did not match.
                                            boolean reportsNegated = hisiliconState == 1;
                                            if (!reportsNegated) {
                                                int samsungState = VendorFlags.samsungState;
                                                if (samsungState == 3) {
                                                    String brand = Build.BRAND;
                                                    if (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains("samsung")) {
                                                        samsungState = 1;
                                                    } else {
                                                        samsungState = 2;
                                                    }
                                                    VendorFlags.samsungState = samsungState;
                                                }
                                                reportsNegated = samsungState == 1;
                                            }
                                            // For these devices, values below -10000 are first
                                            // divided by 1000 and then negated. For example,
                                            // -25000 becomes -25 and then 25, while -300 becomes
                                            // 300.
                                            if (reportsNegated) {
                                                if (current < -10000.0f) {
                                                    current /= 1000.0f;
                                                }
                                                current = -current;
                                            } else {
                                                // The second brand check is cached the same way. A
                                                // match keeps readings up to 10000 unchanged, so 800
                                                // stays 800 and 25000 becomes 25. Any other device
                                                // divides by 1000, so 250000 becomes 250.
                                                int oppoState = VendorFlags.oppoState;
                                                if (oppoState == 3) {
                                                    int detected = 2;
                                                    String brand = Build.BRAND;
                                                    if (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains("oppo")) {
                                                        detected = 1;
                                                    }
                                                    VendorFlags.oppoState = detected;
                                                    oppoState = detected;
                                                }
                                                // Microamps are converted to milliamps unless the value already looks like milliamps.
                                                if (oppoState != 1 || current > 10000.0f) {
                                                    current /= 1000.0f;
                                                }
                                            }
                                        }
                                    }
                                }
                                Logger2.instance.debug("BatteryMetricMonitor", "temperature = " + temperature + ",current = " + current + ",status = " + status);
                                try {
                                    // Each sample adds one JSON entry to detailArray; a JSON error
                                    // here is logged, and the averages below are still updated.
                                    JSONObject detail = new JSONObject();
                                    detail.put("timestamp", currentTimeMillis);
                                    detail.put("scene", ActivityTracker.instance.getPageName());
                                    detail.put("foreground_duration_in_ms", monitor.foregroundElapsed);
                                    detail.put("average_foreground_current_value", current);
                                    detail.put("average_battery_temperature", temperature);
                                    // true only when the monitor's state is 1.
                                    detail.put("foreground", monitor.state == 1);
                                    metricsData.detailArray.put(detail);
                                } catch (Throwable e) {
                                    Logger2.instance.error("BatteryMetricMonitor", e);
                                }
                                // Running mean: with n earlier samples, avg becomes (avg × n + x)
                                // / (n + 1). An average current of 100 over 3 samples and a new
                                // reading of 140 give (300 + 140) / 4 = 110. The first sample (n =
                                // 0) sets the average to its value.
                                int previousCount = metricsData.collectCount;
                                int collectCount = metricsData.collectCount = previousCount + 1;
                                metricsData.processAliveTimeMs = monitor.processAliveElapsed;
                                metricsData.foregroundDurationMs = monitor.foregroundElapsed;
                                float previousWeight = previousCount;
                                float totalWeight = collectCount;
                                metricsData.avgCurrent = (metricsData.avgCurrent * previousWeight + current) / totalWeight;
                                metricsData.avgTemperature = (metricsData.avgTemperature * previousWeight + temperature) / totalWeight;
                                ObjectWrapper objectWrapper = monitor.recentCache;
                                try {
                                    // The listener and its base event JSON are built once, from
                                    // the static application and user config, and registered with
                                    // status 1 in the recent cache. Later samples only refresh the
                                    // Body fields.
                                    if (monitor.listener == null) {
                                        Application application = MonitorConfig.application;
                                        UserMeta userMeta = MonitorConfig.userMeta;
                                        JSONObject eventParams = app.AppUtils.buildReportParams(application, "resource", "battery_metric", userMeta);
                                        JSONObject attributes = app.AppUtils.buildAttributes(new String[]{"stage"});
                                        attributes.put("user_custom", metricsData.userCustom);
                                        attributes.put("toolyrx", metricsData.toolyRx);
                                        eventParams.put("Attributes", attributes);
                                        JSONObject lastProcess = new JSONObject();
                                        lastProcess.put("last_process_name", metricsData.lastProcessName);
                                        lastProcess.put("last_launch_id", metricsData.lastLaunchId);
                                        lastProcess.put("last_process_launch_id", metricsData.lastProcessLaunchId);
                                        eventParams.put("Body", lastProcess);
                                        monitor.listener = new MetricListener(userMeta.appId, "Battery", eventParams);
                                        objectWrapper.setStatus(monitor.listener, 1);
                                    }
                                    // The Body object is changed in place, so the saved record
                                    // always holds the latest averages, the count and the whole
                                    // detailArray as it stands.
                                    JSONObject listenerData = monitor.listener.data;
                                    JSONObject body = listenerData.getJSONObject("Body");
                                    body.put("foreground_duration_in_ms", metricsData.foregroundDurationMs);
                                    body.put("average_battery_temperature", metricsData.avgTemperature);
                                    body.put("average_foreground_current_value", metricsData.avgCurrent);
                                    body.put("process_alive_time_in_ms", metricsData.processAliveTimeMs);
                                    body.put("collect_count", metricsData.collectCount);
                                    body.put("collect_interval_in_minute", metricsData.collectIntervalMinutes);
                                    body.put("detail", metricsData.detailArray);
                                    MetricListener metricListener = monitor.listener;
                                    metricListener.data = listenerData;
                                    objectWrapper.saveRecord(monitor.listener);
                                } catch (Throwable e) {
                                    Logger2.instance.error("BatteryMetricMonitor", e);
                                }
                            }
                        }
                    }
                    // Schedules the next sample after intervalMinutes minutes; for example, 5
                    // gives 300,000 ms. It runs whether or not this sample was skipped, which
                    // keeps the loop alive.
                    sendMessageDelayed(obtainMessage(1), BatteryMetricMonitor.intervalMinutes * 60 * 1000L);
                }
                return;
            }
            case 10:
                d(message);
                return;
            case 11:
                e(message);
                return;
            case 12: {
                // Role 12: a one-minute check of wake locks, location use and alarms. Each message
                // 1 updates both trackers, trims expired alarm entries, updates state and checks
                // thresholds. At most once per 600,000 ms, and only when reporting is enabled, it
                // also builds reports and schedules the next run.
                BatteryElementMonitor elementMonitor = (BatteryElementMonitor) this.b;
                AlarmQueues alarmQueues = elementMonitor.alarmQueues;
                ElementTracker locationTracker = elementMonitor.locationTracker;
                ElementTracker wakeLockTracker = elementMonitor.wakeLockTracker;
                if (message.what == 1) {
                    long now = System.currentTimeMillis();
                    wakeLockTracker.update(now);
                    locationTracker.update(now);
                    AlarmQueues.trimExpired(now, (ConcurrentLinkedQueue) alarmQueues.alarmsA);
                    AlarmQueues.trimExpired(now, (ConcurrentLinkedQueue) alarmQueues.alarmsB);
                    AlarmQueues.trimExpired(now, (ConcurrentLinkedQueue) alarmQueues.wakeupAlarmsA);
                    AlarmQueues.trimExpired(now, (ConcurrentLinkedQueue) alarmQueues.wakeupAlarmsB);
                    elementMonitor.updateState(now);
                    elementMonitor.checkThresholds();
                    // Reports come out at most once per ten minutes. The time is stamped before
                    // the reports are built, so a failed report is not retried until the next
                    // window.
                    if (elementMonitor.reportEnabled && now - elementMonitor.lastReportTime >= 600000L) {
                        elementMonitor.lastReportTime = now;
                        ArrayList<AlarmOperation> collectSingleDuration = wakeLockTracker.collectSingleDuration(now);
                        ArrayList<AlarmOperation> collectSumDuration = wakeLockTracker.collectSumDuration(now);
                        ArrayList<AlarmOperation> collectFrequency = wakeLockTracker.collectFrequency(now);
                        // A wake-lock report is sent only when at least one of the three checks
                        // flagged an operation; each non-empty list adds its own exception type.
                        if (!collectFrequency.isEmpty() || !collectSingleDuration.isEmpty() || !collectSumDuration.isEmpty()) {
                            long wakeLockDuration = wakeLockTracker.totalDurationMs;
                            try {
                                JSONArray exceptionTypes = new JSONArray();
                                if (!collectSingleDuration.isEmpty()) {
                                    exceptionTypes.put("single_wake_lock_duration_exceed");
                                }
                                if (!collectSumDuration.isEmpty()) {
                                    exceptionTypes.put("sum_wake_lock_duration_exceed");
                                }
                                if (!collectFrequency.isEmpty()) {
                                    exceptionTypes.put("sum_wake_lock_frequency_exceed");
                                }
                                // The set merges the three lists, so an operation flagged by
                                // several checks is listed once. For example, X flagged by both
                                // duration checks and Y by frequency report three types but a
                                // frequency of 2. Set order is unspecified, so stack order can
                                // vary between reports.
                                HashSet hashSet = new HashSet();
                                hashSet.addAll(collectSingleDuration);
                                hashSet.addAll(collectSumDuration);
                                hashSet.addAll(collectFrequency);
                                ArrayList<AlarmOperation> wakeLocks = new ArrayList<>(hashSet);
                                JSONArray stacks = new JSONArray();
                                Iterator<AlarmOperation> iterator = wakeLocks.iterator();
                                while (iterator.hasNext()) {
                                    stacks.put(iterator.next().describe(now));
                                }
                                JSONObject report = new JSONObject();
                                report.put("element", "wake_lock");
                                report.put("frequency", wakeLocks.size());
                                report.put("duration_in_ms", wakeLockDuration);
                                report.put("exception_threshold", ExceptionReporter.getThreshold());
                                report.put("exception_type", exceptionTypes);
                                report.put("stacks", stacks);
                                ExceptionReporter.report(report);
                            } catch (Throwable e) {
                                Logger2.instance.error("BatteryElementReporter", e);
                            }
                        }
                        // The location report follows the same rules as the wake-lock report:
                        // three checks, one type per non-empty list, and a de-duplicated set of
                        // stacks.
                        ArrayList<AlarmOperation> collectSingleDuration2 = locationTracker.collectSingleDuration(now);
                        ArrayList<AlarmOperation> collectSumDuration2 = locationTracker.collectSumDuration(now);
                        ArrayList<AlarmOperation> collectFrequency2 = locationTracker.collectFrequency(now);
                        if (!collectSingleDuration2.isEmpty() || !collectSumDuration2.isEmpty() || !collectFrequency2.isEmpty()) {
                            long locationDuration = locationTracker.totalDurationMs;
                            try {
                                JSONArray exceptionTypes = new JSONArray();
                                if (!collectSingleDuration2.isEmpty()) {
                                    exceptionTypes.put("single_location_duration_exceed");
                                }
                                if (!collectSumDuration2.isEmpty()) {
                                    exceptionTypes.put("sum_location_duration_exceed");
                                }
                                if (!collectFrequency2.isEmpty()) {
                                    exceptionTypes.put("sum_location_frequency_exceed");
                                }
                                HashSet hashSet2 = new HashSet();
                                hashSet2.addAll(collectSingleDuration2);
                                hashSet2.addAll(collectSumDuration2);
                                hashSet2.addAll(collectFrequency2);
                                ArrayList<AlarmOperation> locations = new ArrayList<>(hashSet2);
                                JSONArray stacks = new JSONArray();
                                Iterator<AlarmOperation> iterator = locations.iterator();
                                while (iterator.hasNext()) {
                                    stacks.put(iterator.next().describe(now));
                                }
                                JSONObject report = new JSONObject();
                                report.put("element", "location");
                                report.put("frequency", locations.size());
                                report.put("duration_in_ms", locationDuration);
                                report.put("exception_threshold", ExceptionReporter.getThreshold());
                                report.put("exception_type", exceptionTypes);
                                report.put("stacks", stacks);
                                ExceptionReporter.report(report);
                            } catch (Throwable e) {
                                Logger2.instance.error("BatteryElementReporter", e);
                            }
                        }
                        // Both alarm queues are scanned, and isExceeded is given both queues so
                        // that each entry is judged against all of them.
                        ConcurrentLinkedQueue wakeupAlarmsB = (ConcurrentLinkedQueue) alarmQueues.wakeupAlarmsB;
                        ArrayList wakeupExceeded = new ArrayList();
                        ConcurrentLinkedQueue wakeupAlarmsA = (ConcurrentLinkedQueue) alarmQueues.wakeupAlarmsA;
                        for (Object entry : wakeupAlarmsA) {
                            if (AlarmQueues.isExceeded((AlarmEvent) entry, now, wakeupAlarmsA, wakeupAlarmsB)) {
                                wakeupExceeded.add((AlarmOperation) entry);
                            }
                        }
                        Iterator wakeupIterator = wakeupAlarmsB.iterator();
                        while (wakeupIterator.hasNext()) {
                            AlarmOperation alarmOperation = (AlarmOperation) wakeupIterator.next();
                            if (AlarmQueues.isExceeded((AlarmEvent) alarmOperation, now, wakeupAlarmsA, wakeupAlarmsB)) {
                                wakeupExceeded.add(alarmOperation);
                            }
                        }
                        // Exceeding entries are reported only when there are more of them than the
                        // limit. With a limit of 5, five entries give an empty list and nothing is
                        // flagged, while six flag and keep all six.
                        if (wakeupExceeded.size() > alarmQueues.maxWakeupAlarms) {
                            Iterator flagIterator = wakeupExceeded.iterator();
                            while (flagIterator.hasNext()) {
                                ((AlarmOperation) flagIterator.next()).exceeded = true;
                            }
                        } else {
                            wakeupExceeded = new ArrayList();
                        }
                        ConcurrentLinkedQueue alarmsB = (ConcurrentLinkedQueue) alarmQueues.alarmsB;
                        ArrayList alarmExceeded = new ArrayList();
                        ConcurrentLinkedQueue alarmsA = (ConcurrentLinkedQueue) alarmQueues.alarmsA;
                        for (Object entry : alarmsA) {
                            if (AlarmQueues.isExceeded((AlarmEvent) entry, now, alarmsA, alarmsB)) {
                                alarmExceeded.add((AlarmOperation) entry);
                            }
                        }
                        Iterator alarmIterator = alarmsB.iterator();
                        while (alarmIterator.hasNext()) {
                            AlarmOperation alarmOperation = (AlarmOperation) alarmIterator.next();
                            if (AlarmQueues.isExceeded((AlarmEvent) alarmOperation, now, alarmsA, alarmsB)) {
                                alarmExceeded.add(alarmOperation);
                            }
                        }
                        if (alarmExceeded.size() > alarmQueues.maxAlarms) {
                            Iterator flagIterator = alarmExceeded.iterator();
                            while (flagIterator.hasNext()) {
                                ((AlarmOperation) flagIterator.next()).exceeded = true;
                            }
                        } else {
                            alarmExceeded = new ArrayList();
                        }
                        // A single alarm report covers both kinds. frequency and wakeup_frequency
                        // count the kept entries of each kind, and duration is reported as 0.
                        if (!wakeupExceeded.isEmpty() || !alarmExceeded.isEmpty()) {
                            try {
                                JSONArray exceptionTypes = new JSONArray();
                                if (!alarmExceeded.isEmpty()) {
                                    exceptionTypes.put("sum_alarm_frequency_exceed");
                                }
                                if (!wakeupExceeded.isEmpty()) {
                                    exceptionTypes.put("sum_wakeup_alarm_frequency_exceed");
                                }
                                JSONArray stacks = new JSONArray();
                                Iterator alarmStackIterator = alarmExceeded.iterator();
                                while (alarmStackIterator.hasNext()) {
                                    stacks.put(((AlarmOperation) alarmStackIterator.next()).describe(now));
                                }
                                Iterator wakeupStackIterator = wakeupExceeded.iterator();
                                while (wakeupStackIterator.hasNext()) {
                                    stacks.put(((AlarmOperation) wakeupStackIterator.next()).describe(now));
                                }
                                JSONObject report = new JSONObject();
                                report.put("element", "alarm");
                                report.put("frequency", alarmExceeded.size());
                                report.put("wakeup_frequency", wakeupExceeded.size());
                                report.put("duration_in_ms", 0);
                                report.put("exception_threshold", ExceptionReporter.getThreshold());
                                report.put("exception_type", exceptionTypes);
                                report.put("stacks", stacks);
                                ExceptionReporter.report(report);
                            } catch (Throwable e) {
                                Logger2.instance.error("BatteryElementReporter", e);
                            }
                        }
                    }
                    // The next check is 60,000 ms later, whether or not a report was due; other
                    // what values are not rescheduled.
                    sendMessageDelayed(obtainMessage(1), 60000L);
                }
                return;
            }
            case 13:
                // Role 13: what 1 registers the layout listener for the activity in obj; a null or
                // finishing activity is skipped.
                if (message.what == 1) {
                    Activity activity = (Activity) message.obj;
                    if (activity != null && !activity.isFinishing()) {
                        ((GlobalLayoutMonitor) this.b).registerListener(activity);
                    }
                }
                return;
            case 14: {
                // Role 14: handles every message the same way, whatever its what. When the root
                // view held by b's weak reference is a ViewGroup, its bitmaps are collected and
                // reported if any are found. A cleared reference or another view type does
                // nothing, and any throwable is logged.
                BigBitmapLayoutListener bigBitmapLayoutListener = (BigBitmapLayoutListener) this.b;
                Reference reference = bigBitmapLayoutListener.viewRef;
                if (reference == null) {
                    return;
                }
                try {
                    if (reference.get() != null && (reference.get() instanceof ViewGroup)) {
                        ArrayList bitmaps = new ArrayList();
                        bigBitmapLayoutListener.collectBitmaps(bitmaps, bigBitmapLayoutListener.name, ReportUtils.describeObject(reference.get(), null), (View) reference.get());
                        if (bitmaps.size() > 0) {
                            bigBitmapLayoutListener.report(bitmaps);
                        }
                    }
                    return;
                } catch (Throwable e) {
                    Logger2.instance.error("VelleVel_BigBitmap_RootViewDetectListener", e);
                    return;
                }
            }
            case 15: {
                // Role 15: what 1 takes the current traffic messages, saves and/or reports them
                // depending on the two flags, calls a() and runs again one minute later. Other
                // codes are ignored.
                TrafficMonitor trafficMonitor = (TrafficMonitor) this.b;
                if (message.what != 1) {
                    return;
                }
                ArrayList trafficMessages = trafficMonitor.e();
                if (trafficMonitor.e_3) {
                    Logger2.instance.debug("TrafficMonitor", "saveTrafficMsgs");
                    trafficMonitor.c(trafficMessages);
                }
                if (trafficMonitor.f) {
                    Logger2.instance.debug("TrafficMonitor", "reportTrafficMsgs");
                    trafficMonitor.b(trafficMessages);
                }
                trafficMonitor.a();
                sendMessageDelayed(obtainMessage(1), 60000L);
                return;
            }
            default:
                if (message.what != 1) {
                    super.handleMessage(message);
                    return;
                }
                // Default role: what 1 drains the queue in b, and other codes go to Handler's
                // default.
                PendingBroadcastQueue broadcastQueue = (PendingBroadcastQueue) this.b;
                while (true) {
                    synchronized (broadcastQueue.receivers) {
                        // The pending list is copied and cleared while the receivers lock is held,
                        // so no broadcast can be added or removed halfway through. An empty list
                        // returns at once.
                        int size = broadcastQueue.pendingBroadcasts.size();
                        if (size <= 0) {
                            return;
                        }
                        PendingCommand[] pendingCommands = new PendingCommand[size];
                        broadcastQueue.pendingBroadcasts.toArray(pendingCommands);
                        broadcastQueue.pendingBroadcasts.clear();
                        if (size > 0) {
                            PendingCommand pendingCommand = pendingCommands[0];
                            throw null;
                        }
                    }
                }
        }
    }

    @Override
    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
        switch (this.a) {
            case 2:
                Bundle data = message.getData();
                // The data Bundle's class loader is set to the one that loaded MediaBrowserCompat,
                // so Parcelable values in it can be unparcelled when the handler reads them.
                data.setClassLoader(MediaBrowserCompat.class.getClassLoader());
                data.putInt("data_calling_uid", Binder.getCallingUid());
                int callingPid = Binder.getCallingPid();
                // A positive calling pid is written directly. Otherwise a pid already in the data
                // is kept, and -1 is written only when none is present. For example, pid 0 with no
                // key stored gives -1.
                if (callingPid > 0) {
                    data.putInt("data_calling_pid", callingPid);
                } else if (!data.containsKey("data_calling_pid")) {
                    data.putInt("data_calling_pid", -1);
                }
                return super.sendMessageAtTime(message, uptimeMillis);
            default:
                return super.sendMessageAtTime(message, uptimeMillis);
        }
    }

    /**
     * Runs on the given looper with target as b. This is the constructor that sets both the role
     * and its target.
     */
    public gRoles(int type, Looper looper, Object target) {
        super(looper);
        this.a = type;
        this.b = target;
    }

    /**
     * Fixes role 10, so messages run through d on the creating thread's looper with the warm-up
     * service as b.
     */
    public gRoles(ni_2 service) {
        super();
        this.a = 10;
        this.b = service;
    }
}
