// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.x11"): the options of a layout patch request of the SDK.
package yads;

public class x11 {
}
