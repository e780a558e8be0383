package com.tencent.minigame.wrapper.extendcommon.gamelist

import com.tencent.minigame.wrapper.extendcommon.GetAuthCodeCallback

/**
 * 游戏列表跳转小游戏的配置
 * @param getAuthCode     获取 code 的回调
 */
data class GameListLaunchConfig(val getAuthCode: GetAuthCodeCallback)
