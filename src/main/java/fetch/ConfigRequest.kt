package fetch

/** A config fetch request, as its failure callback reads it: the address it went to. */
class ConfigRequest(val url: String?)
