package vip.recharge

import app.model.PageRequest

/**
 * Equality and hashing depend only on item.
 */
data class Pay(val item: PageRequest) : AdController
