// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.s05"): a parent node of the SDK's layout model.
package yads;

public class s05 {
}
