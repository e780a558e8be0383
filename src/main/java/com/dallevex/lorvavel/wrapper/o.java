package com.dallevex.lorvavel.wrapper;

/**
 * A signal link that opens and later closes, as app.signal2.SignalListener is told of it. The
 * listener only receives it: no caller here names a member of it.
 */
public final class o {
}
