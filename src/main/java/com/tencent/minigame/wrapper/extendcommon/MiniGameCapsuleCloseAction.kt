/*
 * Pairs each capsule close behavior with an integer code and turns codes back into values
 * leniently.
 */
package com.tencent.minigame.wrapper.extendcommon

/**
 * Capsule胶囊关闭时的处理行为
 *
 * 用于配置点击Capsule关闭按钮时的行为：
 * - CLOSE_PAGE: 仅关闭页面
 * - KILL_RUNTIME: 销毁游戏运行时
 */
enum class MiniGameCapsuleCloseAction(val value: Int) {
    /**
     * 仅关闭页面（默认值）
     */
    CLOSE_PAGE(0),

    /**
     * 销毁游戏运行时
     */
    KILL_RUNTIME(1);

    companion object {
        /**
         * 从整数值获取枚举，未匹配时返回 CLOSE_PAGE
         */
        @JvmStatic
        fun fromValue(value: Int): MiniGameCapsuleCloseAction {
            // Scans entries in order; any unmatched code, e.g. 7, returns CLOSE_PAGE instead of
            // throwing.
            return entries.find { it.value == value } ?: CLOSE_PAGE
        }
    }
}
