/*
 * On the first start of any instance, posts one TaskRunnable through EndpointType. The static flag
 * turns later starts into no-ops.
 */
package app.monitor5;

import app.diag.TaskRunnable;
import app.report4.EndpointType;
import app.tasks.BaseTask;

public final class InitTask extends BaseTask {
	public static boolean init = false;

	@Override public final void onStart() {
		if(!init) {
			init = true;
			EndpointType.post(new TaskRunnable(17));
		}
	}

	@Override public final void onStop() {
	}
}
