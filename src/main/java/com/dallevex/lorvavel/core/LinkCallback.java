package com.dallevex.lorvavel.core;

import com.dallevex.mtp.hyns.LinkType;

import response.SignalResponse;

/**
 * Receives a response together with the endpoint it came from.
 */
public interface LinkCallback {
    void onLinkResponse(LinkType endpoint, SignalResponse response);
}
