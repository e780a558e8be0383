package com.tencent.minigame.wrapper.extendcommon

/**
 * 自定义的小游戏视图提供者（MiniGameBuilder.viewProvider）；宿主未设置时由插件使用默认视图。
 */
interface MiniGameViewProvider
