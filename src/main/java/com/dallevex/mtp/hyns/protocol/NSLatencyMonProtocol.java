package com.dallevex.mtp.hyns.protocol;

/**
 * Serves the LatencyMon API with the implementation registered at start.
 */
public class NSLatencyMonProtocol extends NSSimpleProtocol<Object> {
}
