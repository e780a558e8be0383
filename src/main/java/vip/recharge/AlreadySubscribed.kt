/*
 * Mode event carrying the SubscriptionInfo of a subscription that already exists.
 */
package vip.recharge

import com.obsator.vip.pb.pc_member_svr.nano.SubscriptionInfo

data class AlreadySubscribed(val info: SubscriptionInfo) : Mode
