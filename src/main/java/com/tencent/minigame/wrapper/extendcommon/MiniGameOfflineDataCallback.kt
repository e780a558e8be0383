/*
 * Reports one outcome of an offline data update: new version, already current, failure message, or
 * no data.
 */
package com.tencent.minigame.wrapper.extendcommon

interface MiniGameOfflineDataCallback {

    fun onSuccess(newVersion: Int)

    fun onNoUpdateNeeded(currentVersion: Int)

    fun onFailure(error: String)

    fun onNoDataFound()
}
