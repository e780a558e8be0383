/*
 * Holds a global fallback flag, a fixed list of four link types, and a helper that searches
 * exception cause chains.
 */
package com.dallevex.mtp.hyns;

import call.CallException;
import link.LinkException;
import signal.SignalException;

public abstract class LinkUtils {
    public static boolean fallbackEnabled = true;

    public static final LinkType[] linkTypes = new LinkType[]{
            LinkType.DEF_PUSH_LONG_LINK,
            LinkType.DEF_REQUEST_LONG_LINK,
            LinkType.DEF_QUIC_LINK,
            LinkType.IA_GAME_LONG_LINK,
    };

    /**
     * 沿 cause 链找到最深的一个指定类型的异常，没有则返回 e 本身
     */
    public static Throwable unwrapCause(Throwable e) {
        Throwable cur = e;
        Throwable t = e.getCause();
        while (t != null) {
            // Later matches overwrite earlier ones, so for e, then LinkException, then
            // IOException, then CallException, the result is the CallException; e itself is never
            // tested.
            if (t instanceof CallException
                    || t instanceof LinkException
                    || t instanceof SignalException) {
                cur = t;
            }
            t = t.getCause();
        }
        return cur;
    }
}
