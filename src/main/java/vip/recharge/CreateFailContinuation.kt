package vip.recharge

import app.result.ApiError

/**
 * What a Google purchase recovery (VipRechargeViewModel.onPayGoogleRecovery) leaves for its failure
 * report: the step it reached (subscription_query, settlement_match, create_order), why it failed,
 * the order id known so far, the subscription query's error and the queried base plan id.
 */
class CreateFailContinuation {
    var stage: String = ""
    var failReason: String = ""
    var orderId: String? = null
    var error: ApiError? = null
    var basePlanId: String = ""
}
