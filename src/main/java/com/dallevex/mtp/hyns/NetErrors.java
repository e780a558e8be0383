package com.dallevex.mtp.hyns;

import com.android.volley.VolleyError;
import com.dallevex.lorvavel.core.LorvaVelException;
import com.dallevex.mtp.data.exception.DataException;

/**
 * Shared utilities for the HyNS network layer.
 * Provides error unwrapping and the default link endpoint configuration.
 */
public abstract class NetErrors {

    public static final LinkType[] DEFAULT_LINKS = {
            LinkType.DEF_PUSH_LONG_LINK, LinkType.DEF_REQUEST_LONG_LINK,
            LinkType.DEF_QUIC_LINK, LinkType.IA_GAME_LONG_LINK
    };

    public static boolean defaultEnabled = true;

    /**
     * Returns the deepest cause in the chain that is a VolleyError, DataException or
     * LorvaVelException, or the given error if there is none.
     */
    public static Throwable unwrapCause(Throwable error) {
        // Starts from the cause, so the error itself comes back unchanged when no cause in the
        // chain matches.
        Throwable candidate = error.getCause();
        while (candidate != null) {
            if (candidate instanceof VolleyError || candidate instanceof DataException || candidate instanceof LorvaVelException) {
                // Keeps overwriting, so the deepest match wins. For the chain error -> VolleyError
                // -> DataException, the DataException is returned.
                error = candidate;
            }
            candidate = candidate.getCause();
        }
        return error;
    }
}
