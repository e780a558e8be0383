/*
 * Defers native crash session work until a DeferredComponent is ready. Queries go to whichever
 * NativeSessionDeferrer is held in the delegate reference. While that reference is empty, they
 * answer with NO_OP, false and false. Open requests are queued on the component as
 * OpenNativeSessionTask callbacks, and the constructor also registers a readiness callback on the
 * component.
 */
package app.crash.session;

import android.util.Log;

import androidx.fragment.app.a1_2;

import com.tencent.beacon.pack.d_2;

import crashmodel.SessionData;

import deferral.DeferredComponent;

import java.util.concurrent.atomic.AtomicReference;

import sessiontasks.OpenNativeSessionTask;

public final class NativeSessionDeferrer {
    public static final NativeSessionFiles NO_OP = new NativeSessionFiles();

    /**
     * Starts empty, so every query returns its fallback until a deferrer is stored here.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final DeferredComponent host;

    public NativeSessionDeferrer(DeferredComponent deferredComponent) {
        this.host = deferredComponent;
        deferredComponent.whenReady(new a1_2(this, 17));
    }

    public final NativeSessionFiles resolveSession(String str) {
        NativeSessionDeferrer myDeferrer = (NativeSessionDeferrer) this.delegate.get();
        NativeSessionFiles sessionProvider = myDeferrer == null ? NO_OP : myDeferrer.resolveSession(str);
        return sessionProvider;
    }

    public final boolean isReady() {
        NativeSessionDeferrer myDeferrer = (NativeSessionDeferrer) this.delegate.get();
        boolean z = myDeferrer != null && myDeferrer.isReady();
        return z;
    }

    public final boolean hasSessionFor(String str) {
        NativeSessionDeferrer myDeferrer = (NativeSessionDeferrer) this.delegate.get();
        boolean z = myDeferrer != null && myDeferrer.hasSessionFor(str);
        return z;
    }

    public final void openNativeSession(String sessionId, long ts, SessionData sessionData) {
        String str = d_2.n("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is always built but is written only when verbose
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        OpenNativeSessionTask openTask = new OpenNativeSessionTask(sessionId, ts, sessionData);
        DeferredComponent execute = this.host;
        // The open task runs through the host's whenReady, not directly, so it waits for the
        // component like the constructor's callback does.
        execute.whenReady(openTask);
    }
}
