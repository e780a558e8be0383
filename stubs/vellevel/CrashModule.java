// Stand-in: the Bugly crash SDK's crash module state. The stand-in installs no crash handler, so
// it stays disabled and has no change handler.
package vellevel;

public final class CrashModule {
    public static volatile boolean enabled;
    public static volatile ChangeHandler handler;

    private CrashModule() {
    }

    public interface ChangeHandler {
        void notifyChange(int what, boolean sync);
    }
}
