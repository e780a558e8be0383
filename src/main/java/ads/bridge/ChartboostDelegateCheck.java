/*
 * Returns whether the delegate currently set on the Chartboost SDK is this package's wrapper; the
 * call arguments are ignored.
 */
package ads.bridge;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

import runtime.CallContext;

public final class ChartboostDelegateCheck implements ArgExtractor {
    @Override
    public final Object extract(ArrayList list, CallContext context) {
        return Chartboost.getDelegate() instanceof ChartboostDelegateWrapper;
    }
}
