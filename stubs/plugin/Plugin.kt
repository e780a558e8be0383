// Stand-in: the RMonitor performance SDK's plugin type, as its plugin manager (another version of it) names it:
// the same plugin base the factory (app.bridge.StatReporter kind 9) builds.
package plugin

typealias Plugin = base.BasePlugin
