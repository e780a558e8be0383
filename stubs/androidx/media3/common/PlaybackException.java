// Stand-in for media3's PlaybackException (androidx.media3:media3-common is not served here): a
// playback error with its error code; ERROR_CODE_TIMEOUT is media3's code for an operation that timed out.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_TIMEOUT = 1003;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
