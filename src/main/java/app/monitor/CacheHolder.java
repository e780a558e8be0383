/*
 * Exposes one static a_2 instance, built with argument 2, shared process-wide.
 */
package app.monitor;

public abstract class CacheHolder {
    public static final com.google.android.material.internal.a_2 cache = new com.google.android.material.internal.a_2(2);
}
