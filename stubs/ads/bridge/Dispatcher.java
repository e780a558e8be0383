package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. It runs no scripts: a query sends nothing and a dispatch answers an empty result. */
public class Dispatcher {
    /** The outcome of one dispatched script call. */
    public static final class Result {
        /** The call's value, as JsonRequestHandler reads it. */
        public final Object result;
        /** The same value, as ListMapFunctions reads it. */
        public final Object f;

        public Result(Object value) {
            this.result = value;
            this.f = value;
        }
    }

    public void query(Config2 config, String url, AdSession session, ArrayList items) {
    }

    public Result dispatch(Config2 config, int argCount, AdSession session, List args) {
        return new Result(null);
    }
}
