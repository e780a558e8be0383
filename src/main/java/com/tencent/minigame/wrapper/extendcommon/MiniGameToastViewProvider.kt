package com.tencent.minigame.wrapper.extendcommon

import android.content.Context

/**
 * 小游戏自定义 Toast 视图提供器。
 */
interface MiniGameToastViewProvider {

    /**
     * 创建 Toast View。
     *
     * @return null 表示无法创建（将回退到系统 Toast）
     */
    fun createToastView(
        context: Context,
        params: MiniGameToastViewParams,
    ): MiniGameToastViewHolder?
}
