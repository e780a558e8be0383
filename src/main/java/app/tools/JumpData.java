/*
 * Immutable triple describing a jump: a non-null url, a JumpSource and a position. equals and
 * hashCode both use all three fields in that order, and toString prints them as JumpData(url=...,
 * jumpSource=..., position=...).
 */
package app.tools;

import kotlin.jvm.internal.Intrinsics;

public final class JumpData {

    public final String url;

    public final JumpSource jumpSource;

    public final int position;

    public JumpData(String url, JumpSource jumpSource, int position) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.jumpSource = jumpSource;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JumpData)) {
            return false;
        }
        JumpData jumpData = (JumpData) obj;
        // jumpSource is an enum, so == matches the same constant exactly.
        return Intrinsics.areEqual(this.url, jumpData.url)
                && this.jumpSource == jumpData.jumpSource
                && this.position == jumpData.position;
    }

    @Override
    public final int hashCode() {
        // Example: a url hash of 2, a jumpSource hash of 5 and a position of 3 give ((62 + 5) *
        // 31) + 3 = 2080.
        int i = this.url.hashCode() * 31;
        return ((this.jumpSource.hashCode() + i) * 31) + this.position;
    }

    @Override
    public final String toString() {
        return "JumpData(url=" + this.url + ", jumpSource=" + this.jumpSource + ", position=" + this.position + ")";
    }
}
