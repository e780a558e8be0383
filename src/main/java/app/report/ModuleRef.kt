package app.report

/** The module of the mini-game list that an event came from (Play, Exposure): one of GameSection's. */
typealias ModuleRef = GameSection
