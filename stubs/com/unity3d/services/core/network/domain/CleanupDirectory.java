// Stand-in for Unity Ads' CleanupDirectory use case (Unity is not served): it would clean the ad
// cache directory; the stand-in SDK caches nothing, so it deletes nothing.
package com.unity3d.services.core.network.domain;

import java.io.File;

public final class CleanupDirectory {
    private CleanupDirectory() {
    }

    public static kotlin.Unit a(wb0.l entry, File directory) {
        return kotlin.Unit.INSTANCE;
    }
}
