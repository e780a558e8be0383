package relay

/** Where a relay hands what it receives (a relay's target, with its handler and name). */
interface Target
