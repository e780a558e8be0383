/*
 * Holds one billing success message, which defaults to a fixed text, printed in the form
 * Success(...).
 */
package app.billing3

import com.bumptech.glide.g

data class BillingSuccess(
    val message: String = "验证成功",
) : g() {
    override fun toString(): String = "Success(message=$message)"
}
