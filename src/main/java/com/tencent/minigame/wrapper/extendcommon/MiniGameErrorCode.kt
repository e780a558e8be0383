/*
 * Defines negative integer error codes grouped by hundreds. -101 covers a disabled switch. The
 * -2xx range covers SDK setup, auth, login, launch and session type failures. The -3xx range
 * covers plugin loading, API creation, launch exceptions and dynamic module delivery.
 */
package com.tencent.minigame.wrapper.extendcommon

object MiniGameErrorCode {

    const val ERROR_SWITCH_DISABLED = -101

    const val ERROR_SDK_NOT_INITIALIZED = -201

    const val ERROR_UNSUPPORTED_AUTH_STATE = -202

    const val ERROR_LAUNCH_THROTTLED = -203

    const val ERROR_UNSUPPORTED_RUNTIME = -204

    const val ERROR_AUTH_USER_CANCELLED = -205

    const val ERROR_SEND_CUSTOM_AUTH_FAIL = -206

    const val ERROR_LOGIN_TIMEOUT = -207

    const val ERROR_WECHAT_UNAVAILABLE = -208

    const val ERROR_AUTH_CODE_EMPTY = -209

    const val ERROR_GAME_LAUNCH_USER_CANCELLED = -210

    const val ERROR_GAME_LAUNCH_SUPERSEDED = -211

    const val ERROR_INVALID_SESSION_TYPE = -212

    const val ERROR_PLUGIN_NOT_LOADED = -301

    const val ERROR_CREATE_API_FAILED = -302

    const val ERROR_LAUNCH_EXCEPTION = -303

    const val ERROR_DYNAMIC_MODULE_DELIVERY_UNSUPPORTED = -304
}
