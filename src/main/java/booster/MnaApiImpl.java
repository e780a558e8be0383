package booster;

/**
 * The Mna API that AppBootstrap.initNetService registers on NSMnaProtocol. No caller in the tree
 * calls a member of it through the protocol, so it declares none.
 */
public final class MnaApiImpl {
}
