package app.monitor5

import booster.request.NetworkType

object UiHelpers {
    /** Lower-case transport name used in reports and route choices ("wifi", "cellular", ...). */
    @JvmStatic
    fun getNetworkTypeName(type: NetworkType): String = type.name.lowercase()
}
