// Stand-in: the crash report's process-details model (Firebase Crashlytics, not served): the
// process name, pid, importance and whether it is the app's default (main) process.
package crashmodel;

public final class ProcessDetailsValue extends ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetailsValue(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public String toString() {
        return "ProcessDetails{processName=" + processName + ", pid=" + pid + ", importance="
                + importance + ", isDefaultProcess=" + isDefaultProcess + "}";
    }
}
