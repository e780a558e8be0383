package app.monitor5;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

/** The app's package name and a process's name. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String packageName(Context context) {
        return context != null ? context.getPackageName() : "fail";
    }

    /** The name from /proc/<pid>/cmdline, or "unknown". */
    public static String processName(int pid) {
        try (FileInputStream input = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[512];
            int length = input.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end) : "unknown";
        } catch (IOException e) {
            return "unknown";
        }
    }
}
