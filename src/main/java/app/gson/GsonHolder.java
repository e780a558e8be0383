package app.gson;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one shared p instance, created once when this class is initialized.
 */
public abstract class GsonHolder {

    public static final Gson gson;

    /** Runtime facts handed to the device-id library as JSON (its key 10000). */
    public static final Map<String, Object> runtimeInfo = new HashMap<>();

    static {
        Gson pVar = new Gson();

        gson = pVar;
    }
}
