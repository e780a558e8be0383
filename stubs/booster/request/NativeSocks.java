// Stand-in for the booster SDK's JNI binding of its native socks tunnel (loaded at run time, served
// by no registry). Only the member the SDK calls: whether the native tunnel still runs, read from the
// SocksTun stand-in's run state.
package booster.request;

import com.seldenia.booster.tuns.SocksTun;

public final class NativeSocks {
    public boolean nativeSocksRunning() {
        return SocksTun.isRunning();
    }
}
