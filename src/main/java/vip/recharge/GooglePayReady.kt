/*
 * Mode event that wraps a single Payment2 value.
 */
package vip.recharge

import app.callback.Payment2

data class GooglePayReady(val payment: Payment2) : Mode
