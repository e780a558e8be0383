// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.hq"): a holder the SDK binds to its views.
package yads;

public class hq {
}
