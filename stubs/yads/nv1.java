// Stand-in for a Yandex Mobile Ads internal value (the ad SDK is not served) under the minified
// name yads.nv1: two of them are compared by c82.a. The stand-in holds nothing of its own.
package yads;

public final class nv1 {
}
