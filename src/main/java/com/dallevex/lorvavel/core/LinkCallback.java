package com.dallevex.lorvavel.core;

import com.dallevex.mtp.hyns.Endpoint;

import response.SignalResponse;

/**
 * Receives a response together with the endpoint it came from.
 */
public interface LinkCallback {
    void onLinkResponse(Endpoint endpoint, SignalResponse response);
}
