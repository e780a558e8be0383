/*
 * Lists video events; each carries the event name string given to its constructor.
 */
package video.events;

public enum VideoEventType {
    VIDEO_START("dt_vdstart"),
    VIDEO_END("dt_vdend"),
    ;

    public final String eventName;

    VideoEventType(String eventName) {
        this.eventName = eventName;
    }
}
