package app.tasks;

import java.util.List;
import java.util.Map;

import codec.DictionarySerializer;
import codec.JsonParser;
import codec.ListElementSerializer;

import collections.EmptyCollections;
import kotlin.collections.EmptyList;

import serialization.SerializableModel;
import serialization.ValueSerializer;

@SerializableModel
public final class RemoteConfig {
    public static final Companion Companion = new Companion();
    public static final ValueSerializer[] serializers = {new ListElementSerializer(JsonParser.INSTANCE, 0), new DictionarySerializer(JsonParser.INSTANCE, JsonParser.INSTANCE, 1), null};
    public final List entries;
    public final Map extras;
    public final boolean enabled;

    // Each bit of n marks a value that was supplied; missing ones take their defaults.
    public RemoteConfig(int n, List list, Map map, boolean enabled) {
        // Bit 1 covers entries, bit 2 extras and bit 4 enabled. For example, n = 5 keeps the given
        // list and flag but replaces the map with the EmptyCollections default. A set bit keeps
        // the argument even if it is null.
        if ((n & 1) == 0) {
            this.entries = EmptyList.INSTANCE;
        } else {
            this.entries = list;
        }
        if ((n & 2) == 0) {
            this.extras = EmptyCollections.INSTANCE;
        } else {
            this.extras = map;
        }
        if ((n & 4) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
    }
}
