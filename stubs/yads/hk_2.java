// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.hk_2"): a native ad view holder that maps an asset code to its view.
package yads;

import java.util.Map;

public interface hk_2 {
    Map<String, ?> getAssetViews();
}
