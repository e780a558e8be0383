package com.dallevex.mtp.hyns.protocol;

/**
 * Serves the Mna API with the implementation registered at start.
 */
public class NSMnaProtocol extends NSSimpleProtocol<Object> {
}
