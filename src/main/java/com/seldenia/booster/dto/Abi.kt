package com.seldenia.booster.dto

/**
 * ABI 版本信息。
 * @property md5 MD5 校验值。
 * @property url 下载地址。
 */
data class Abi(
    val md5: String,
    val url: String
)
