// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (not served; called members
// only): the player's track selection parameters: overrides by track type, and the disabled track types.
package io.bidmachine.media3.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters {
    public final Map<Integer, TrackSelectionOverride> overrides;
    public final Set<Integer> disabledTrackTypes;

    TrackSelectionParameters(Builder builder) {
        this.overrides = new HashMap<>(builder.overrides);
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
    }

    public static final TrackSelectionParameters DEFAULT = new Builder().build();

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.overrides.putAll(overrides);
        builder.disabledTrackTypes.addAll(disabledTrackTypes);
        return builder;
    }

    public static final class Builder {
        final Map<Integer, TrackSelectionOverride> overrides = new HashMap<>();
        final Set<Integer> disabledTrackTypes = new HashSet<>();

        /** Sets [override] as the only override of its group's track type. */
        public Builder setOverrideForType(TrackSelectionOverride override) {
            overrides.put(override.getType(), override);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
