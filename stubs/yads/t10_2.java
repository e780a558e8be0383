// Stand-in for a Yandex Mobile Ads internal target (the ad SDK is not served) under the minified
// name yads.t10_2: the setters e20/j20/v10_2/y10_2 store a number in it, each under its own name.
package yads;

import java.util.HashMap;
import java.util.Map;

public final class t10_2 {
    public final Map<String, Double> values = new HashMap<>();
}
