package monitorinfo

/** What the booster monitor sends with every report: the device id and the SDK's user agent. */
class BaseInfo {
    var deviceId: String? = null
    var userAgent: String? = null
}
