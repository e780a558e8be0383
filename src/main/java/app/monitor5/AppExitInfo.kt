package app.monitor5

/**
 * One process exit as ExitInfoReporter reports it: the process, when and why it ended
 * (ApplicationExitInfo's reason, description and importance), the crash it belongs to, the app
 * stage, extra business info (JSON text) and the exit's trace file, if any.
 */
class AppExitInfo(
    @JvmField val processId: Int,
    @JvmField val processName: String?,
    @JvmField val exitTime: Long,
    @JvmField val reason: Int,
    @JvmField val description: String?,
    @JvmField val importance: Int,
    @JvmField val crashIdentify: String?,
    @JvmField val stage: String?,
    @JvmField val bizExtendInfo: String?,
    @JvmField val exitFilePath: String = "",
)
