package com.tencent.minigame.wrapper.extendcommon.switcher

/** The host app's version name and code, as MiniGameHostVersionUtil reads them from the package. */
data class HostAppVersion(val versionName: String, val versionCode: Long) {
    companion object {
        @JvmField
        val EMPTY = HostAppVersion("", 0L)
    }
}
