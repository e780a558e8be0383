/*
 * Reports an enabled flag, and a status code for a target and a request.
 */
package app.monitor5;

import androidx.appcompat.widget.a_2;

public interface StateProvider {
	int queryStatus(String target, a_2 request);

	boolean isEnabled();
}
