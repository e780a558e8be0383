package com.seldenia.booster.dto

/**
 * 全局配置。
 * @property lib_info 库信息。
 * @property global_conf 全局模块配置，可为空。
 * @property version 版本信息。
 * @property libs_version 库版本，可为空。
 * @property libs_info 库信息，可为空。
 */
data class Config(
    val lib_info: LibInfo,
    val global_conf: GlobalConfig?,
    val version: String,
    val libs_version: String?,
    val libs_info: LibInfo?
)
