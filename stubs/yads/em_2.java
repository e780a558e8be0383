// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.em_2"): a listener of the SDK's player events, told of an error or an error
// event on the thread it asked for. Nothing in this build implements it.
// a and b are its timed and decoder-initialized events (app.dispatch4's event runnables).
package yads;

public interface em_2 {
    void c(Exception error);

    void d(Exception error);

    void c(bh0 event);

    void d(bh0 event);

    void b(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void a(int index, long positionMs, long durationMs);
}
