// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.p31"): a load result of the SDK.
package yads;

public class p31 {
}
