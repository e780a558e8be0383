package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

/**
 * Serves the TimeSync API with the implementation registered at start.
 */
public class NSTimeSyncProtocol extends NSSimpleProtocol<NSTimeSyncApi> {
}
