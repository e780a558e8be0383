/*
 * Holds a non-null i_2 id; passing null throws at construction.
 */
package androidx.work.impl;

import androidx.work.impl.model.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    public final i_2 a;

    public e_2(i_2 id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.a = id;
    }
}
