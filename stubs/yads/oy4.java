// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.oy4"): an ad object that takes the SDK's load results.
package yads;

public class oy4 {
}
