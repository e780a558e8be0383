// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.bh0"): an error event of the SDK's player. Nothing in this build makes one.
package yads;

public class bh0 {
}
