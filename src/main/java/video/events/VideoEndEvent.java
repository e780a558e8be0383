package video.events;

import format.MessageFormatter;

/**
 * 视频播放事件
 */
public abstract class VideoEndEvent extends MessageFormatter {}
