package com.dallevex.mtp.hyns.protocol;

/**
 * Serves the ProxySignal API with the implementation registered at start.
 */
public class NSProxySignalProtocol extends NSSimpleProtocol<Object> {
}
