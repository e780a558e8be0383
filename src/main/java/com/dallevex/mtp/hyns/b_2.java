package com.dallevex.mtp.hyns;

/**
 * The link a pushed packet arrived on (app.netrequest.Packet.endpoint). Packet only carries it;
 * no caller reads a member of it.
 */
public final class b_2 {
}
