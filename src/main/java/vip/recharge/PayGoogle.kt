package vip.recharge

import app.model.PageRequest

/**
 * Same shape as Pay, so equality also depends only on item.
 */
data class PayGoogle(val item: PageRequest) : AdController
