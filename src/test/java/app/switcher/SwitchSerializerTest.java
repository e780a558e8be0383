package app.switcher;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The remote feature switches ({"switch", "whiteList", "blackList"}) as the config service sends them. */
public class SwitchSerializerTest {
    private final Json json = Json.Default;

    @Test
    public void absentKeysTakeTheDefaultsWhileAnExplicitNullStays() {
        assertEquals(new SwitchConfig("1", Collections.emptyList(), Collections.emptyList()),
                json.decodeFromString(SwitchSerializer.INSTANCE, "{\"switch\":\"1\"}"));
        assertEquals(new SwitchConfig("0", null, Arrays.asList("com.game.a")),
                json.decodeFromString(SwitchSerializer.INSTANCE, "{\"whiteList\":null,\"blackList\":[\"com.game.a\"]}"));
    }

    @Test
    public void defaultsAreLeftOutWhenWrittenAndTheRestReadsBackTheSame() {
        assertEquals("{}", json.encodeToString(SwitchSerializer.INSTANCE, new SwitchConfig()));
        SwitchConfig config = new SwitchConfig("0", null, Arrays.asList("com.game.b"));
        String text = json.encodeToString(SwitchSerializer.INSTANCE, config);
        assertEquals("{\"whiteList\":null,\"blackList\":[\"com.game.b\"]}", text);
        assertEquals(config, json.decodeFromString(SwitchSerializer.INSTANCE, text));
    }
}
