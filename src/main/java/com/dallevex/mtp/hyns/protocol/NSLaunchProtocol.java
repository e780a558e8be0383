package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSLaunchApi;

/**
 * Serves the Launch API with the implementation registered at start.
 */
public class NSLaunchProtocol extends NSSimpleProtocol<NSLaunchApi> {
}
