// Stands in for androidx.concurrent's CallbackToFutureAdapter.Resolver under the minified name the code
// calls (the served concurrent-futures 1.0.0 has no such name): attaches the completer of a future.
package p5;

public interface j {
    Object i(i completer);
}
