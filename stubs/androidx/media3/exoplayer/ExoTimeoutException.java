// Stand-in for media3's ExoTimeoutException (androidx.media3:media3-exoplayer is not served here): a
// player operation that timed out, with the message that says which.
package androidx.media3.exoplayer;

public final class ExoTimeoutException extends RuntimeException {
    public ExoTimeoutException(String message) {
        super(message);
    }
}
