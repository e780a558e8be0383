package k8

/** The tab registry under the short name the media callbacks take it by (app.registry.TabRegistry). */
typealias TabRegistry = app.registry.TabRegistry
