package jp

/** A handler of reports: [defaultMap] is the fresh map of default parameters each report starts from. */
interface Handler {
    val defaultMap: LinkedHashMap<Any?, Any?>
}
