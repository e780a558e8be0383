// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name g8.f that the code implements: ListenerSet.Event, one event told to one listener.
package g8;

public interface f<T> {
    void invoke(T listener);
}
