package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSRegisterApi;

/**
 * Serves the Register API with the implementation registered at start.
 */
public class NSRegisterProtocol extends NSSimpleProtocol<NSRegisterApi> {
}
