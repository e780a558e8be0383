// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.uj1"): an object of the SDK's ad graph, and the SDK's step that
// app.dispatch4.CaptureInvoker's first kind runs on it. The ad SDK is not rebuilt: the step does
// nothing and gives nothing.
package yads;

import java.util.ArrayList;

public class uj1 {
    public static Object a(ak1 first, qj1 second, ty1 shared, uj1 third, mt_2 fourth, xw0 fifth, ni1 sixth,
            ArrayList<?> seventh, boolean flag) {
        return null;
    }

    /** The SDK's copy of a cue list; the ad SDK is not rebuilt, so it gives nothing. */
    public static java.util.List b(java.util.List<?> cues) {
        return null;
    }
}
