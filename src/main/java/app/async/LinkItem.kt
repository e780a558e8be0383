package app.async

/** One link of the VIP recharge page's footer: its text, whether it can be tapped, and what a tap does. */
class LinkItem(
    @JvmField val text: String,
    @JvmField val enabled: Boolean,
    @JvmField val action: () -> Unit,
)
