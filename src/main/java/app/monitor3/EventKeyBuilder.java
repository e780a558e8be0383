/*
 * Builds a key string for video and audio events from their content parameters and returns null
 * for any other event name. Example: dt_video_start with dt_content_type movie and
 * dt_video_contentid 42 gives dt_video_start_movie_42, and a missing video parameter appears as
 * the text null.
 */
package app.monitor3;

import java.util.HashSet;
import java.util.Map;

import util.BuilderAppender;

public abstract class EventKeyBuilder
{
    public static final HashSet videoEvents;
    public static final HashSet audioEvents;

    static {
        videoEvents = new HashSet();
        audioEvents = new HashSet();
        videoEvents.add("dt_video_start");
        videoEvents.add("dt_video_end");
        audioEvents.add("dt_audio_end");
    }

    public static String buildKey(String eventName, Map params) {
        if (videoEvents.contains(eventName)) {
            String contentType = (String) params.get("dt_content_type");
            String videoId = (String) params.get("dt_video_contentid");
            return eventName + "_" + contentType + "_" + videoId;
        }
        if (audioEvents.contains(eventName)) {
            String audioId = (String) params.get("dt_audio_contentid");
            return BuilderAppender.concat(eventName, "_", audioId);
        }
        return null;
    }

}
