// Stand-in for Firebase components (not served; called members only): a component factory, which makes its
// component from the container it is handed.
package components

import analytics.AnalyticsParam

interface ComponentCreator {
    fun dispatchRegistration(b: AnalyticsParam): Any
}
