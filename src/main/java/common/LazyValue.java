package common;

import kotlin.Lazy;

/** A value computed on first use (what LazyFactory.create gives); getValue runs the initializer once. */
public interface LazyValue<T> extends Lazy<T> {
}
