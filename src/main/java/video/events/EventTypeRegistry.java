/*
 * Maps each VideoEventType to its event class; both enum constants are registered at class load.
 */
package video.events;

import java.util.HashMap;

public abstract class EventTypeRegistry
{
    public static final HashMap<VideoEventType, Class<?>> handlers = new HashMap<>();

    static {
        handlers.put(VideoEventType.VIDEO_START, VideoStartEvent.class);
        handlers.put(VideoEventType.VIDEO_END, VideoEndEvent.class);
    }
}
