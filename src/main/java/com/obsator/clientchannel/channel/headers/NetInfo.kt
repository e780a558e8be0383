package com.obsator.clientchannel.channel.headers

/**
 * Every field has a default; only macAddress and useVpn are non-null.
 */
data class NetInfo(
    var netType: Int? = 0,       // 网络类型
    var ipv4: String? = "",      // ipv4
    var ipv6: String? = "",      // ipv6
    var wifiSsid: String? = "",  // WiFi SSID
    var wifiBssid: String? = "", // WiFi接入点
    var macAddress: String = "", // mac地址
    var carrierCode: Int? = 0,   // 运营商编码
    var useVpn: Boolean = false,  // 是否使用VPN
    var host: String? = ""       // 当前网络解析到的主机
)
