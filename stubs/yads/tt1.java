// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.tt1"): an object of the SDK's ad graph that ActionDispatcher2 hands on. The ad SDK is not rebuilt, so it holds nothing.
package yads;

public class tt1 {
}
