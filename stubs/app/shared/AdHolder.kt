// Stand-in: an ad SDK's ad view holder (the SDK is not served): the controller that loads its ads.
package app.shared

class AdHolder(@JvmField var controller: Any? = null)
