/*
 * Immutable wrapper around one int value.
 */
package app.monitor5;

public final class ValueHolder {
	public final int value;

	public ValueHolder(int v) {
		value = v;
	}
}
