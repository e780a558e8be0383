package com.dallevex.mtp.hyns;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Picks the CallAdapter for a service method from its return type; null leaves the method to the
 * next factory.
 */
public abstract class CallAdapterFactory {
    public abstract CallAdapter getAdapter(Method method);

    /** The class behind type: List for List<String>, Object for a type variable. */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            return Array.newInstance(getRawType(component), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }

    /** The first type argument of type, its upper bound for a wildcard: Foo for Observable<? extends Foo>. */
    public static Type getParameterUpperBound(ParameterizedType type) {
        Type argument = type.getActualTypeArguments()[0];
        if (argument instanceof WildcardType) {
            return ((WildcardType) argument).getUpperBounds()[0];
        }
        return argument;
    }
}
