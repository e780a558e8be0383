/*
 * Casts the first list element straight to ad data and returns its HTML, without the checked
 * argument lookup.
 */
package ads.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

import runtime.CallContext;

public final class HtmlExtractor implements ArgExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return ((AdData)list.get(0)).getHtml();
    }
}
