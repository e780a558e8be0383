/*
 * Describes one way to log in, as a serializable record keyed by an integer type code, whose
 * values are named by the companion constants. The companion builds a built-in list of four
 * entries. It also checks whether the login methods reported by LoginManager consist of exactly
 * one entry of the TYPE_HUAWEI kind.
 */
package com.renrinex.android.asdk.core.net.entity

import android.annotation.SuppressLint
import app.login.LoginManager
import kotlinx.serialization.Serializable
import v1.DisplayUtils

/**
 * Property names are used as serialized keys as written, underscores included; because every
 * property has a default, any field missing from the input decodes to that default.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class LoginMethod(
    var type: Int = 0,
    var url: String = "",
    val package_name: String = "",
    val icon: String = "",
    val title: String = "",
    val version_code: Long = 0,
    val method_id: String = "",
    val extras: Map<String, String> = emptyMap()
) {

    /**
     * True only when type equals TYPE_HUAWEI (4); since type is a var, the result follows any
     * later reassignment.
     */
    fun isHuaWeiLogin(): Boolean = type == TYPE_HUAWEI


    companion object {
        val TYPE_WEBVIEW = 1
        val TYPE_LOCAL_BROWSER = 2
        val TYPE_APP = 3
        val TYPE_HUAWEI = 4
        val TYPE_GOOGLE_ORIGIN = 5
        val TYPE_FACEBOOK = 6
        val TYPE_LINE = 8

        val TYPE_VISITOR = 99


        /**
         * Builds a new list on each call, always in this order: guest (TYPE_VISITOR, 99), then
         * types 5, 6 and 8, which equal TYPE_GOOGLE_ORIGIN, TYPE_FACEBOOK and TYPE_LINE. All four
         * share version_code 1011247 and an empty url, and only the type-5 entry sets extras.
         */
        fun getLocalLoginMethodList(): ArrayList<LoginMethod> {
            return arrayListOf<LoginMethod>().apply {
                add(
                    LoginMethod(
                        type = TYPE_VISITOR,
                        url = "",
                        icon = "",
                        title = "Guest",
                        version_code = 1011247,
                        method_id = "guest"
                    )
                )

                add(
                    LoginMethod(
                        type = 5,
                        url = "",
                        icon = "https://static.example/pics/a17e009c_s2uufwhLd1w.png",
                        title = "Login in with Google",
                        version_code = 1011247,
                        method_id = "google-origin",
                        extras = DisplayUtils.singletonMap(
                            "client_id",
                            "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
                        )
                    )
                )

                add(
                    LoginMethod(
                        type = 6,
                        url = "",
                        icon = "https://static.example/pics/a17e009c_dFYF7IFqplv.png",
                        title = "Login in with Facebook",
                        version_code = 1011247,
                        method_id = "facebook",
                    )
                )

                add(
                    LoginMethod(
                        type = 8,
                        url = "",
                        icon = "https://static.example/pics/a17e009c_s2uufwhLd1w.png",
                        title = "Login in with LINE",
                        version_code = 1011247,
                        method_id = "line",
                    )
                )

            }

        }

        /**
         * An empty list gives false, and so does a two-entry list even if both entries are
         * TYPE_HUAWEI.
         */
        fun isOnlyHuaWeiLogin() : Boolean{
            val loginMethodList = LoginManager.getAvailableLoginMethods()
            return loginMethodList.size == 1 && loginMethodList[0].isHuaWeiLogin()
        }

    }

}
