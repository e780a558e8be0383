package app.maintab

import app.log.VerificationLogger

private val toolsTabLogger = VerificationLogger("ToolsTabFetcher")

/** The log ToolsTabFetcher writes the tool-tab switch result to. */
internal val ToolsTabFetcher.verificationLogger: VerificationLogger get() = toolsTabLogger
