/*
 * Handles the single value passed to invoke, dispatching on the caseId fixed at construction. Case
 * 0 forwards an install session value to DownloadModuleController, and case 1 passes the value
 * with the context to pp3.a. Any other case treats the value as a mini-game launch result.
 */
package com.tencent.minigame_bridge

import android.content.Context
import app.format.AigcToastUtil
import toast.ToastType
import app.launch.MiniGameLauncher
import app.reward.Utils2 as LabelFormat
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import yads.m54
import yads.pp3

class BridgeLaunchHandler(
    private val context: Context,
    private val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> DownloadModuleController.onInstallSessionStarted(context, value as Int?)
            1 -> pp3.a(context, value as m54)
            else -> {
                val result = value as LaunchGameResult
                // A code of 0 counts as success and does nothing; any other code is logged
                // together with its message and shows a failure toast.
                if (result.code != 0) {
                    MiniGameLauncher.LOG.logRaw(
                        5,
                        LabelFormat.formatLabel(result.code, "wechat mini game launch failed, code=", ", msg=", result.msg),
                    )
                    AigcToastUtil.showToastRes(
                        context,
                        com.obsator.R.string.mini_game_launch_no_signature,
                        ToastType.Failed,
                    )
                }
                Unit
            }
        }
    }
}
