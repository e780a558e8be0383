/*
 * Sends four kinds of request to a remote binder service and decodes the replies.
 * RemoteServiceProxy writes each request into a Parcel that starts with the lazily decoded
 * serviceName token. A leading int and the string and Bundle arguments follow, and transact sends
 * the parcel with a transaction code. Both the leading int and the code come from fields of an
 * ApiVersion, which selectVersion picks from an AccessPolicy. transact always recycles the request
 * parcel, and the caller reads and recycles the reply unless transact throws.
 */
package io.bidmachine.analytics.internal.remote

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import io.bidmachine.analytics.internal.policy.AccessPolicy
import io.bidmachine.analytics.internal.util.StringDecoder

internal interface RemoteService : IInterface {

    fun checkAvailability(
        apiVersion: RemoteServiceProxy.ApiVersion,
        type: String,
        packageName: String
    ): Int

    fun requestAction(
        apiVersion: RemoteServiceProxy.ApiVersion,
        type: String,
        packageName: String,
        join: Bundle
    ): Bundle?

    fun requestActionWithExtras(
        apiVersion: RemoteServiceProxy.ApiVersion,
        type: String,
        packageName: String,
        join: Bundle,
        extras: Bundle
    ): Bundle?

    fun queryAction(
        apiVersion: RemoteServiceProxy.ApiVersion,
        type: String,
        packageName: String,
        extras: Bundle
    ): Bundle?

    class RemoteServiceProxy(
        binder: IBinder,
        private val parcelFactory: () -> Parcel = { Parcel.obtain() }
    ) : RemoteService {

        // Only minor, buildNumber and extra differ among the versions below. build, patch, sdk,
        // api and flags stay 1, 11, 9, 6 and 901, so every version uses the same transaction
        // codes, and requestAction always leads with 6.
        data class ApiVersion(
            val build: Int,
            val minor: Int,
            val patch: Int,
            val buildNumber: Int,
            val sdk: Int,
            val api: Int,
            val flags: Int,
            val extra: Int
        ) {
            // Plain object string, without the field values.
            override fun toString(): String = super.toString()
        }

        companion object {

            /**
             * selectVersion returns baseVersion when no limit matches. version16 ends up with the
             * same field values, so both send identical requests.
             */
            val baseVersion = ApiVersion(1, 27, 11, 26, 9, 6, 901, 20)

            /**
             * Each copy keeps every field it does not name. For example, version5 inherits extra =
             * 17 from version3, and version7 inherits buildNumber = 19 from version5. Aliases such
             * as version4 are the same object as the version before them, and version14 equals
             * version13.
             */
            val version3 = baseVersion.copy(minor = 17, buildNumber = 9, extra = 17)
            val version4 = version3
            val version5 = version4.copy(minor = 19, buildNumber = 19)
            val version6 = version5
            val version7 = version6.copy(minor = 20, extra = 20)
            val version8 = version7
            val version9 = version8.copy(minor = 21)
            val version10 = version9.copy(minor = 22)
            val version11 = version10
            val version12 = version11
            val version13 = version12.copy(minor = 23)
            val version14 = version13.copy(minor = 23)
            val version15 = version14.copy(minor = 25, buildNumber = 24)
            val version16 = version15.copy(minor = 27, buildNumber = 26)

            /**
             * Decoded once on first access, then reused as the interface token at the head of
             * every request parcel.
             */
            val serviceName by lazy {
                StringDecoder
                    .decode("Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLklJbkFwcEJpbGxpbmdTZXJ2aWNl")
            }

            // Picks the first version whose limit the policy does not exceed.
            fun selectVersion(accessPolicy: AccessPolicy): ApiVersion =
                with(AdDecision.tabRegistry) {
                    // Branches are tried top to bottom, so an earlier matching limit hides every
                    // later one. A policy that matches none falls to baseVersion.
                    when {
                        (accessPolicy.compareTo(version3Limit())) <= 0 -> version3
                        (accessPolicy.compareTo(version4Limit())) <= 0 -> version4
                        (accessPolicy.compareTo(version5Limit())) <= 0 -> version5
                        (accessPolicy.compareTo(version6Limit())) <= 0 -> version6
                        (accessPolicy.compareTo(version7Limit())) <= 0 -> version7
                        (accessPolicy.compareTo(version8Limit())) <= 0 -> version8
                        (accessPolicy.compareTo(version9Limit())) <= 0 -> version9
                        (accessPolicy.compareTo(version10Limit())) <= 0 -> version10
                        (accessPolicy.compareTo(version11Limit())) <= 0 -> version11
                        (accessPolicy.compareTo(version12Limit())) <= 0 -> version12
                        (accessPolicy.compareTo(version13Limit())) <= 0 -> version13
                        (accessPolicy.compareTo(version14Limit())) <= 0 -> version14
                        (accessPolicy.compareTo(version15Limit())) <= 0 -> version15
                        (accessPolicy.compareTo(version16Limit())) <= 0 -> version16
                        else -> baseVersion
                    }
                }
        }

        // Holds the constructor's binder so that asBinder and transact use the same connection.
        private val binder: IBinder = binder

        override fun asBinder(): IBinder = binder

        override fun checkAvailability(
            apiVersion: ApiVersion,
            type: String,
            packageName: String
        ): Int {
            // With version3 the request is the token, int minor 17, type and packageName, sent
            // with code build = 1. The first int after the exception header is returned.
            val parcel = newRequestParcel()
            parcel.writeInt(apiVersion.minor)
            parcel.writeString(type)
            parcel.writeString(packageName)
            val value = transact(apiVersion.build, parcel)
            val numberOfIds = value.readInt()
            value.recycle()
            return numberOfIds
        }

        override fun queryAction(
            apiVersion: ApiVersion,
            type: String,
            packageName: String,
            extras: Bundle
        ): Bundle? {
            val parcel = newRequestParcel()
            // The layout is int, type, packageName, a null string, then the marked extras. For
            // version5 the int is buildNumber 19 and the code is patch 11.
            parcel.writeInt(apiVersion.buildNumber)
            parcel.writeString(type)
            parcel.writeString(packageName)
            parcel.writeString(null)
            writeParcelable(parcel, extras)
            val value = transact(apiVersion.patch, parcel)
            val response = readParcelable(value, Bundle.CREATOR) as Bundle?
            value.recycle()
            return response
        }

        override fun requestAction(
            apiVersion: ApiVersion,
            type: String,
            packageName: String,
            join: Bundle
        ): Bundle? {
            val parcel = newRequestParcel()
            parcel.writeInt(apiVersion.api)
            parcel.writeString(type)
            parcel.writeString(packageName)
            parcel.writeString(null)
            writeParcelable(parcel, join)
            val value = transact(apiVersion.sdk, parcel)
            val extras = readParcelable(value, Bundle.CREATOR) as Bundle?
            value.recycle()
            return extras
        }

        override fun requestActionWithExtras(
            apiVersion: ApiVersion,
            type: String,
            packageName: String,
            join: Bundle,
            extras: Bundle
        ): Bundle? {
            val parcel = newRequestParcel()
            // Unlike queryAction and requestAction, no null string comes before the bundles, and
            // join and extras each get a marker of 1. For version7 the int is extra 20 and the
            // code is flags 901.
            parcel.writeInt(apiVersion.extra)
            parcel.writeString(type)
            parcel.writeString(packageName)
            writeParcelable(parcel, join)
            writeParcelable(parcel, extras)
            val value = transact(apiVersion.flags, parcel)
            val response = readParcelable(value, Bundle.CREATOR) as Bundle?
            value.recycle()
            return response
        }

        private fun newRequestParcel(): Parcel {
            // The token goes first because the receiving binder checks the interface before it
            // reads any arguments.
            return parcelFactory.invoke().apply {
                writeInterfaceToken(serviceName)
            }
        }

        private fun writeParcelable(parcel: Parcel, parcelable: Parcelable) {
            // The 1 marks a present value and matches the nonzero check in readParcelable. Callers
            // pass only non-null bundles, so 0 is never written here.
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        }

        fun transact(code: Int, parcel: Parcel): Parcel {
            val parcel2 = parcelFactory.invoke()
            try {
                // Flags 0 makes a two-way call that waits for the reply. readException throws any
                // exception the remote side wrote into the reply header, and that header must be
                // consumed before results are read.
                binder.transact(code, parcel, parcel2, 0)
                parcel2.readException()
            } catch (e: RuntimeException) {
                // On failure the reply is recycled here, since no caller will receive it. The
                // finally block recycles the request parcel on both paths.
                parcel2.recycle()
                throw e
            } finally {
                parcel.recycle()
            }
            return parcel2
        }

        // A leading zero int marks a missing value.
        private fun readParcelable(
            parcel: Parcel,
            creator: Parcelable.Creator<*>
        ): Parcelable? {
            if (parcel.readInt() != 0) {
                // The creator is untyped, so this casts to Parcelable, and callers cast again to
                // Bundle.
                return creator.createFromParcel(parcel) as Parcelable
            }
            return null
        }

    }

}
