// Stand-in: the Bugly SDK's log line formatter (by kind), set on vellevel.LogStore.
package logwriter;

public class LogWriter {
    public final int kind;

    public LogWriter(int kind) {
        this.kind = kind;
    }
}
