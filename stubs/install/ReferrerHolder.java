// Stand-in for the Play services measurement engine's install-referrer reader (play-services-measurement
// is not served): the engine it reports to, the context it binds from, and the last referrer details
// the Play Store gave (null before the first answer).
package install;

import android.content.Context;
import android.os.Bundle;

public class ReferrerHolder {
    public Object components;
    public Context context;
    public Bundle referrer;
}
