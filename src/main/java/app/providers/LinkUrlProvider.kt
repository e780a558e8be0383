package app.providers

import service.LinkUrlManagerService

/** The link service registered at app start (AppBootstrap.initOnAppStart). */
class LinkUrlProvider(val kind: Int) : LinkUrlManagerService
