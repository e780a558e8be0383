// Stand-in for the crash SDK's screen-replay root-view holder (Bugly replay, not served): the
// tracked root views and the lock that guards them.
package app.tracking

class AdSize2(@JvmField val lock: Any, @JvmField val views: Any)
