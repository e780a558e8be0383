package app.region

/**
 * Supplies the user's country code for route ordering; "" when unknown.
 */
typealias CountryProvider = () -> String
