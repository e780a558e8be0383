package com.obsator.clientchannel.channel.headers

/**
 * 用户信息 header: who is asking and in which language. Every field has a default, so UserInfo()
 * builds an empty instance.
 */
data class UserInfo(
    var userId: String = "",      // 用户 id，未登录为空
    var language: String = "",    // 语言 tag
    var country: String = "",     // 语言所属国家名
    var deviceId: String = "",    // 设备 id
    var alsara: String = "",      // 设备 alsara id
    var seaToken: String = "",    // Qsea token，有设备 id 或 alsara 时为空
    var token: String = ""        // 登录 token，未登录为空
) {
    companion object {
        /**
         * A copy with the given language and country name; the other fields come from [userInfo].
         */
        @JvmStatic
        fun withLocale(userInfo: UserInfo, language: String, country: String): UserInfo =
            userInfo.copy(language = language, country = country)
    }
}
