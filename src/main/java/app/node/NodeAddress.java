package app.node;

/**
 * The feature part of a node's settings (app.config.NodeConfig.address). No caller reads a field
 * of it yet, so it holds none.
 */
public final class NodeAddress {
}
