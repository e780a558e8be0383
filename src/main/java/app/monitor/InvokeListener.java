/*
 * Callback interface that receives a reflected Method together with its argument array.
 */
package app.monitor;

import java.lang.reflect.Method;

public interface InvokeListener
{
    void onInvoke(final Method method, final Object[] args);
}
