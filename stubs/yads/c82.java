// Stand-in for a Yandex Mobile Ads internal comparison (the ad SDK is not served) under the
// minified name yads.c82: the stand-in values hold nothing, so any two compare equal.
package yads;

public final class c82 {
    private c82() {
    }

    public static int a(nv1 left, nv1 right) {
        return 0;
    }
}
