// Stand-in for the ad SDK's access policy (not served): the API level a remote service is asked at,
// ordered by level.
package io.bidmachine.analytics.internal.policy

data class AccessPolicy(val level: Int) : Comparable<AccessPolicy> {
    override fun compareTo(other: AccessPolicy): Int = level.compareTo(other.level)
}
