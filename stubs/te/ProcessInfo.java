// Stand-in for Firebase Sessions' process details (under the name te.ProcessInfo that SettingsCorruptionHandler
// calls): the name of the running process, from the framework.
package te;

import android.app.Application;

public final class ProcessInfo {
    private ProcessInfo() {
    }

    public static String processName() {
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }
}
