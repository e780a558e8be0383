// Stand-in for a media SDK's playback listener under its minified name (not served): error (g), info (i),
// size (s) and completion (v) calls.
package ex;

public interface a_2 {
    void g(int errorType, int errorCode, int extraCode, String errorMsg);

    void i(int what);

    void s(int first, int second);

    void v();
}
