/*
 * Mode event holding the payUrl returned for a newly created order.
 */
package vip.recharge

data class CreateOrder(val payUrl: String) : Mode
