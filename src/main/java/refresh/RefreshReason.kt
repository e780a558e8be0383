package refresh

/**
 * Why VipRechargeViewModel.refreshAllData reloads the page data; only the reason's name is logged.
 */
sealed interface RefreshReason

/** A purchase confirmation failed (VipRechargeViewModel.confirmAndPoll). */
object ConfirmFailedRefresh : RefreshReason

/** Creating the membership order failed (VipRechargeViewModel.handleCreateOrderFail). */
object CreateOrderFailedRefresh : RefreshReason

/** A plain refresh request (SubscriptionFlowLambda.refreshAll). */
object RefreshRequest : RefreshReason
