/*
 * Holds a logged-in user's identity and profile, built by merging an OpenInfo (ids and access
 * token) with a UserInfo (profile fields).
 */
package com.renrinex.android.asdk.base

import com.renrinex.android.asdk.core.net.entity.OpenInfo
import com.renrinex.android.asdk.core.net.entity.UserInfo

class LoginUserInfo(
  val openId: String,
  val accessToken: String,
  val unionId: String,
  val name: String,
  val logo: String,
  val email: String,
  val phone: String
) : ASDKPublic {
  companion object {
    @JvmStatic
    fun convertFromOpenInfo(open: OpenInfo, userInfo: UserInfo): LoginUserInfo {
      // Null profile fields become empty strings, so every property is non-null; openId is turned
      // into text with toString.
      return LoginUserInfo(
        openId = open.openId.toString(),
        accessToken = open.accessToken,
        unionId = open.unionId,
        name = userInfo.name ?: "",
        logo = userInfo.logo ?: "",
        email = userInfo.email ?: "",
        phone = userInfo.phone ?: ""
      )
    }
  }

  /**
   * Prints every field, accessToken included, as comma-separated name and value pairs.
   */
  override fun toString(): String {
    return "openId: " + openId + ", " +
    "accessToken: " + accessToken + ", " +
    "unionId: " + unionId + ", " +
    "name: " + name + ", " +
    "logo: " + logo + ", " +
    "email: " + email + ", " +
    "phone: " + phone
  }
}
