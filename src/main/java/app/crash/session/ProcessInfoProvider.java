/*
 * Describes the running processes that share the app's uid as ProcessDetails values built from
 * ActivityManager data, and finds the entry for the calling process by pid. When the current pid
 * is not among them, it builds a fallback record from the platform's process name API, with
 * importance 0 and not marked as the default process. getSameUidProcesses is static and keeps no
 * state, and INSTANCE is a singleton holder for the instance method.
 */
package app.crash.session;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import crashmodel.ProcessDetails;
import crashmodel.ProcessDetailsBuilder;
import crashmodel.ProcessDetailsValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessInfoProvider {
    public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

    public final ProcessDetails getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int pid = android.os.Process.myPid();
        // The scan is linear and stops at the first matching pid; if none matches, candidate is
        // left null, which triggers the fallback.
        ArrayList<ProcessDetails> sameUidProcesses = ProcessInfoProvider.getSameUidProcesses(context);
        Iterator<ProcessDetails> it = sameUidProcesses.iterator();
        ProcessDetails candidate;
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            // The cast assumes every built ProcessDetails is a ProcessDetailsValue.
            ProcessDetailsValue details = (ProcessDetailsValue) candidate;
            if (details.pid == pid) {
                break;
            }
        }
        ProcessDetails currentProcess = candidate;
        if (currentProcess == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            // API 33 and above uses Process.myProcessName, API 28 to 32 uses
            // Application.getProcessName with null mapped to "", and older releases always get "".
            if (sdkInt >= 33) {
                processName = android.os.Process.myProcessName();
                Intrinsics.checkNotNullExpressionValue(processName, "{\n      Process.myProcessName()\n    }");
            } else if (sdkInt >= 28) {
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }
            Intrinsics.checkNotNullParameter(processName, "processName");
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            builder.processName = processName;
            builder.pid = pid;
            builder.importance = 0;
            builder.isDefaultProcess = false;
            currentProcess = builder.build();
        }
        return currentProcess;
    }

    public static ArrayList getSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        // The app's default process name is read once here and compared against each running
        // process to set isDefaultProcess.
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A missing or non-ActivityManager service gives a null manager, and a null process list
        // becomes an empty list, so the result is then empty rather than an exception.
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        // filterNotNull drops null entries from the running process list before the uid check.
        ArrayList arrayList = (ArrayList) CollectionsKt.filterNotNull((Iterable) (runningAppProcesses == null ? EmptyList.INSTANCE : runningAppProcesses));
        ArrayList sameUidInfos = new ArrayList();
        for (Object next : arrayList) {
            // Only processes with this app's uid are kept; for example, with uid 10123, a process
            // running under 10124 is dropped.
            if (((ActivityManager.RunningAppProcessInfo) next).uid == uid) {
                sameUidInfos.add(next);
            }
        }
        // The capacity is sized to the filtered count, because the argument is a collection.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sameUidInfos, 10));
        for (Object next : sameUidInfos) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) next;
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            String str2 = runningAppProcessInfo.processName;
            // A running process without a name aborts the whole listing with a
            // NullPointerException instead of being skipped.
            if (str2 == null) {
                throw new NullPointerException("Null processName");
            }
            builder.processName = str2;
            builder.pid = runningAppProcessInfo.pid;
            builder.importance = runningAppProcessInfo.importance;
            // areEqual tolerates null, so a null default name simply gives false.
            builder.isDefaultProcess = Intrinsics.areEqual(runningAppProcessInfo.processName, str);
            arrayList2.add(builder.build());
        }
        return arrayList2;
    }
}
