package app.route;

/**
 * The session part of a node's settings (app.config.NodeConfig.endpoint). No caller reads a field
 * of it yet, so it holds none.
 */
public final class RouteEndpoint {
}
