/*
 * Cache entry for one declared-field lookup. resolved marks that the lookup was tried, so a failed
 * lookup stays null.
 */
package app.monitor5;

import java.lang.reflect.Field;

public final class ReflectField {
	public final Class owner;

	public final String fieldName;

	public Field cachedField = null;

	public boolean resolved = false;

	public ReflectField(Class owner, String fieldName) {
		this.owner = owner;
		this.fieldName = fieldName;
	}
}
