// Stand-in for a Yandex Mobile Ads internal event handler (the ad SDK is not served) under the
// minified name yads.cj5: the stand-in SDK loads no ad, so each event changes nothing.
package yads;

public final class cj5 {
    public static kotlin.Unit a(android.widget.ImageView imageView, android.view.View view) {
        return kotlin.Unit.INSTANCE;
    }
}
