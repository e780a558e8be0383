// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "sc0.d_2"): an object of the SDK's ad graph that ActionDispatcher2 hands on. The ad
// SDK is not rebuilt, so it holds nothing.
package sc0;

public class d_2 {
}
