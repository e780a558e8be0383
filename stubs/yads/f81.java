// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.f81"): an object of the SDK's ad graph that app.dispatch4's invokers hand
// on. The ad SDK is not rebuilt, so it holds nothing.
package yads;

public class f81 {
}
