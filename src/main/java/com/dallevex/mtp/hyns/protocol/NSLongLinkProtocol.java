package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;

/**
 * Serves the LongLink API with the implementation registered at start.
 */
public class NSLongLinkProtocol extends NSSimpleProtocol<NSLongLinkApi> {
}
