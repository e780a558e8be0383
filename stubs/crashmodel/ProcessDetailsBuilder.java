// Stand-in: the builder of the crash report's process-details model (Firebase Crashlytics, not
// served): callers set the four fields, then build.
package crashmodel;

public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean isDefaultProcess;

    public ProcessDetails build() {
        return new ProcessDetailsValue(processName, pid, importance, isDefaultProcess);
    }
}
