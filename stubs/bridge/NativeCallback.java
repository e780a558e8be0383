// Stand-in for the base interface of the native Xray core's callback objects (gomobile binding
// loaded at run time); only the member the SDK implements.
package bridge;

public interface NativeCallback {
    long getUid();
}
