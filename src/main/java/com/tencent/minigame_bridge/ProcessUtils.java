/*
 * Static helpers for the running process and the app's split APKs: reading the process name,
 * describing where the APKs and app directories live, finding a module's arm64 split APK, and
 * loading native libraries. splitLoadLibrary tries ReLinker, then SplitInstallHelper, then
 * System.loadLibrary. Only after all three fail does it extract the .so from the split APK that
 * getSpliteApkPath finds into the cache and load it by absolute path. safeGetProcessName falls
 * back to getProcessNameByPid, which in turn falls back from ActivityManager to /proc. Most
 * failures are logged or swallowed and end in an empty string or a plain return rather than an
 * exception.
 */
package com.tencent.minigame_bridge;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.f1_2;

import com.getkeepsafe.relinker.ReLinker;

import com.google.android.play.core.splitinstall.SplitInstallHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ProcessUtils {
  /**
   * Builds one 'label: value' line each for the base APK, the split APKs joined by ', ', the class
   * loader's string, the files dir, the cache dir and the native library dir. With splits a.apk
   * and b.apk the split line reads 'Split APK Paths: a.apk, b.apk'; with no split array it reads
   * 'Split APK Paths: null'.
   */
  public static String getAppEnv(Context context) {
    if (context == null) {
      Log.e("ProcessUtils", "Context is null, cannot print paths");
      return "";
    } 
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    String env = "APK Path: " + applicationInfo.sourceDir + "\n";
    if (applicationInfo.splitSourceDirs != null) {
      String[] splitSourceDirs = applicationInfo.splitSourceDirs;
      StringBuilder joined = new StringBuilder();
      // An empty split array leaves joined empty, so the line ends right after the label.
      if (splitSourceDirs.length > 0) {
        joined.append(splitSourceDirs[0]);
        for (int i = 1; i < splitSourceDirs.length; i++) {
          joined.append(", ");
          joined.append(splitSourceDirs[i]);
        } 
      } 
      env = env + "Split APK Paths: " + joined + "\n";
    } else {
      env = env + "Split APK Paths: null\n";
    } 
    env = env + "ClassLoader: " + context.getClassLoader() + "\n";
    env = env + "Files dir: " + context.getFilesDir().getAbsolutePath() + "\n";
    env = env + "Cache dir: " + context.getCacheDir().getAbsolutePath() + "\n";
    return env + "NativeLib dir: " + context.getApplicationInfo().nativeLibraryDir + "\n";
  }
  
  /**
   * Looks for a segment of the class loader's toString naming '<module>.config' and returns that
   * whole segment as raw text. This relies on toString separating its entries with ', '. When no
   * segment matches, nativeLibraryDir is returned instead.
   */
  public static String getNativeLibDirPath(Context context) {
    if (context == null) {
      Log.e("spliteLoad", "Context is null, cannot print paths");
      return "";
    } 
    String configName = MiniGameBridgeConfig.INSTANCE.getPluginModuleName(context) + ".config";
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    for (String entry : context.getClassLoader().toString().split(", ")) {
      if (entry.contains(configName)) {
        Log.e("spliteLoad", configName + " path = " + entry);
        return entry;
      } 
    } 
    return applicationInfo.nativeLibraryDir;
  }
  
  /**
   * Returns '' for a null context, for a pid of zero or below, or when both the ActivityManager
   * list and /proc fail to give a name.
   */
  public static String getProcessNameByPid(Context context, int pid) {
    if (context == null || pid <= 0)
      return ""; 
    try {
      // "activity" is the ACTIVITY_SERVICE name. A null process list makes this loop throw, and
      // the catch below swallows it so the method moves on to /proc.
      for (ActivityManager.RunningAppProcessInfo info : ((ActivityManager)context.getSystemService("activity")).getRunningAppProcesses()) {
        if (info.pid == pid) {
          String processName = info.processName;
          if (processName != null && !processName.equals(""))
            return info.processName; 
        } 
      } 
    } catch (Throwable ignored) {}
    // Fall back to reading the process name from /proc
    byte[] buffer = new byte[128];
    InputStream stream = null;
    try {
      stream = new BufferedInputStream(new FileInputStream("/proc/" + pid + "/cmdline"));
      // Only the first 128 bytes are read, so a longer name is cut at 128.
      int read = stream.read(buffer);
      if (read > 0) {
        // cmdline ends the name with a NUL byte, so the scan stops at the first byte that is zero
        // or negative. Java bytes are signed, so any byte above 0x7F reads as negative and also
        // ends the name; for 'com.app:remote' followed by NUL, the result is 'com.app:remote'.
        for (int i = 0; i < read; i++) {
          if (buffer[i] > 128 || buffer[i] <= 0) {
            read = i;
            break;
          } 
        } 
        return new String(buffer, 0, read);
      } 
    } catch (Throwable ignored) {
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (Throwable ignored) {}
      } 
    } 
    return "";
  }
  
  /**
   * Returns the first split path containing '<module>.config.arm64_v8a.apk'; with moduleName
   * 'game', a path ending in 'game.config.arm64_v8a.apk' matches. It returns '' for a null
   * context, when there are no splits or none matches, or when f1_2.B returns false.
   */
  public static String getSpliteApkPath(Context context, String moduleName) {
    if (context == null) {
      Log.e("ProcessUtils", "Context is null, cannot print paths");
      return "";
    } 
    String apkPath = "";
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    String[] splitSourceDirs = applicationInfo.splitSourceDirs;
    if (splitSourceDirs != null)
      for (String splitSourceDir : splitSourceDirs) {
        if (splitSourceDir.contains(moduleName + ".config." + "arm64_v8a" + ".apk")) {
          apkPath = splitSourceDir;
          break;
        } 
      }  
    Log.e("ProcessUtils", "split apk path: " + apkPath);
    if (apkPath.isEmpty()) {
      Log.e("ProcessUtils", "cannot find wmpf.apk");
      return "";
    } 
    if (!f1_2.B(apkPath)) {
      Log.e("ProcessUtils", "wmpf.apk file not found");
      return "";
    } 
    return apkPath;
  }
  
  /**
   * Makes one attempt with ReLinker's recursive load, logging any failure under 'spliteLoad' and
   * swallowing it. Callers therefore cannot tell from the return whether the library loaded.
   */
  public static void loadLibrary(Context context, String libName) {
    Log.i("spliteLoad", "SpliteLoadLibrary libName = " + libName);
    try {
      ReLinker.recursively().loadLibrary(context, libName);
      Log.e("spliteLoad", "SpliteLoadLibrary reLinker Success libName = " + libName);
      return;
    } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
      Log.e("spliteLoad", "SpliteLoadLibrary reLinker Failed, libName = " + libName + "\n" + unsatisfiedLinkError);
      return;
    } catch (Throwable throwable) {
      Log.e("spliteLoad", "SpliteLoadLibrary reLinker Failed libName = " + libName + "\n" + throwable);
      return;
    } 
  }
  
  public static void printAllPaths(Context context) {
    Log.w("ProcessUtils", getAppEnv(context));
  }
  
  /**
   * From API 28 it uses Application.getProcessName directly. Below that it calls
   * ActivityThread.currentProcessName by reflection and returns null if the result is not a
   * String. It falls back to getProcessNameByPid with this process's pid only when reflection
   * throws.
   */
  public static String safeGetProcessName(Context context) {
    if (Build.VERSION.SDK_INT >= 28)
      return Application.getProcessName(); 
    try {
      // Passing false loads ActivityThread without running its static initializer.
      Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
      Method method = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) null);
      method.setAccessible(true);
      Object processName = method.invoke(null, (Object[]) null);
      return (processName instanceof String) ? (String)processName : null;
    } catch (Throwable throwable) {
      return getProcessNameByPid(context, android.os.Process.myPid());
    } 
  }
  
  /**
   * Each stage runs only if the one before it failed. UnsatisfiedLinkError and any other Throwable
   * from the first two stages are logged and fall through to the next stage, and any failure of
   * System.loadLibrary leads to manual extraction.
   */
  public static void splitLoadLibrary(Context context, String libName, String moduleName) {
    try {
      ReLinker.recursively().loadLibrary(context, libName);
      return;
    } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
      Log.e("ProcessUtils", "ReLinker.recursively().loadLibrary failed, will extract to temp dir", unsatisfiedLinkError);
    } catch (Throwable throwable) {
      Log.e("ProcessUtils", "ReLinker.recursively().loadLibrary failed, unknown error", throwable);
    } 
    try {
      // SplitInstallHelper is the Play Core loader for native libraries that ship inside installed
      // split APKs.
      SplitInstallHelper.loadLibrary(context, libName);
      return;
    } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
      Log.e("ProcessUtils", "SplitInstallHelper loadLibrary failed, will extract to temp dir", unsatisfiedLinkError);
    } catch (Throwable throwable) {
      Log.e("ProcessUtils", "SplitInstallHelper loadLibrary failed, unknown error", throwable);
    } 
    try {
      System.loadLibrary(libName);
    } catch (Throwable throwable) {
      // Extract the library from the split APK into the cache dir and load it from there
      File tempDir = new File(context.getCacheDir(), "temp_libs");
      // If mkdirs fails, createTempFile below throws, and the extraction catch logs the error and
      // returns.
      if (!tempDir.exists())
        tempDir.mkdirs(); 
      File libFile = new File(tempDir, "lib" + libName + ".so");
      // An empty apkPath gives new File("").lastModified() of 0, so a libFile that already exists
      // is reused as it is. If there is no libFile, new ZipFile("") throws and the method logs and
      // returns.
      String apkPath = getSpliteApkPath(context, moduleName);
      // Extraction runs when the file is absent or older than the split APK; otherwise a later
      // call reuses the copy left by an earlier run.
      if (!libFile.exists() || libFile.lastModified() < new File(apkPath).lastModified()) {
        File partFile = null;
        try {
          ZipFile zipFile = new ZipFile(apkPath);
          try {
            // Only the arm64-v8a entry is looked up, which matches the arm64_v8a split that
            // getSpliteApkPath searches for.
            ZipEntry zipEntry = zipFile.getEntry("lib/" + "arm64-v8a" + "/lib" + libName + ".so");
            if (zipEntry == null)
              throw new IllegalArgumentException("No such so in APK: " + libName); 
            // The library is written to a uniquely named temp file and then renamed, so libFile's
            // path never holds a half-written copy. On any failure the catch deletes the partial
            // file.
            partFile = File.createTempFile("lib" + libName, ".tmp", tempDir);
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            try {
              FileOutputStream fileOutputStream = new FileOutputStream(partFile);
              try {
                // Copies in 1 KB chunks until read returns 0 or -1.
                byte[] buffer = new byte[1024];
                while (true) {
                  int read = inputStream.read(buffer);
                  if (read <= 0)
                    break; 
                  fileOutputStream.write(buffer, 0, read);
                } 
              } finally {
                fileOutputStream.close();
              } 
            } finally {
              inputStream.close();
            } 
            // renameTo reports failure by returning false instead of throwing, so the result is
            // turned into an exception for the catch below.
            if (!partFile.renameTo(libFile))
              throw new IllegalStateException("Cannot move extracted lib" + libName + ".so into place"); 
            libFile.getAbsolutePath();
          } finally {
            zipFile.close();
          } 
        } catch (Throwable extractError) {
          if (partFile != null)
            partFile.delete(); 
          Log.e("ProcessUtils", "Failed to extract lib" + libName + ".so from " + apkPath, extractError);
          return;
        } 
      } 
      try {
        // Loads by absolute path, which needs no library-path lookup. Only UnsatisfiedLinkError is
        // caught here; other Throwables propagate to the caller.
        System.load(libFile.getAbsolutePath());
      } catch (UnsatisfiedLinkError loadError) {
        Log.e("ProcessUtils", "Failed to load lib" + libName + ".so from temp dir", loadError);
      } 
    } 
  }
}
