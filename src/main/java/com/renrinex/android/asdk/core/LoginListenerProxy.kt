/*
 * Forwards login results to the app listener, then reports the result and clears loginInProgress.
 */
package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.LoginListener
import com.renrinex.android.asdk.base.LoginUserInfo

class LoginListenerProxy(
    private val listener: LoginListener
) : LoginListener {

  override fun onSucceed(loginId: String, userInfo: LoginUserInfo) {
    ASDKManager.logger.info("log onSucceed,loginId:$loginId,userInfo:${userInfo.openId}")
    // The finally block makes the report and the flag reset run even when the app listener throws;
    // the exception still propagates afterwards.
    try {
      listener.onSucceed(loginId, userInfo)
    } finally {
      ASDKManager.reportLoginResult(loginId, null, userInfo)
      ASDKManager.loginInProgress = false
    }
  }

  override fun onFailed(loginId: String, error: Throwable) {
    // Unlike onSucceed, there is no finally here, so a throwing listener skips the report and
    // leaves loginInProgress set.
    listener.onFailed(loginId, error)
    ASDKManager.logger.info("log failed,loginId:$loginId,error:${error.message}")
    ASDKManager.reportLoginResult(loginId, error, null)
    ASDKManager.loginInProgress = false
  }
}
