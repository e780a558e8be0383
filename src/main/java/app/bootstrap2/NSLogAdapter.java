package app.bootstrap2;

/**
 * The log adapter AppBootstrap.initNetService puts in the NS config (NSConfig.logAdapter).
 * Nothing in the tree reads it back, so it declares no members.
 */
public final class NSLogAdapter {
}
