package com.dallevex.mtp.hyns.protocol;

/**
 * Serves the PushControl API with the implementation registered at start.
 */
public class NSPushControlProtocol extends NSSimpleProtocol<Object> {
}
