package com.dallevex.mtp.hyns.wup;

/**
 * Where a WUP/Unipacket protocol takes its server url from (set with setUrlGetter; AppBootstrap
 * hands in one built from the NS config and the test/cdn hosts). UnipacketRequest reads getUrl
 * when it builds a request.
 */
public interface UrlGetter {
    /** The server's base url for a request made now. */
    String getUrl();
}
