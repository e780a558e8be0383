// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.dp0"): the holder of the SDK's layout configuration, asked for patches.
package yads;

public class dp0 {
}
