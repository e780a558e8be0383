package com.tencent.minigame.wrapper.extendcommon

/**
 * Reasons for ShortcutLaunchFailedCallback; the underlying error code is passed separately as
 * rawCode.
 */
enum class ShortcutFailReason {
    USER_CANCELLED,        // 用户取消
    LOGIN_FAILED,          // 登录失败
    WECHAT_UNAVAILABLE,    // 微信不可用
    GAME_OFFLINE,          // 游戏已下线
    GAME_FORBIDDEN,        // 游戏无权访问
    GAME_UNAVAILABLE,      // 游戏不可用
    FEATURE_DISABLED,      // 功能已关闭
    SYSTEM_ERROR           // 系统错误
}
