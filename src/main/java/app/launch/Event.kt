package app.launch

/**
 * An event of the mini-game list in the shape that Tab, Play and Exposure carry (the list's event set
 * that MiniGameEventHandler reads is MiniGameEvent). It declares no members.
 */
internal interface Event
