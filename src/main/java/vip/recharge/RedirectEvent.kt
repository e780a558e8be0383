package vip.recharge

/**
 * Outside the RU region the server answered GOOGLE_SUBSCRIPTION_NOT_EXPIRED (20057), or an active
 * subscription blocks a new order: the user is sent to manage the running Google subscription
 * instead of being shown the error.
 */
object RedirectEvent : Mode
