/*
 * Abstract contract for turning an input into an Intent and parsing a returned Intent and result
 * code; createResult returns null unless overridden.
 */
package accessibility;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityBridge {
    public abstract Intent createIntent(Context context, Object input);

    public CollectionItemInfoHolder createResult(Context context, Object input) {return null;}

    public abstract Object parseResult(Intent intent, int resultCode);
}
