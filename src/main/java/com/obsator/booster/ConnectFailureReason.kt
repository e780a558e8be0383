/*
 * Models why a connection attempt failed as a closed, parcelable set of reasons: singleton objects
 * for fixed causes and data classes that carry an error code or request parameters. Three methods
 * turn a reason into a readable label, a numeric sub-code or a report key. Because the class is
 * sealed, the exhaustive when blocks in getSubErrorCode and toReport stop compiling if a new
 * subtype lacks a branch.
 */
package com.obsator.booster

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConnectFailureReason : Parcelable {
    @Parcelize
    object NoValidBoosterWhenStart : ConnectFailureReason()

    @Parcelize
    object ActivityTypeError : ConnectFailureReason()

    @Parcelize
    object LowVersion : ConnectFailureReason()

    @Parcelize
    object PackageNameNotSupport : ConnectFailureReason()

    @Parcelize
    object NoValidTime : ConnectFailureReason()

    @Parcelize
    object AdmissionDenied : ConnectFailureReason()

    @Parcelize
    object NoVpnPermission : ConnectFailureReason()

    @Parcelize
    object OtherVpnPermissionRequest : ConnectFailureReason()

    @Parcelize
    object Unlock : ConnectFailureReason()

    @Parcelize
    object NetWorkFail : ConnectFailureReason()


    @Parcelize
    data class RejectVpnPermission(val errorCode: Int) : ConnectFailureReason()


    @Parcelize
    data class ConnectError(val errorCode: Int) : ConnectFailureReason()

    /**
     * The package name, app id and region held here appear in none of the three methods below.
     */
    @Parcelize
    data class RnParamError(val packageName: String, val appId: Int, val region: String) :
        ConnectFailureReason()

    /**
     * Code-carrying variants append their code, so ConnectError(12) gives "ConnectError-12"; every
     * other subtype falls back to its runtime simple class name.
     */
    fun string(): String {
        return when (this) {
            is RejectVpnPermission -> "RejectVpnPermission-$errorCode"
            is ConnectError -> "ConnectError-$errorCode"
            else -> javaClass.simpleName
        }
    }


    /**
     * Only the two code-carrying variants can return nonzero, so a result of 0 can also come from
     * ConnectError(0).
     */
    fun getSubErrorCode(): Int {
        return when (this) {
            is RejectVpnPermission -> errorCode
            is ConnectError -> errorCode
            NoValidBoosterWhenStart,
            ActivityTypeError,
            LowVersion,
            PackageNameNotSupport,
            AdmissionDenied,
            NoVpnPermission,
            OtherVpnPermissionRequest,
            Unlock,
            NetWorkFail,
            NoValidTime,
            is RnParamError -> 0
        }
    }

    /**
     * Uses fixed literals rather than class names, so renaming a subtype leaves report text
     * unchanged; codes are joined by an underscore, e.g. ConnectError(12) gives "ConnectError_12".
     */
    fun toReport(): String {
        return when (this) {
            NoValidBoosterWhenStart -> "NoValidBoosterWhenStart"
            ActivityTypeError -> "ActivityTypeError"
            LowVersion -> "LowVersion"
            PackageNameNotSupport -> "PackageNameNotSupport"
            NoValidTime -> "NoValidTime"
            AdmissionDenied -> "AdmissionDenied"
            NetWorkFail -> "NetWordFail"
            NoVpnPermission -> "NoVpnPermission"
            OtherVpnPermissionRequest -> "OtherVpnPermissionRequest"
            Unlock -> "Unlock"
            is RnParamError -> "RnParamError"
            is ConnectError -> "ConnectError_$errorCode"
            is RejectVpnPermission -> "ConnectError_$errorCode"
        }
    }


}
