/*
 * Callback receiving a reflected method and the arguments it was invoked with.
 */
package app.monitor5;

import java.lang.reflect.Method;

public interface MethodCallback {
	void onInvoke(Method method, Object[] args);
}
