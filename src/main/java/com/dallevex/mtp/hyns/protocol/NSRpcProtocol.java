package com.dallevex.mtp.hyns.protocol;

/**
 * Serves the Rpc API with the implementation registered at start.
 */
public class NSRpcProtocol extends NSSimpleProtocol<Object> {
}
