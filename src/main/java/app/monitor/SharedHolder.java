package app.monitor;

/**
 * Keeps one shared helper instance, created at class initialization.
 */
public abstract class SharedHolder {
    public static final com.tencent.bugly.proguard.s_2 helper = new com.tencent.bugly.proguard.s_2();
}
