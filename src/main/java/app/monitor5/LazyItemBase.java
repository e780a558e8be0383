/*
 * Abstract base that passes a name and an index straight to n0's constructor.
 */
package app.monitor5;

import androidx.compose.foundation.lazy.layout.n0;

public abstract class LazyItemBase extends n0 {
	public LazyItemBase(Object name, int index) {
		super(name, index);
	}
}
