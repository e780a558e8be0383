// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.eq_2"): a holder of the player's cues, read through a_7. The ad SDK is not
// rebuilt.
package yads;

import java.util.List;

public interface eq_2 {
    List a_7();
}
