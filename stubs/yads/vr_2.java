// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.vr_2"): a type of the SDK's layout model.
package yads;

public class vr_2 {
}
