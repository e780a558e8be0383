// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.oe_2"): a listener of the SDK's player analytics.
package yads;

public class oe_2 {
}
