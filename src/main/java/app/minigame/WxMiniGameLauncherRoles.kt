// Roles of WxMiniGameLauncher that nothing builds or calls, set aside unchanged (out of the build).
package app.minigame

import io.bidmachine.media3.exoplayer.l0

class WxMiniGameLauncherRoles {
    fun postEvent(eventType: Int, value: String, flag: Boolean) {
        mainHandlerAccess.post(l0(eventType, value, flag))
    }
}
