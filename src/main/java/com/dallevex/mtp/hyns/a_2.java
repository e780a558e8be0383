package com.dallevex.mtp.hyns;

/**
 * The service registry's debug flag: set until the app is seen not to be debuggable (the
 * registry's put checks the debuggable bit once and clears it), and while set, registering one
 * protocol class twice throws.
 */
public final class a_2 {
    public static boolean b = true;
}
