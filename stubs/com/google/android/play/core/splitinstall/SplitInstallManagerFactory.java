// Stand-in for Google Play Feature Delivery (com.google.android.play:feature-delivery, not on Maven
// Central): called members only. The dynamic modules are built into this app, so an install only
// records the module as installed and reports the usual session states.
package com.google.android.play.core.splitinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new LocalSplitInstallManager(context.getApplicationContext());
    }

    /** Keeps the installed module names in preferences and reports each session on the main thread. */
    static final class LocalSplitInstallManager implements SplitInstallManager {
        private static final String PREFS = "split_install_stand_in";
        private static final String KEY_INSTALLED = "installed_modules";

        private final SharedPreferences prefs;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<SplitInstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<Integer, SplitInstallSessionState> sessions = new HashMap<>();
        private int nextSessionId = 1;

        LocalSplitInstallManager(Context context) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public Set<String> getInstalledModules() {
            return Collections.unmodifiableSet(new HashSet<>(prefs.getStringSet(KEY_INSTALLED, Collections.emptySet())));
        }

        @Override
        public void registerListener(SplitInstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(SplitInstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public synchronized Task<Integer> startInstall(SplitInstallRequest request) {
            List<String> modules = request.getModuleNames();
            if (getInstalledModules().containsAll(modules)) {
                // Nothing to install: the real service answers with session id 0 and no updates.
                return Tasks.forResult(0);
            }
            int sessionId = nextSessionId++;
            // A module built into the app has no bytes to fetch; the size stands for the one step.
            long total = 1L;
            post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.PENDING, 0, 0L, total, modules));
            post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.DOWNLOADING, 0, 0L, total, modules));
            post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.DOWNLOADED, 0, total, total, modules));
            post(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.INSTALLING, 0, total, total, modules));
            mainHandler.post(() -> {
                SplitInstallSessionState current = currentState(sessionId);
                if (current != null && current.status() == SplitInstallSessionStatus.CANCELED) {
                    return;
                }
                markInstalled(modules);
                deliver(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.INSTALLED, 0, total, total, modules));
            });
            return Tasks.forResult(sessionId);
        }

        @Override
        public Task<Void> cancelInstall(int sessionId) {
            SplitInstallSessionState current = currentState(sessionId);
            if (current == null || current.status() == SplitInstallSessionStatus.INSTALLED) {
                return Tasks.forException(new SplitInstallException(-3)); // INVALID_REQUEST
            }
            deliver(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.CANCELING, 0,
                    current.bytesDownloaded(), current.totalBytesToDownload(), current.moduleNames()));
            deliver(new SplitInstallSessionState(sessionId, SplitInstallSessionStatus.CANCELED, 0,
                    current.bytesDownloaded(), current.totalBytesToDownload(), current.moduleNames()));
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> deferredInstall(List<String> moduleNames) {
            mainHandler.post(() -> markInstalled(moduleNames));
            return Tasks.forResult(null);
        }

        @Override
        public Task<SplitInstallSessionState> getSessionState(int sessionId) {
            SplitInstallSessionState state = currentState(sessionId);
            if (state == null) {
                return Tasks.forException(new SplitInstallException(-4)); // SESSION_NOT_FOUND
            }
            return Tasks.forResult(state);
        }

        /** Built-in modules never wait for the user's confirmation, so no dialog is ever shown. */
        @Override
        public boolean startConfirmationDialogForResult(SplitInstallSessionState sessionState, android.app.Activity activity, int requestCode) {
            return false;
        }

        private synchronized SplitInstallSessionState currentState(int sessionId) {
            return sessions.get(sessionId);
        }

        private synchronized void markInstalled(List<String> modules) {
            Set<String> installed = new HashSet<>(prefs.getStringSet(KEY_INSTALLED, Collections.emptySet()));
            installed.addAll(modules);
            prefs.edit().putStringSet(KEY_INSTALLED, installed).apply();
        }

        private void post(SplitInstallSessionState state) {
            mainHandler.post(() -> {
                SplitInstallSessionState current = currentState(state.sessionId());
                // A canceled session gets no further updates.
                if (current != null && current.status() == SplitInstallSessionStatus.CANCELED) {
                    return;
                }
                deliver(state);
            });
        }

        private void deliver(SplitInstallSessionState state) {
            synchronized (this) {
                sessions.put(state.sessionId(), state);
            }
            for (SplitInstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(state);
            }
        }
    }
}
