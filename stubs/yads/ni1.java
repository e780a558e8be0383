// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.ni1"): an object of the SDK's ad graph that app.dispatch4.CaptureInvoker
// hands on. The ad SDK is not rebuilt, so it holds nothing.
package yads;

public class ni1 {
}
