// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.s63"): the SDK player's state that its events carry. The ad SDK is not rebuilt.
package yads;

public class s63 {
}
