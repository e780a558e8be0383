package com.dallevex.mtp.hyns.protocol;

/**
 * Serves the Download API with the implementation registered at start.
 */
public class NSDownloadProtocol extends NSSimpleProtocol<Object> {
}
