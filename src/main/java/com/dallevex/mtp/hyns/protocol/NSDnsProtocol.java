package com.dallevex.mtp.hyns.protocol;

import com.dallevex.mtp.hyns.api.NSDnsApi;

/**
 * Serves the Dns API with the implementation registered at start.
 */
public class NSDnsProtocol extends NSSimpleProtocol<NSDnsApi> {
}
