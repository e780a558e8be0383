package h8;

import vp.JsonSerializerImpl;

/** The app's Json (app.device.JsonParser2.JSON: defaults encoded, unknown keys ignored) as the game-list report holds it. */
public final class JsonParser2 {
    public static final JsonSerializerImpl parser = new JsonSerializerImpl(app.device.JsonParser2.JSON);

    private JsonParser2() {
    }
}
