/*
 * Holds one serialized flag that says whether the reward ad is open. A generated serializer builds
 * it through a constructor that takes a field-presence bitmask, and the companion hands out that
 * serializer. Equality, hashing and text output all depend only on the flag.
 */
package app.reward;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class AdConfig {
    public final boolean isOpen;

    public AdConfig(int i, boolean isOpen) {
        // Bit 1 of the mask marks isOpen as present. Without it, the constructor reports a missing
        // field through the serialization library and never finishes.
        if ((i & 1) != 0) {
            this.isOpen = isOpen;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 1, AdConfigSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdConfig)) return false;
        AdConfig adConfig = (AdConfig) other;
        if (this.isOpen != adConfig.isOpen) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        if (!this.isOpen){
            result = 1237;
        } else {
            result = 1231;
        }
        return result;
    }

    @Override
    public String toString() {
        return "AdConfig(isOpen=" + this.isOpen + ')';
    }

    public static final AdConfigCompanion Companion = new AdConfigCompanion();
}
