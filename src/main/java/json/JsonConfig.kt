package json

/** The SDK's shared JSON codec (the same one as [CompatJson]). */
typealias JsonConfig = CompatJson
