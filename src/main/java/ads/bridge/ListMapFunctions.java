/*
 * Script function helpers built on ResultCallback; mapEach applies a dispatcher to each item of a
 * list and collects the results.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ListMapFunctions extends ResultCallback {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ListMapFunctions(int i) {
        super(i);
    }

    /**
     * Argument 0 is the item list and argument 1 the Dispatcher. An optional AdSession at index 2
     * replaces the given session, and any later arguments are extras. For each item, the item is
     * inserted first into the argument list, the dispatcher runs with the session's config and its
     * value is kept, then the item is removed so the extras are reused. For example, items [a, b]
     * with extras [x] dispatch [a, x] and then [b, x].
     */
    public static ArrayList mapEach(AdSession session, ArrayList arrayList) {
        List items = (List) ResultCallback.argAt(arrayList, 0, List.class);
        Dispatcher dispatcher = (Dispatcher) ResultCallback.argAt(arrayList, 1, Dispatcher.class);
        List list = new ArrayList();
        if (arrayList.size() > 2) {
            if (ResultCallback.isArgOf(arrayList, 2, AdSession.class)) {
                session = (AdSession) ResultCallback.argAt(arrayList, 2, AdSession.class);
                if (arrayList.size() > 3) {
                    list = ResultCallback.argsFrom(3, arrayList);
                }
            } else {
                list = ResultCallback.argsFrom(2, arrayList);
            }
        }
        ArrayList results = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            list.add(0, items.get(i));
            Config2 config = session.config;
            results.add(dispatcher.dispatch(config, config.settings, session, list).f);
            list.remove(0);
        }
        return results;
    }
}
