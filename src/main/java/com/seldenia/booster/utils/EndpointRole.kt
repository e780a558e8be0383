package com.seldenia.booster.utils

/** Which API host an endpoint serves; key names it in cache keys. */
enum class EndpointRole(val key: String) {
    MAIN("main"),
    BACKUP("backup"),
}

/** How an endpoint's address was found: the domain itself or an HTTPDNS answer. */
enum class EndpointSource {
    DIRECT,
    HTTPDNS,
}
