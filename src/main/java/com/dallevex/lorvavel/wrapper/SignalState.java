/*
 * Mutable connection state: a connected flag, false by default, and a ChannelCallback session,
 * null until assigned.
 */
package com.dallevex.lorvavel.wrapper;

import listener.ChannelCallback;

public final class SignalState {
    public boolean connected;
    public ChannelCallback session;
}
