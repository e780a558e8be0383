package com.renrinex.android.asdk.base

/**
 * 小游戏商品上下文信息
 * @param displayName 商品展示名称
 */
class MiniGameProductContext(
  val queryExtInfo: String,
  val displayName: String
)
: ASDKPublic
