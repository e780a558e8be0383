// Stand-in for a Compose runtime internal under its minified name (Compose is not served): a cancellable handle.
package androidx.compose.runtime;

public interface i {
    void cancel();
}
