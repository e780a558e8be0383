/*
 * Carries a release flag and version-lookup lambdas; any lambda left out defaults to returning an
 * empty value.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

data class MiniGameSwitchEnv(
    val isRelease: Boolean,
    val sdkVersionProvider: () -> String = { "" },
    val extendSdkVersionProvider: () -> String = { "" },
    val hostAppVersionProvider: () -> HostAppVersion = { HostAppVersion.EMPTY },
    val minigameBridgeVersionProvider: () -> String = { "" }
)
