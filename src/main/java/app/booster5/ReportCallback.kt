package app.booster5

/**
 * Takes one log record of the SDK (RequestManager.reportLog): success, session id, user id, the
 * payload, its total length and the error text (null with none).
 */
typealias ReportCallback = (Boolean, String, String, String, Int, String?) -> Unit
