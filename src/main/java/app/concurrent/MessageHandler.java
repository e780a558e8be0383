/*
 * Dispatches messages according to a mode fixed at construction. Mode 0 finishes an
 * AsyncSignInLoader on the main thread: it passes the result to the holder's live data or, for a
 * cancelled or stale loader, hands control to the holder's next pending task. Mode 3 logs a
 * delivery timeout for what 100, mode 4 triggers a crash-report user-info upload for what 1, and
 * every other mode falls back to the base Handler.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import app.shared2.SharedResources;
import app.util.ApiClientHolder;

import com.tencent.feedback.eup.CrashReport;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import logging.Logger2;

import http.HttpTrace;

public class MessageHandler extends Handler {
    public final int mode;

    public MessageHandler(Looper looper, int i) {
        super(looper);
        this.mode = i;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                LoaderMessage loaderMessage = (LoaderMessage) message.obj;
                int i = message.what;
                // Only what 1 carries a result to deliver; what 2 only reads the loader, and any
                // other code is ignored.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                    AsyncSignInLoader asyncSignInLoader = loaderMessage.loader;
                    return;
                }
                AsyncSignInLoader asyncSignInLoader2 = loaderMessage.loader;
                Object obj = loaderMessage.args[0];
                // For a cancelled loader the result is dropped. If this loader was the holder's
                // cancellingTask, the slot is cleared and the pending task started. The latch is
                // counted down in finally so that waiters are released even if executePendingTask
                // throws.
                if (asyncSignInLoader2.cancelled.get()) {
                    CountDownLatch countDownLatch = asyncSignInLoader2.doneLatch;
                    try {
                        ApiClientHolder apiClientHolder = asyncSignInLoader2.client;
                        if (apiClientHolder.cancellingTask == asyncSignInLoader2) {
                            SystemClock.uptimeMillis();
                            apiClientHolder.cancellingTask = null;
                            apiClientHolder.executePendingTask();
                        }
                    } finally {
                        countDownLatch.countDown();
                    }
                } else {
                    try {
                        ApiClientHolder apiClientHolder2 = asyncSignInLoader2.client;
                        // A loader that is no longer the holder's current task is stale and
                        // handled like a cancelled one. A current loader delivers its result only
                        // if the holder is not abandoned, clearing task first so that a new load
                        // can start.
                        if (apiClientHolder2.task != asyncSignInLoader2) {
                            if (apiClientHolder2.cancellingTask == asyncSignInLoader2) {
                                SystemClock.uptimeMillis();
                                apiClientHolder2.cancellingTask = null;
                                apiClientHolder2.executePendingTask();
                            }
                        } else if (!apiClientHolder2.abandoned) {
                            SystemClock.uptimeMillis();
                            apiClientHolder2.task = null;
                            MutableLiveData listener = apiClientHolder2.listener;
                            if (listener != null) {
                                // On the main looper the value is set directly through i; from any
                                // other thread postValue queues it for the main thread instead.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    listener.i(obj);
                                } else {
                                    listener.postValue(obj);
                                }
                            }
                        }
                    } finally {
                        asyncSignInLoader2.doneLatch.countDown();
                    }
                }
                // Reached on both the cancelled and delivered paths, marking the loader finished.
                asyncSignInLoader2.state = 3;
                return;
            case 3:
                super.handleMessage(message);
                // What 100 with a Class payload logs that class name together with the current
                // stack trace; a missing or non-Class payload is ignored.
                if (message.what == 100) {
                    Object obj2 = message.obj;
                    if (obj2 != null && (obj2 instanceof Class)) {
                        SharedResources.instance.log("HttpFunction deliver timeout " + ((Class) obj2).getName() + " " + HttpTrace.getStackTrace());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (message.what == 1) {
                    try {
                        Logger2.instance.i("VelleVelFeatureHelper", "triggerUserInfoUpload");
                        // The upload is invoked through reflection with setAccessible, and any
                        // failure, including the method being absent, is swallowed.
                        Method declaredMethod = CrashReport.class.getDeclaredMethod("triggerUserInfoUpload", new Class[0]);
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(null, new Object[0]);
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }

    /**
     * Mode 1 takes the default branch; the main looper lookup result is discarded.
     */
    public MessageHandler(Looper looper) {
        super(looper);
        this.mode = 1;
        Looper.getMainLooper();
    }

    /**
     * Mode 2 also takes the default branch, so the supplied callback handles messages through the
     * base Handler.
     */
    public MessageHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.mode = 2;
    }
}
