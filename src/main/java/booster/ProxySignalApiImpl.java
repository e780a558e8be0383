package booster;

/**
 * The proxy-signal API that AppBootstrap.initNetService registers on NSProxySignalProtocol (the
 * start-up named it StackTraceTrimmer kind 21, a merged name that now stands for the crash
 * database helper). No caller in the tree calls a member of it through the protocol, so it
 * declares none.
 */
public final class ProxySignalApiImpl {
}
