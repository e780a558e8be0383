// Stand-in for the crash/backtrace monitor's warm-up remote invoker state (the monitor library's internal, not served
// under this name): the messenger to the warm-up service, the connected flag and the reply slot, each array also the
// monitor its waiters wait on.
package app.monitor5;

import android.os.Bundle;
import android.os.Messenger;

/** The warm-up invoker's connection: messenger (null while none), connectedFlag[0], response[0]. */
public final class WarmUpState {
    public volatile Messenger messenger;
    public final boolean[] connectedFlag = new boolean[1];
    public final Bundle[] response = new Bundle[1];
}
