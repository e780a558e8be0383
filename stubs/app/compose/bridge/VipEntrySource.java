// Stand-in: Jetpack Compose UI's ClipEntry (the clip data a clipboard entry carries) under the name the
// clipboard code gives it. Compose is not served.
package app.compose.bridge;

import android.content.ClipData;

public final class VipEntrySource {
    public final ClipData clipData;

    public VipEntrySource(ClipData clipData) {
        this.clipData = clipData;
    }
}
