package androidx.recyclerview.widget;

/**
 * The message that app.monitor.AlarmHook.dispatch hands on with its tag; its callers read no
 * member of it.
 */
public class d_2 {
}
