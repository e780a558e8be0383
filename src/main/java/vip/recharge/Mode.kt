package vip.recharge

/**
 * A one-shot event of the VIP recharge page (order created, Google Pay ready or failed, an error
 * message), sent through VipRechargeViewModel.eventFlow.
 */
interface Mode
