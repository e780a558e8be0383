/*
 * Lists installed packages without the system flag and finds the current process name, each with
 * fallbacks. collectInstalledPackages fills static lists that it shares with its callers, while
 * getInstalledPackages builds a private list. Both fall back to packages that declare a MAIN
 * activity, collectInstalledPackages by appending them and getInstalledPackages by returning them
 * in place of its list. getProcessName tries four lookups in order: Application.getProcessName,
 * ActivityThread.currentProcessName, /proc/<pid>/cmdline, and the ActivityManager process list. A
 * non-empty name from the first three is stored in processName.
 */
package app.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import fo.n_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each collectInstalledPackages call clears and refills the installed-app and user-package lists.
 */
public abstract class PackageUtils {
    /** Log tag of the installed-app reads (InstalledPackageHolder). */
    public static final String TAG = "PackageUtils";
    /**
     * Empty means no name found yet, so each call repeats the lookups until one of the first three
     * routes stores a non-empty name.
     */
    public static String processName = "";
    public static final ArrayList packageList = new ArrayList();
    /**
     * Raw ApplicationInfo entries from the last collectInstalledPackages call, system apps
     * included.
     */
    public static final ArrayList installedApplications = new ArrayList();
    /**
     * This list object is itself returned to callers, so a later collectInstalledPackages call
     * clears and refills what earlier callers hold.
     */
    public static final ArrayList userPackageNames = new ArrayList();

    public static ArrayList collectInstalledPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Both lists are cleared before the query. If anything below throws, they are left
            // empty or partly filled and the caller gets a new empty list instead.
            installedApplications.clear();
            userPackageNames.clear();
            installedApplications.addAll(packageManager.getInstalledApplications(0));
            Iterator iterator = installedApplications.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                ApplicationInfo applicationInfo = (ApplicationInfo) next;
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM. For example, flags 0x81 has it set and the
                // app is skipped, while flags 0x80 does not and its name is kept.
                if ((applicationInfo.flags & 1) == 0) {
                    userPackageNames.add(applicationInfo.packageName);
                }
            }
            // With zero or one name found, the MAIN-activity packages are appended without
            // removing what is already there, so a name can appear twice.
            if (userPackageNames.size() <= 1) {
                userPackageNames.addAll(getMainActivityPackages(context));
            }
            return userPackageNames;
        } catch (Throwable th) {
            return new ArrayList();
        }
    }

    /**
     * ACTION_MAIN is queried with no category, so the result holds one entry per matching
     * activity, system apps included. A package with several such activities appears several
     * times.
     */
    public static ArrayList getMainActivityPackages(Context context) {
        ArrayList arrayList = new ArrayList();
        Intent intent = new Intent("android.intent.action.MAIN");
        long currentTimeMillis = System.currentTimeMillis();
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");
        Iterable<ResolveInfo> iterable = queryIntentActivities;
        ArrayList arrayList2 = new ArrayList(n_2.x0(iterable, 10));
        for (ResolveInfo resolveInfo : iterable) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            arrayList2.add(activityInfo.packageName);
        }
        arrayList.addAll(arrayList2);
        // The elapsed milliseconds and the count are logged at info level under the
        // refreshInstalledAppList tag, not TAG.
        StringBuilder sb = new StringBuilder("getInstallAppsBackUp cost:");
        sb.append(System.currentTimeMillis() - currentTimeMillis);
        sb.append(",installedPackages:");
        sb.append(arrayList.size());
        Log.i("refreshInstalledAppList", sb.toString());
        return arrayList;
    }

    public static String getProcessName(Context context) {
        String str;
        // A stored non-empty name skips every lookup below.
        if (processName.length() > 0) {
            return processName;
        }
        // Application.getProcessName exists only from API 28, so older releases go straight to the
        // ActivityThread route. It is a static method, hence the null receiver in invoke.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                str = (String) Class.forName("android.app.Application").getDeclaredMethod("getProcessName", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable th) {
                th.printStackTrace();
                str = null;
            }
        } else {
            str = null;
        }
        // A null result is stored as empty, so the length test decides whether to try the next
        // route.
        processName = str == null ? "" : str;
        if (processName.length() > 0) {
            return processName;
        }
        try {
            // The class is loaded without initializing it, and the method is made accessible
            // before its static call. A result that is not a String counts as no name.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            str = invoke instanceof String ? (String) invoke : null;
        } catch (Throwable th) {
            str = null;
        }
        processName = str == null ? "" : str;
        if (processName.length() > 0) {
            return processName;
        }
        String obj = null;
        BufferedReader bufferedReader = null;
        try {
            // Arguments in this file are NUL-separated, so the first line can end in NUL
            // characters. The trim below drops them because code 0 is at most 32.
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            bufferedReader = new BufferedReader(new FileReader(file));
            String readLine = bufferedReader.readLine();
            // An empty file gives a null line. This check then throws, the catch swallows it, and
            // obj stays null.
            Intrinsics.checkNotNullExpressionValue(readLine, "readLine(...)");
            // strip leading and trailing characters up to ' '
            int end = readLine.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Characters with codes up to 32 count as blank. The loop first moves start
                // forward, then moves end back once start rests on a non-blank character. For
                // example, "  ab" followed by a NUL gives start 2 and end 3, so the result is
                // "ab". An all-blank line gives an empty string.
                boolean isBlank = Intrinsics.compare(readLine.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            obj = readLine.subSequence(start, end + 1).toString();
        } catch (Throwable th) {
            // the cmdline file is optional
        }
        // The close runs whether or not reading failed. The reader is still null if opening the
        // file threw.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Throwable th) {
                // closing failures are ignored
            }
        }
        processName = obj == null ? "" : obj;
        if (processName.length() > 0) {
            return processName;
        }
        try {
            int myPid = android.os.Process.myPid();
            // The scan looks for the entry with this pid. A match with a null or empty name stops
            // the scan and leads to the placeholder.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                    if (runningAppProcessInfo.pid == myPid) {
                        String name = runningAppProcessInfo.processName;
                        if (name != null && name.length() != 0) {
                            // This name is returned without being stored in processName, so later
                            // calls run all four lookups again.
                            return runningAppProcessInfo.processName;
                        }
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            // falls back to the placeholder name below
        }
        // The placeholder is not stored either, so a later call retries every route.
        return "null_name";
    }

    /**
     * Unlike collectInstalledPackages, this builds a fresh list on each call. It falls back to
     * MAIN-activity packages when at most one non-system app is found, and returns CollectionsKt.emptyList() if
     * anything throws.
     */
    public static List getInstalledPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList arrayList = new ArrayList();
        try {
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
            Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
            for (ApplicationInfo applicationInfo : installedApplications) {
                // This is the same system-flag test as in collectInstalledPackages, but it fills a
                // local list and leaves the shared lists untouched.
                if ((applicationInfo.flags & 1) == 0) {
                    String packageName = applicationInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    arrayList.add(packageName);
                }
            }
            if (arrayList.size() <= 1) {
                // The MAIN-activity list replaces the result here. A single name found above is
                // kept only if its package declares a MAIN activity.
                return getMainActivityPackages(context);
            }
            return arrayList;
        } catch (Throwable th) {
            // This empty list is read-only, unlike the ArrayLists returned on the other paths.
            return CollectionsKt.emptyList();
        }
    }
}
