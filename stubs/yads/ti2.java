// Stand-in for a Yandex Mobile Ads internal value (the ad SDK is not served) under the minified
// name yads.ti2; the stand-in SDK loads nothing, so it holds nothing.
package yads;

public final class ti2 {
}
