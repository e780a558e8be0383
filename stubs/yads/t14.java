// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.t14"): a listener of the SDK's player. The ad SDK is not rebuilt.
package yads;

public interface t14 {
}
