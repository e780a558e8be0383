package vip.recharge

/**
 * The Google payment is pending: confirm came back with neither an order id nor an error, or Play
 * reported the purchase as pending. The page waits for the purchase to settle.
 */
object PurchasePending : Mode
