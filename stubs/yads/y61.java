// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.y61"): factories of the SDK's default values, which its object graph reads
// through suppliers. The ad SDK is not rebuilt, so they make nothing.
// Its a/b/c overloads are also the graph's steps that app.dispatch4's invokers and error functions run: they
// do nothing and give nothing.
package yads;

public final class y61 {
    private y61() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    /** The SDK's handler for a captured value (PairedInvoker); the ad graph is not rebuilt. */
    public static Object a(kotlin.jvm.internal.Ref.ObjectRef ref, f81 target, nr_2 value) {
        return null;
    }

    /** The same handler's other form (PairedInvoker's other kind). */
    public static Object a(kotlin.jvm.internal.Ref.ObjectRef ref, f81 target, sm2 value) {
        return null;
    }

    /** The SDK's error hand-offs to a (value, error) callback (ExceptionFunction kinds 0 to 2); the ad graph is not rebuilt. */
    public static Object a(kotlin.jvm.functions.Function2 callback, Exception error) {
        return null;
    }

    public static Object b(kotlin.jvm.functions.Function2 callback, Exception error) {
        return null;
    }

    public static Object c(kotlin.jvm.functions.Function2 callback, Exception error) {
        return null;
    }

    /** The SDK's step that CaptureInvoker's other kind runs; the ad graph is not rebuilt. */
    public static Object a(t61 first, kotlin.jvm.internal.Ref.ObjectRef ref, f81 target, android.text.method.KeyListener keyListener,
            ty1 shared, kotlin.jvm.functions.Function1<?, ?> callback, androidx.compose.runtime.v composer, qu1 last, Object value) {
        return null;
    }

    /** The SDK's step that ActionDispatcher2 kind 19 runs (a flag for an ad-graph object); the ad graph is not rebuilt. */
    public static Object a(f81 target, boolean value) {
        return null;
    }
}
