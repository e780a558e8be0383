package vpn

/**
 * What the VPN permission request (AccRequestActivity) hands its callback: the permission was
 * granted, or it failed with a code and a message.
 */
sealed class VpnPermissionResult

/** The permission is granted. */
data class ListResult(val data: Any?) : VpnPermissionResult()

/** The permission was refused or the request failed: errorCode is the activity result code, or -1. */
data class ApiFailure(val error: Exception, val errorCode: Int, val errorMsg: String) : VpnPermissionResult()
