// Stand-in for the ad SDK's remote-service version table (not served): tabRegistry gives the highest
// access policy each service version serves (version N: level N).
package io.bidmachine.analytics.internal.remote

import io.bidmachine.analytics.internal.policy.AccessPolicy

class AdDecision {
    object VersionLimits {
        fun version3Limit() = AccessPolicy(3)
        fun version4Limit() = AccessPolicy(4)
        fun version5Limit() = AccessPolicy(5)
        fun version6Limit() = AccessPolicy(6)
        fun version7Limit() = AccessPolicy(7)
        fun version8Limit() = AccessPolicy(8)
        fun version9Limit() = AccessPolicy(9)
        fun version10Limit() = AccessPolicy(10)
        fun version11Limit() = AccessPolicy(11)
        fun version12Limit() = AccessPolicy(12)
        fun version13Limit() = AccessPolicy(13)
        fun version14Limit() = AccessPolicy(14)
        fun version15Limit() = AccessPolicy(15)
        fun version16Limit() = AccessPolicy(16)
    }

    companion object {
        @JvmField
        val tabRegistry = VersionLimits
    }
}
