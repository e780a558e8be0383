/*
 * Reads a declared, possibly private field of a Looper by reflection and caches each Field under
 * its simple class name and field name. getPrivateField asks getCachedField for the Field and
 * returns its value. It returns null on a null looper, a missing field or any throwable, and the
 * throwable is logged.
 */
package app.monitor5;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.HashMap;

import logging.Logger2;
import util.BuilderAppender;

public abstract class ReflectUtil {
	public static Object getPrivateField(Looper looper, String fieldName) {
		try {
			if(looper == null) {
				return null;
			}

			Field field = getCachedField(looper.getClass(), fieldName);
			return field != null ? field.get(looper) : null;
		} catch(Throwable throwable) {
			Logger2.instance.exception("VelleVel_util_ReflectUtil", "getInstancePrivateField", throwable);
		}
		return null;
	}

	public static Field getCachedField(Class ownerClass, String fieldName) {
		// The key uses the simple class name, so two classes with the same simple name and field
		// name share one entry, for example "Looper#x".
		String iKey = BuilderAppender.concat(ownerClass.getSimpleName(), "#", fieldName);
		HashMap cache = ReflectUtil.cache;

		ReflectField reflectField = null;
		// The map lock covers only the lookup and insert; field resolution below runs under the entry's own lock.
		synchronized(cache) {
			reflectField = (ReflectField)cache.get(iKey);
			if(reflectField == null) {
				reflectField = new ReflectField(ownerClass, fieldName);
				cache.put(iKey, reflectField);
			}
		}

		String innerFieldName = reflectField.fieldName;
		// Locking the entry lets lookups of different fields resolve in parallel, while two
		// threads asking for the same field resolve it only once.
		synchronized(reflectField) {
		// 只尝试解析一次，失败后不再重试
		if(reflectField.cachedField == null && !reflectField.resolved) {
			try {
				reflectField.cachedField = reflectField.owner.getDeclaredField(innerFieldName);
				reflectField.cachedField.setAccessible(true);
			} catch(Throwable throwable) {
				Logger2.instance.e("VelleVel_util_ReflectUtil", innerFieldName, throwable.getMessage());
			}
			reflectField.resolved = true;
		}
		return reflectField.cachedField;
		}
	}

	/**
	 * Shared by all callers and guarded by synchronizing on the map itself.
	 */
	public static final HashMap cache = new HashMap(5);
}
