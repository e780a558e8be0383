// Roles of DetectStepTask that nothing builds or calls, set aside unchanged (out of the build).
package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.foundation.lazy.layout.e1_2;
import androidx.compose.ui.platform.n1_2;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import api.ApiConnection;
import api.ApiManager;
import app.util.GameListHandler;

import callbacks.LinkListener;

import client.ApiClient;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dallevex.lorvavel.packet.PacketCaptureStatus;
import com.dallevex.mtp.hyns.IdCallback;
import com.dallevex.mtp.hyns.LinkType;
import com.obsator.page.view.BannerView;

import config.ConfigValue;

import continuations.CallableHolder;

import dnsconfig.LookupContext;

import dnslog.DnsLog;

import dragging.DragHelper;

import drawer.DrawerDragCallback;
import drawer.DrawerParams;

import executors.ExecutorWrapper;

import games.GameCenter;
import games.GameList;

import helpers.DeviceUtils;
import helpers.IdProvider;
import deviceid.TddiagConfigManager;

import http.ClientBuilder;
import http.HttpClient;

import httpdns.DnsResolver;
import httpdns.DnsTask;
import httpdns.LookupRequest;
import httpdns.LookupResult;

import interceptors.CaptureInterceptor;

import linkwatch.LinkMonitor;

import listeners.ListenerQueue;

import monitor.MonitorLog;

import netlog.NetLog;

import netstate.RefreshListener;
import netstate.RefreshTrigger;
import netstate.TriggerCounter;

import report.Reporter;

import requests.RequestBuilder;

import rx.CompleteTask;
import rx.DisposeTask;

import sdk.SdkState;

import app.monitor.MessageBuilder;
import app.monitor.SignalDispatcher;
import signal.SignalEntry;

import signalcore.TaskExecutor;

import tasks.CancelListener;
import tasks.ContinuationListener;
import tasks.ExecutorHolder;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.TaskExecutionException;

import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * One Runnable for many unrelated jobs, picked by type. target is cast to the class that case
 * expects, so a wrong pairing fails with ClassCastException only when run.
 */
public final class DetectStepTaskRoles implements Runnable {
    public final Object target;
    public final int type;

    public DetectStepTaskRoles(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * onCanceled is called while holding the payload lock, so it runs serialized with other code
     * locking the same object.
     */
    private void notifyCanceled() {
        synchronized (((ContinuationListener) this.target).payload) {
            Object listener = ((ContinuationListener) this.target).delegate;
            ((CancelListener) listener).onCanceled();
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                LinkMonitor monitor = (LinkMonitor) this.target;
                HashSet set;
                // Copies the set under the lock, then checks each link without holding it. Changes
                // to activeLinks during the checks don't affect this pass.
                synchronized ((CopyOnWriteArraySet) monitor.activeLinks) {
                    set = new HashSet<>((CopyOnWriteArraySet) monitor.activeLinks);
                }
                for (LinkType linkType : (HashSet<LinkType>) set) {
                    LinkMonitor.check(monitor, linkType);
                }
                synchronized ((CopyOnWriteArraySet) monitor.activeLinks) {
                    if (((CopyOnWriteArraySet) monitor.activeLinks).size() > 0) {
                        ((LinkListener) monitor.listener).getClass();
                        throw null;
                    }
                    ((LinkListener) monitor.listener).getClass();
                    throw null;
                }
            }
            case 1: {
                LinkQosManager manager = (LinkQosManager) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) manager.pendingRequests.entrySet()) {
                    if (manager.qosTasks.containsKey(entry.getKey())) {
                        QosTask task = (QosTask) entry.getValue();
                        throw null;
                    }
                }
                // reschedule the next check
                TaskExecutor.schedule(manager.checkIntervalMs, this);

                break;
            }
            case 2: {
                ContinuationListener continuation = (ContinuationListener) this.target;
                PendingTask result = (PendingTask) continuation.delegate;
                PendingTask next;
                try {
                    // Any exception from the callable completes result with it. A
                    // TaskExecutionException is unwrapped to its cause when the cause is an
                    // Exception; otherwise the wrapper itself is stored.
                    next = (PendingTask) ((Callable) ((CallableHolder) continuation.payload).callable).call();
                } catch (TaskExecutionException executionException) {
                    if (executionException.getCause() instanceof Exception) {
                        result.setException((Exception) executionException.getCause());
                        return;
                    }
                    result.setException(executionException);
                    return;
                } catch (Exception e) {
                    result.setException(e);
                    return;
                }
                // A null continuation result is reported as a failure, not as a null success.
                if (next == null) {
                    continuation.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // Failure, success and cancel listeners are attached to next in that order, so
                    // whichever way next ends is forwarded to continuation.
                    ListenerQueue listeners = next.listeners;
                    ExecutorWrapper executor = ExecutorHolder.DEFAULT;
                    listeners.add(new ContinuationListener((Executor) executor, (FailureListener) continuation));
                    next.flush();
                    next.addListener(executor, continuation);
                    listeners.add(new ContinuationListener((Executor) executor, (CancelListener) continuation));
                    next.flush();
                }

                break;
            }
            case 3:
                notifyCanceled();

                break;
            case 4: {
                SignalDispatcher dispatcher = (SignalDispatcher) this.target;
                try {
                    // Blocks the running thread for one second before reading the ids.
                    Thread.sleep(1000L);
                    IdCallback callback = (IdCallback) dispatcher.callback;
                    if (callback != null) {
                        boolean initialized = SdkState.initialized;
                        if (!initialized) {
                            throw new RuntimeException("SDK Need Init First!");
                        }
                        boolean supported = SdkState.supported;
                        Context context = (Context) dispatcher.context;
                        if (!initialized) {
                            throw new RuntimeException("SDK Need Init First!");
                        }
                        IdProvider provider = IdProvider.INSTANCE;
                        // Uses the application context when one is available and falls back to the
                        // given context otherwise.
                        String auid = provider.getId(context != null && context.getApplicationContext() != null
                                ? context.getApplicationContext() : context, "AUID");
                        Context context2 = (Context) dispatcher.context;
                        if (!SdkState.initialized) {
                            throw new RuntimeException("SDK Need Init First!");
                        }
                        callback.onResult(supported, auid,
                                provider.getId(context2 != null && context2.getApplicationContext() != null
                                        ? context2.getApplicationContext() : context2, "OUID"));
                    }
                } catch (Exception e) {
                    // Any failure, including an uninitialized SDK, reports unsupported with the
                    // literal string "null" for both ids, not Java null.
                    IdCallback callback = (IdCallback) dispatcher.callback;
                    if (callback != null) {
                        callback.onResult(false, "null", "null");
                    }
                    e.printStackTrace();
                }

                break;
            }
            case 5: {
                e1_2 holder = (e1_2) this.target;
                try {
                    // c becomes true only when a non-empty value loads. The callback gets the same
                    // kind of result on success and on exception.
                    String value = (String) ConfigValue.load((Context) holder.d).value;
                    holder.f_3 = value;
                    if (!TextUtils.isEmpty(value)) {
                        holder.c = true;
                    }
                    IdCallback callback = (IdCallback) holder.e;
                    if (callback != null) {
                        callback.onResult(holder.c, e1_2.c(DeviceUtils.readDeviceInfo((Context) holder.d)), (String) holder.f_3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (TextUtils.isEmpty((String) holder.f_3)) {
                        // c is cleared only when no value has been stored, so a value kept from an
                        // earlier run leaves c as it was.
                        holder.c = false;
                    }
                    IdCallback callback = (IdCallback) holder.e;
                    if (callback != null) {
                        callback.onResult(holder.c, e1_2.c(DeviceUtils.readDeviceInfo((Context) holder.d)), (String) holder.f_3);
                    }
                }

                break;
            }
            case 6: {
                DrawerDragCallback dragCallback = (DrawerDragCallback) this.target;
                DrawerLayout drawerLayout = dragCallback.drawerLayout;
                int edgeSize = dragCallback.dragHelper.edgeSize;
                int gravity = dragCallback.gravity;
                // 3 and 5 are Gravity.LEFT and Gravity.RIGHT.
                boolean fromLeft = gravity == 3;
                View drawer;
                int targetLeft;
                if (fromLeft) {
                    drawer = drawerLayout.e(3);
                    // Left drawer, width 300, edgeSize 20: target left is -280, so 20 px peek in.
                    // Right drawer in a 1080-wide layout: target left is 1060.
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.e(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // peek the drawer and cancel touches on the other children
                if (drawer != null && (fromLeft && drawer.getLeft() < targetLeft || !fromLeft && drawer.getLeft() > targetLeft)
                        && drawerLayout.g(drawer) == 0) {
                    DrawerParams layoutParams = (DrawerParams) drawer.getLayoutParams();
                    dragCallback.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer, true);
                    }
                    if (!drawerLayout.s) {
                        long now = SystemClock.uptimeMillis();
                        // Action 3 is ACTION_CANCEL. It is sent once to every child, and s records
                        // that, so later peeks don't resend it.
                        MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(event);
                        }
                        event.recycle();
                        drawerLayout.s = true;
                    }
                }

                break;
            }
            case 7: {
                PacketCaptureStatus status = (PacketCaptureStatus) this.target;
                String checkUrl = status.checkUrl;
                if (checkUrl != null) {
                    // The client is built once, on first run, with the capture interceptor, then
                    // reused.
                    if (status.httpClient == null) {
                        ClientBuilder builder = new ClientBuilder();
                        CaptureInterceptor interceptor = new CaptureInterceptor(status, 2);
                        builder.interceptors.add(interceptor);
                        status.httpClient = new HttpClient(builder);
                    }
                    RequestBuilder requestBuilder = new RequestBuilder(18);
                    requestBuilder.url(checkUrl);
                    requestBuilder.get();
                    TddiagConfigManager request = new TddiagConfigManager(requestBuilder);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        status.httpClient.newCall(request).execute().close();
                    } catch (IOException e) {
                        NetLog.warn("NetworkPacketCaptureStatus", "isProxyCertificate request fail", e);
                    }
                }
                // Reposted whatever the request outcome, and even with no checkUrl, so the check
                // keeps repeating at checkInterval.
                status.handler.postDelayed(status.checkRunnable, status.checkInterval);

                break;
            }
            case 8:
                // Exceptions are logged rather than thrown, so a failing task doesn't propagate to
                // the thread running it.
                try {
                    ((DnsTask) this.target).run();
                } catch (Exception e) {
                    DnsLog.error("exception: %s", e);
                }

                break;
            case 9:
                // commit() writes synchronously on whatever thread runs this task. Failures are
                // only logged.
                try {
                    ((SharedPreferences.Editor) this.target).commit();
                } catch (Exception e) {
                    MonitorLog.INSTANCE.error("VelleVel_common_AsyncSPEditor", e);
                }

                break;
            case 10: {
                CompleteTask completeTask = (CompleteTask) this.target;
                try {
                    completeTask.observer.onComplete();
                } finally {
                    // Disposed in finally, so the disposable is released even if onComplete
                    // throws.
                    completeTask.disposable.dispose();
                }

                break;
            }
            case 11: {
                DisposeTask disposeTask = (DisposeTask) this.target;
                disposeTask.disposable.dispose();

                break;
            }
            case 12:
                ((ApiConnection) this.target).process();

                break;
            case 13: {
                LocationUpdateEvent event = (LocationUpdateEvent) this.target;
                ApiClient connection = ((ApiConnection) event.source).client;
                connection.disconnect(connection.getClass().getName().concat(" disconnecting because it was signed out."));

                break;
            }
            case 14:
                throw null;
            case 15: {
                Object threadLocal;
                MessageBuilder message = (MessageBuilder) this.target;

                threadLocal = message.threadFlag;
                ((ThreadLocal) threadLocal).set(true);

                break;
            }
            case 16: {
                BannerView message = (BannerView) this.target;
                // Reposts itself only while autoScrolling is set and items is non-empty. Once
                // either fails the loop stops, and it restarts only if the task is posted again.
                if (message.autoScrolling && !((Collection) message.items).isEmpty()) {
                    ViewPager2 viewPager2 = message.viewPager;
                    viewPager2.d(viewPager2.getCurrentItem() + 1, true);
                    message.handler.postDelayed(this, message.autoScrollDelay);
                }

                break;
            }
            case 17: {
                RefreshTrigger trigger = (RefreshTrigger) this.target;
                trigger.netMgr.refresh(null, true);

                break;
            }
            case 18: {
                RefreshListener listener = (RefreshListener) this.target;
                listener.netMgr.refresh(null, true);

                break;
            }
            case 19: {
                TriggerCounter f = (TriggerCounter) this.target;

                // From the second trigger on, firstTime holds the previous trigger time. Once the
                // count reaches 3, a gap over 10 s resets it. Triggers at 0, 1 s and 5 s reach
                // count 3; one at 20 s (15 s gap) sets lastTime and resets the count to 0.
                f.pendingCount++;

                if (f.pendingCount != 1) {
                    // Wall-clock time, so changing the device clock shifts the measured gaps.
                    long currentTime = System.currentTimeMillis();

                    if (f.pendingCount == 2) {
                        f.firstTime = currentTime;
                    }

                    if (currentTime - f.firstTime > 10000L) {
                        f.lastTime = currentTime;
                        f.pendingCount = 0;
                    } else {
                        f.firstTime = currentTime;
                    }
                }

                break;
            }
            case 20: {
                n1_2 tracker = (n1_2) this.target;

                // b is cleared before either branch runs.
                tracker.b = false;

                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.e;
                DragHelper viewDragHelper = bottomSheetBehavior.R_2;
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    tracker.d(tracker.c);
                } else if (bottomSheetBehavior.Q == 2) {
                    bottomSheetBehavior.Q(tracker.c);
                }

                break;
            }
            case 21: {

                GameListHandler employee = (GameListHandler) this.target;

                GameCenter managerSingleton = GameCenter.getInstance();
                // getClass() throws NullPointerException if getInstance() returned null, ending
                // the task before the list is touched.
                managerSingleton.getClass();

                GameList mgr = (GameList) employee.wrapped;
                // Entries are cleared even when the device check fails, which leaves the list
                // empty until a later reload.
                mgr.entries.clear();

                if (DeviceUtils.isAvailable(mgr.context)) {
                    GameCenter managerSingleton2 = GameCenter.getInstance();
                    managerSingleton2.getClass();

                    mgr.reload();
                    mgr.notifyChanged();
                }

                break;
            }
            case 22: {
                View view = (View) this.target;
                view.setNestedScrollingEnabled(true);

                break;
            }
            case 23: {
                MotionLayout motionLayout = (MotionLayout) this.target;
                motionLayout.H0.a();

                break;
            }
            default: {
                // Any type not matched above is treated as an async DNS lookup. Stage 2 lookups
                // are reported under the retry event name.
                LookupResult result = DnsResolver.lookup((LookupRequest) this.target);
                if (((LookupContext) result.context).config.stage == 2) {
                    Reporter.report("HDNSLookupAsyncRetry", result);
                } else {
                    Reporter.report("HDNSLookupAsync", result);
                }

                break;
            }
        }
    }

    public DetectStepTaskRoles(ContinuationListener continuation, PendingTask task) {
        this.type = 2;
        this.target = continuation;
    }

    public DetectStepTaskRoles(ApiManager manager, SignalEntry entry) {
        this.type = 14;
        this.target = entry;
    }

    /**
     * Type 9: commits the editor when this task is run, off the caller's thread if it is handed to
     * another executor.
     */
    public DetectStepTaskRoles(SharedPreferences.Editor editor) {
        this.type = 9;
        this.target = editor;
    }
}
