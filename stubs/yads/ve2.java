// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.ve2"): a marker type of the SDK's binders.
package yads;

public interface ve2 {
}
