/*
 * Bundles the user, network, host app and device header objects into one value, each defaulting to
 * a new instance; only the device part is read-only.
 */
package com.obsator.access

import com.obsator.clientchannel.channel.headers.DeviceInfo
import com.obsator.clientchannel.channel.headers.HostAppInfo
import com.obsator.clientchannel.channel.headers.NetInfo
import com.obsator.clientchannel.channel.headers.UserInfo

data class AccessHeadInfo(
    var userInfo: UserInfo = UserInfo(),
    var netInfo: NetInfo = NetInfo(),
    var hostAppInfo: HostAppInfo = HostAppInfo(),
    val deviceInfo: DeviceInfo = DeviceInfo()
)
