/*
 * Receives the response of a call together with the link type it used.
 */
package com.dallevex.lorvavel.core;

import com.dallevex.mtp.hyns.LinkType;

import netresponse.CallResult;

public interface LinkCallback {
    void onLinkResponse(LinkType endpoint, CallResult response);
}
