// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name l8.a_2: AnalyticsListener.EventTime, when in real time an analytics event happened.
package l8;

public final class a_2 {
    public final long realtimeMs;

    public a_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
