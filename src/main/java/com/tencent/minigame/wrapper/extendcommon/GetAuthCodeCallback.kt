/*
 * Implementations pass a String to the callback that execute receives.
 */
package com.tencent.minigame.wrapper.extendcommon

interface GetAuthCodeCallback {
    fun execute(callback: (String) -> Unit)
}
