// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.di2: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class di2 {
    public static kotlin.Unit a(kotlin.jvm.internal.Ref.BooleanRef ref, ti2 target) {
        return kotlin.Unit.INSTANCE;
    }
}
