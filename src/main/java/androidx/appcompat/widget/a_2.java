package androidx.appcompat.widget;

/**
 * The request that app.monitor5.StateProvider.queryStatus answers for a target; its callers read
 * no member of it.
 */
public class a_2 {
}
