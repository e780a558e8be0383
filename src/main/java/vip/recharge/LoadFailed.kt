package vip.recharge

/**
 * The purchase options or the Google product catalog could not be loaded, so the page has no
 * products to show.
 */
object LoadFailed : Mode
