/*
 * Mode value shaped like Pay, wrapping one RankedItem, but a distinct type so handlers can tell
 * the two apart.
 */
package vip.recharge

import app.model.RankedItem as PageRequest
import vip.recharge.Mode as AdController

data class PayGoogle(val item: PageRequest) : AdController
