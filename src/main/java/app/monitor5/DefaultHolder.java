/*
 * Holds one shared FragmentCallbacks, created when the class loads.
 */
package app.monitor5;

public abstract class DefaultHolder {
	public static final FragmentCallbacks instance = new FragmentCallbacks(0);
}
