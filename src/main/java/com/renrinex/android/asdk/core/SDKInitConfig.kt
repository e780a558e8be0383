/*
 * Immutable SDK init settings that can only be created through Builder. Its setters return the
 * builder for chaining, with debug false and no log callback by default.
 */
package com.renrinex.android.asdk.core

import com.renrinex.android.asdk.base.ASDKPublic
import com.renrinex.android.asdk.core.log.LoggedCallBack

/**
 * SDK 初始化配置
 *
 * @param appId AppId
 */
class SDKInitConfig private constructor(val appId: String, val logCallback: LoggedCallBack?, val isDebug: Boolean) : ASDKPublic {

    class Builder(val appId: String) : ASDKPublic
    {

        var logCallback: LoggedCallBack? = null
        var debug  = false

        /**
         * 设置在SDK内部打印日志时的回调
         */
        fun setLogCallback(snapLoggedCallBack :LoggedCallBack?): Builder {
            logCallback =snapLoggedCallBack
            return this
        }

        /**
         * 设置是否为调试模式
         */
        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }


        // build copies the builder's current values into vals, so setter calls made afterwards do
        // not change an already built config.
        fun build() = SDKInitConfig(appId, logCallback, debug)

    }

}
