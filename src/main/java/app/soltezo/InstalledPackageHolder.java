/*
 * Keeps the device's installed-package list in a shared StateFlow, as a pair of the phase that
 * caused the read and the list itself. Class initialisation seeds the flow with (initFetch, empty
 * list) and reads the packages once. It then registers a package receiver for add, replace and
 * remove broadcasts, unless the receiver is already registered. refreshInstalledPackages reads the
 * list again and publishes it with the given phase, and callers observe it through stateReader,
 * the read-only view of state.
 */
package app.soltezo;

import android.content.Context;
import android.content.IntentFilter;

import app.compat.PermissionChecker;
import app.core.AppContext;
import app.log.Logger2;
import app.device.PackageUtils;

import app.booster2.BoosterSessions;
import com.sysavik.SystemPackageEvent;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class InstalledPackageHolder {
    public static final Logger2 log = new Logger2("InstallPackageHolderLog");
    public static final MutableStateFlow state;
    public static final StateFlow stateReader;

    static {
        InstallPhase initFetch;
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(new Pair(initFetch = InstallPhase.initFetch, EmptyList.INSTANCE));
        state = flow;
        stateReader = FlowKt.asStateFlow(flow);
        SystemPackageEvent.Receiver receiver = new SystemPackageEvent.Receiver(AppContext.getContext(), BoosterSessions.INSTANCE);
        // Runs only after state is assigned, because the refresh reads the current value to log
        // the before-size; the read happens synchronously on the initialising thread.
        refreshInstalledPackages(initFetch);
        // Registration is skipped if the receiver already reports itself registered, and the flag
        // is set right after registering.
        if (!receiver.getRegistered()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(1000);
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            intentFilter.addDataScheme("package");
            Context context = receiver.context;
            PermissionChecker.registerReceiver(context, receiver, intentFilter, 2);
            receiver.setRegistered(true);
        }
    }

    /** The holder's logger, as the package receiver reads it. */
    public static Logger2 getLog() {
        return log;
    }

    /**
     * A failed read is logged and publishes nothing, so collectors keep the current list.
     */
    public static void refreshInstalledPackages(InstallPhase installPhase) {
        Logger2 k = log;
        List list;
        try {
            String tag = PackageUtils.TAG;
            list = PackageUtils.getInstalledPackages(AppContext.getContext());
        } catch (Throwable it) {
            k.log(4, "getAllInstalledApp, get error: " + it.getMessage());
            return;
        }
        MutableStateFlow stateFlow = state;
        // The before-size comes from the last published list and the after-size from the new one,
        // e.g. 0 then 42 on the first read after the empty seed.
        int size = ((List) ((Pair) stateFlow.getValue()).getSecond()).size();
        int size2 = list.size();
        k.log(4, "doGet[" + installPhase + "], before: " + size + ", after: " + size2);
        Pair value = new Pair(installPhase, list);
        // StateFlow compares values with equals, so publishing a pair equal to the current one
        // (same phase, equal list) does not notify collectors.
        stateFlow.setValue(value);
    }
}
