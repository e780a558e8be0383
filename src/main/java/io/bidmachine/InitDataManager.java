/*
 * Manages SDK init data. loadInitData replays a Base64 protobuf response cached in preferences,
 * together with its stored session id. startInit launches a new background InitLoader each time
 * the session manager reports a session start. The current loader is held in initTask under lock,
 * and a replaced loader is detached by clearing its listener.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.SharedPreferenceUtilsKt;

public final class InitDataManager {

    public final String appKey;
    public final Context context;
    public final nd.b_2 trackerHolder;
    public final SdkInitializer sessionObserver;
    public InitLoader initTask = null;
    public final Object lock = new Object();

    public InitDataManager(Context context, String appKey, nd.b_2 trackerHolder) {
        SessionStartObserver sessionStartObserver = new SessionStartObserver(this);
        SessionManager sessionManager = SessionManager.get();
        this.context = context;
        this.appKey = appKey;
        this.trackerHolder = trackerHolder;
        // The SdkInitializer is created once with the session id current at construction and is
        // reused as the listener of every loader.
        this.sessionObserver = new SdkInitializer(this, sessionManager.getSessionId());
        sessionManager.addObserver(sessionStartObserver);
    }

    public final void loadInitData(Executable executable) {
        SharedPreferences preferences = BidMachinePrefs.getPreferences(context);
        String string = preferences.getString("initData", null);
        InitResponse initResponse = null;
        // A missing or corrupt cached value makes decoding or parsing throw; the entry is then
        // removed and the executable is not called.
        try {
            initResponse = InitResponse.parseFrom(Base64.decode(string, 0));
        } catch (Exception e) {
            SharedPreferenceUtilsKt.remove(preferences, "initData");
        }
        Context context = this.context;
        SharedPreferences sessionPreferences = BidMachinePrefs.getPreferences(context);
        String sessionId = SharedPreferenceUtilsKt.optStringOrNull(sessionPreferences, "init_data_session_id", null);
        // An absent session id becomes an empty string, so InitData always receives a non-null
        // value.
        if (sessionId == null) {
            sessionId = "";
        }
        if (initResponse != null) {
            executable.execute(new InitData(initResponse, sessionId));
        }
    }

    public final void cancelInitTask() {
        // Clearing the listener stops an in-flight loader from reporting to sessionObserver; its
        // background work is not interrupted here.
        synchronized (lock) {
            InitLoader loader = initTask;
            if (loader != null) {
                loader.listener = null;
                initTask = null;
            }
        }
    }

    public final void startInit() {
        synchronized (lock) {
            // The lock is reentrant, so removing the old loader and installing the new one happen
            // as one atomic step.
            cancelInitTask();
            InitLoader loader = new InitLoader(context, appKey, UrlProvider.getInitUrlQueue());
            initTask = loader;
            loader.listener = sessionObserver;
            loader.tracker.eventStart(TrackEventType.InitLoading, null);
            Utils.onBackgroundThread(new InitLoaderRunnable(loader));
        }
    }
}
