package format;

/**
 * Log message building: a prefix, a code, then the rest. Not final: the video report events
 * (video.events.VideoStartEvent/VideoEndEvent) extend it.
 */
public class MessageFormatter {

    /** prefix + code + middle + message, as in "openApp onFailure, code=3, message=x". */
    public static String join(int code, String prefix, String middle, String message) {
        return prefix + code + middle + message;
    }
}
