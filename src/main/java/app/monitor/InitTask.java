/*
 * A lifecycle task whose first onStart posts an object built with the value 3 to the Dispatcher.
 * The static flag makes later starts do nothing, even from other instances.
 */
package app.monitor;

import dispatch.Dispatcher;
import lifecycle.LifecycleTask;

public final class InitTask
        extends LifecycleTask {

    public static boolean initialized;

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
        if (!initialized) {
            initialized = true;
            Dispatcher engine = Dispatcher.INSTANCE;
            int finalMsgWhat = 3;
            Dispatcher.post(new androidx.emoji2.text.m_2(finalMsgWhat));
        }
    }
}
