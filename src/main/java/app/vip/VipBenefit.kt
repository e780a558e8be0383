package app.vip

/** One benefit of a VIP plan, as VIPEntitlementSummary.benefits lists them; no member is read. */
class VipBenefit
