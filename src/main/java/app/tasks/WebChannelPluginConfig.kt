package app.tasks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

// The web pay channel's plug-in settings that PluginConfigSerializer reads and writes: the hosts the plug-in
// serves, a state name map, and whether the close button is hidden. A field left out keeps its default.
class WebChannelPluginConfig(
    val hosts: List<String> = emptyList(),
    val stateMap: Map<String, String> = emptyMap(),
    val hideCloseButton: Boolean = false,
) {
    /** The serializer's form: seenFields has bit 1 for hosts, 2 for stateMap, 4 for hideCloseButton. */
    constructor(seenFields: Int, hosts: List<String>?, stateMap: Map<String, String>?, hideCloseButton: Boolean) : this(
        if (seenFields and 1 != 0 && hosts != null) hosts else emptyList(),
        if (seenFields and 2 != 0 && stateMap != null) stateMap else emptyMap(),
        seenFields and 4 != 0 && hideCloseButton,
    )

    companion object {
        /** Serializers of the hosts and stateMap elements, by element index. */
        @JvmField
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(String.serializer()),
            MapSerializer(String.serializer(), String.serializer()),
        )
    }
}
