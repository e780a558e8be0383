// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.va4"): an ad object that follows its host's lifecycle. The ad SDK is not
// rebuilt, so lifecycle events reach it and change nothing.
package yads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class va4 {
    public static void a(va4 target, LifecycleOwner source, Lifecycle.Event event) {
    }
}
