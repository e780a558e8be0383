/*
 * Decides whether this device can run the runtime. It returns a reason string when it cannot and
 * null when it can. The API level check runs first, so an old 32-bit device gets the Android
 * version message rather than the 32-bit one. With a context the messages come from string
 * resources; without one, the English fallbacks are used.
 */
package com.tencent.minigame.wrapper.extendcommon

import android.content.Context
import android.os.Build
import android.os.Process
import com.tencent.minigame_bridge.R

internal object MiniGameRuntimeSupportChecker {

    /**
     * API level 26 is Android 8.0, which matches the fallback message.
     */
    const val MIN_SUPPORTED_API = 26

    private const val SUPPORTED_ABI = "arm64-v8a"

    @JvmOverloads
    fun checkUnsupported(context: Context? = null): String? {
        if (Build.VERSION.SDK_INT < MIN_SUPPORTED_API) {
            return getUnsupportedAndroidVersionMessage(context)
        }
        if (!isSupportedArm64Runtime()) {
            return getUnsupported32BitDeviceMessage(context)
        }
        return null
    }

    private fun isSupportedArm64Runtime(): Boolean {
        // A device can list arm64-v8a and still run this process as 32-bit. So the ABI list alone
        // is not enough, and the process itself must also be 64-bit.
        if (!Build.SUPPORTED_64_BIT_ABIS.any { it == SUPPORTED_ABI }) {
            return false
        }
        return Process.is64Bit()
    }

    private fun getUnsupportedAndroidVersionMessage(context: Context?): String {
        val androidVersion = Build.VERSION.RELEASE
        return context?.getString(R.string.minigame_runtime_unsupported_android_version, androidVersion)
            ?: "Current Android version is Android $androidVersion. Android 8.0 or later is supported."
    }

    private fun getUnsupported32BitDeviceMessage(context: Context?): String {
        return context?.getString(R.string.minigame_runtime_unsupported_32_bit_device)
            ?: "This is a 32-bit device. Only 64-bit devices are supported."
    }
}
