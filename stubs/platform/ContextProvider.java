// Stand-in for OkHttp's context-aware Android platform (okhttp 5; the served okhttp 4.12 has none)
// under the name platform.ContextProvider that deviceid.TddiagConfigManager.openSuffixListSource reads.
package platform;

import android.content.Context;

public interface ContextProvider {
    Context getApplicationContext();
}
