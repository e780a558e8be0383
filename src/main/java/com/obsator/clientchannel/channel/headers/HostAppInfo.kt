package com.obsator.clientchannel.channel.headers

/**
 * 宿主应用信息 header; nothing in the app fills it yet, so it is sent empty.
 */
class HostAppInfo
