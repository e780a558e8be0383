// Stand-in for a media3 player UI piece (not served; the code's names for it; called members only): track selection parameters and their builder.
package selection

import media.TrackGroupInfo
import media.TrackOverride

class TrackParameters(builder: TrackParametersBuilder) {
    @JvmField val overrides: Map<TrackGroupInfo, TrackOverride> = LinkedHashMap(builder.overrides)
    @JvmField val disabledTrackTypes: Set<Int> = HashSet(builder.disabledTrackTypes)
}

class TrackParametersBuilder(from: TrackParameters?) {
    @JvmField val overrides: MutableMap<TrackGroupInfo, TrackOverride> = LinkedHashMap(from?.overrides ?: emptyMap())
    @JvmField val disabledTrackTypes: MutableSet<Int> = HashSet(from?.disabledTrackTypes ?: emptySet())

    fun clearOverridesOfType(type: Int) {
        overrides.keys.removeAll { it.type == type }
    }

    fun enableTrackType(type: Int) {
        disabledTrackTypes.remove(type)
    }
}
