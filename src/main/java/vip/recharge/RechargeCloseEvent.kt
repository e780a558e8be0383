package vip.recharge

/**
 * The event that closing the VIP recharge page sends (app.launch.ClickAction's default kind hands
 * it to its callback). It carries no data.
 */
object RechargeCloseEvent
