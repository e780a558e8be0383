package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSUserInfoApi;

/**
 * Serves the UserInfo API with the implementation registered at start.
 */
public class NSUserInfoProtocol extends NSSimpleProtocol<NSUserInfoApi> {
}
