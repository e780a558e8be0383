// Stand-in: the Bugly crash SDK's crash listener (handed to the builder; the stand-in SDK catches
// no crashes, so it is never called).
package vellevel;

public class CrashCallback {
    public final int kind;

    public CrashCallback(int kind) {
        this.kind = kind;
    }
}
