/*
 * Shared singleton holding one Android Context, which stays null until a caller assigns it.
 */
package app.omid;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;
}
