/*
 * Holds two composable lambdas built once at class load, each from a fixed integer, a false flag
 * and a ComposableContent made with 24 or 25.
 */
package app.brawl.tagdialog;

import compose.memo.ComposableLambda;

import ui.ComposableContent;

public abstract class ConfigHolder {
	public static final ComposableLambda defaultConfig = new ComposableLambda(-38494073, false, new ComposableContent(24));
	public static final ComposableLambda alternateConfig = new ComposableLambda(-2071844133, false, new ComposableContent(25));
}
