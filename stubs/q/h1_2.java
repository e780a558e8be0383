// Stand-in: Jetpack Compose foundation's PlatformMagnifierFactory.getForCurrentPlatform under the
// minified name q.h1_2.a: the magnifier factory of this platform. Compose is not served; the
// stand-in's factory makes no magnifier.
package q;

import androidx.compose.foundation.PlatformMagnifierFactory;

public final class h1_2 {
    private static final PlatformMagnifierFactory FACTORY = new PlatformMagnifierFactory() {
    };

    private h1_2() {
    }

    public static PlatformMagnifierFactory a() {
        return FACTORY;
    }
}
