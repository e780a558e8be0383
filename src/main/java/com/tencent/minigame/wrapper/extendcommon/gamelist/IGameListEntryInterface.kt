package com.tencent.minigame.wrapper.extendcommon.gamelist

import android.app.Activity

/**
 * 给游戏列表模块使用的接口
 */
interface IGameListEntryInterface {

    /**
     * launch miniGame
     * @param activity 展示游戏的 Activity
     * @param config 跳转的配置
     */
    fun launch(activity: Activity, config: GameListLaunchConfig)

}
