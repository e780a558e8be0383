// Stand-in for Google Play Feature Delivery (com.google.android.play:feature-delivery, not on Maven
// Central): called members only. The dynamic modules are built into this app, so an install only
// records the module as installed and reports the usual session states.
package com.google.android.play.core.splitinstall;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Set;

public interface SplitInstallManager {
    Set<String> getInstalledModules();

    void registerListener(SplitInstallStateUpdatedListener listener);

    void unregisterListener(SplitInstallStateUpdatedListener listener);

    Task<Integer> startInstall(SplitInstallRequest request);

    Task<Void> cancelInstall(int sessionId);

    Task<Void> deferredInstall(List<String> moduleNames);

    Task<SplitInstallSessionState> getSessionState(int sessionId);

    boolean startConfirmationDialogForResult(SplitInstallSessionState sessionState, android.app.Activity activity, int requestCode);
}
