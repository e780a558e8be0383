package app.minigame

/**
 * Why the mini-game runtime cannot run on this device (WxMiniGameLauncher.getUnsupportedReason);
 * [code] is the error code the Preflight stage and the launch tracker report.
 */
enum class UnsupportedReason(val code: String) {
    /** Below Android 8.0. */
    ANDROID_VERSION("CLIENT_UNSUPPORTED_ANDROID_VERSION"),

    /** No arm64-v8a ABI on the device. */
    ARM64_ABI("CLIENT_UNSUPPORTED_ABI"),

    /** arm64 device, but the app runs as a 32-bit process (MiniGameReporter's code for the SDK's own 32-bit error). */
    PROCESS_32_BIT("CLIENT_UNSUPPORTED_RUNTIME_32BIT"),
}
