/*
 * Transforms a JSON object by sending the key and the object, as a two-element list, through the
 * dispatcher. The stored config, its callback parameter count and the session go with them, and
 * the dispatch result is cast back to a JSON object.
 */
package ads.bridge;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class JsonRequestHandler implements JsonTransformer {
    public final Dispatcher dispatcher;
    public final Config2 config;
    public final AdSession session;
    
    public JsonRequestHandler(Dispatcher dispatcher, Config2 config, AdSession session) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.session = session;
    }

    @Override
    public final JSONObject transform(String key, JSONObject object) {
        List l = Arrays.asList(key, object);
        Dispatcher dispatcher = this.dispatcher;
        return (JSONObject)dispatcher.dispatch(this.config, this.config.callbackParamCount, this.session, l).result;
    }
}
