/*
 * An OffsetProvider that returns the same packed offset, fixed at construction, on every call.
 */
package app.ui.core;

import androidx.compose.foundation.text.selection.OffsetProvider;

public final class FixedOffsetProvider implements OffsetProvider {
    public final long offset;

    public FixedOffsetProvider(long offset) {
        this.offset = offset;
    }

    @Override
    public final long provide_F1C5BW0() {
        return this.offset;
    }
}
