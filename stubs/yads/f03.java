// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.f03"): a layout patch of the SDK.
package yads;

public class f03 {
}
