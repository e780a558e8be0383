/*
 * Mode value, imported here as AdController, that carries one RankedItem under the PageRequest
 * alias.
 */
package vip.recharge

import app.model.RankedItem as PageRequest
import vip.recharge.Mode as AdController

data class Pay(val item: PageRequest) : AdController
