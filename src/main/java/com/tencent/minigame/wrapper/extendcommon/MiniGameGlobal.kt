/*
 * Holds process-wide host state that init fills in: the application, the host id from the
 * builder's hostAppId, and the package name. Init also attaches the language manager.
 */
package com.tencent.minigame.wrapper.extendcommon

import android.app.Application
import com.tencent.minigame.wrapper.extendcommon.language.MiniGameLanguageManager

object MiniGameGlobal {

    /**
     * Reading any lateinit field before init runs throws.
     */
    lateinit var application: Application

    lateinit var hostId: String

    lateinit var hostPackageName: String

    /**
     * Init does not set these version strings, so they stay empty until assigned elsewhere.
     */
    var coreSdkVersion: String = ""

    var extendSdkVersion: String = ""

    var dfmVersion: String = ""

    fun init(application: Application, builder: MiniGameBuilder) {
        this.application = application
        this.hostId = builder.hostAppId
        this.hostPackageName = application.packageName
        MiniGameLanguageManager.attach(application, builder.language)
    }
}
