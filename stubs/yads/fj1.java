// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.fj1"): a stage of the SDK's loading chain.
package yads;

public class fj1 {
}
