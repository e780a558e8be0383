package com.dallevex.mtp.hyns.wup;

/**
 * Where a WUP/Unipacket protocol takes its server url from (set with setUrlGetter; AppBootstrap
 * hands in one built from the NS config and the test/cdn hosts). No caller in the tree shows the
 * member the protocol reads, so none is declared.
 */
public interface UrlGetter {
}
