package video.events;

import format.MessageFormatter;

/**
 * 视频播放事件
 */
public abstract class VideoStartEvent extends MessageFormatter {
}
