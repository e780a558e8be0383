package price

/** Price text of the VIP pay channels: the currency symbol put before the amount, as the app shows prices. */
object BuilderAppender {
    @JvmStatic
    fun formatAmount(currencySymbol: String, amount: String): String = currencySymbol + amount
}
