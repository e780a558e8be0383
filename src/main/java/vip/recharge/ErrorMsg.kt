/*
 * Mode event carrying an error message and an optional numeric code.
 */
package vip.recharge

data class ErrorMsg(val msg: String, val code: Int?) : Mode
