/*
 * An option marker with no fields: every EmptyOptions equals every other, and all share one hash
 * taken from the class.
 */
package parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class EmptyOptions implements Api.ApiOptions.Optional {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyOptions;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(EmptyOptions.class);
    }
}
